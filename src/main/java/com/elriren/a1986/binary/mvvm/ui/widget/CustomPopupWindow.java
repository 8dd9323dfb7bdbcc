/*
 * Wraps an Android PopupWindow behind a chained builder. The setters store the content view,
 * dimming, outside-dismiss and soft-input choices, builder() pushes them into the popup, and a
 * show method then places it centered or at the bottom of a root view or of the activity's decor
 * view. Showing dims the activity window to 0.4 alpha when dimming is on, and the dismiss listener
 * installed by builder() restores it to 1.0. Calls must go in this order: content view, options,
 * builder(), then a show method.
 */
package com.elriren.a1986.binary.mvvm.ui.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elriren.a1986.app.util.ScreenUtil;
import com.elriren.ti.R;

public class CustomPopupWindow {

    private static CustomPopupWindow pop;

    private PopupWindow popupWindow;
    private Activity activity;
    private View view;

    private boolean shouldSetBgAlpha = true; // 背景变暗
    private boolean outsideDismiss = true; // 点击外面关闭
    /**
     * -1 means the popup's own soft-input mode is left unchanged; builder() applies only other
     * values.
     */
    private int softInputMode = -1; // 软件盘方式

    public CustomPopupWindow(Activity activity) {
        this.activity = activity;
        popupWindow = new PopupWindow(this.activity);
    }

    /**
     * 设置资源文件
     *
     * @param layoutRes
     * @return
     */
    public CustomPopupWindow setContentView(int layoutRes) {
        // Inflated with a null parent, so the layout's root layout_* params are not resolved
        // against any container; the result replaces any view set earlier.
        this.view = LayoutInflater.from(activity).inflate(layoutRes, null);
        return this;
    }

    /**
     * 设置view
     *
     * @param view
     * @return
     */
    public CustomPopupWindow setContentView(View view) {
        this.view = view;
        return this;
    }

    /**
     * 设置背景变暗
     *
     * @param shouldSetBgAlpha
     * @return
     */
    public CustomPopupWindow setShouldSetBgAlpha(boolean shouldSetBgAlpha) {
        this.shouldSetBgAlpha = shouldSetBgAlpha;
        return this;
    }

    /**
     * 点击外面是否可以关闭 默认可以
     *
     * @param outsideDismiss
     * @return
     */
    public CustomPopupWindow setOutsideDismiss(boolean outsideDismiss) {
        this.outsideDismiss = outsideDismiss;
        return this;
    }

    /**
     * 设置软键盘模式
     *
     * @param softInputMode
     * @return
     */
    public CustomPopupWindow setSoftInputMode(int softInputMode) {
        this.softInputMode = softInputMode;
        return this;
    }


    /**
     * 设置是否全屏宽高
     *
     * @return
     */
    public CustomPopupWindow setIsMax(boolean isMaxWidth, boolean isMaxHeight) {
        // Without this call the popup keeps whatever width and height the PopupWindow started
        // with.
        if (isMaxWidth) {
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (isMaxHeight) {
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        return this;
    }

    /**
     * Must run after a content view is set and after the option setters, since it reads view,
     * outsideDismiss and softInputMode once; later setter calls take no effect until builder()
     * runs again.
     */
    public CustomPopupWindow builder() {
        popupWindow.setContentView(view);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focus and outside touch both follow outsideDismiss, so turning it off also makes the
        // popup non-focusable.
        popupWindow.setFocusable(outsideDismiss);
        popupWindow.setOutsideTouchable(outsideDismiss);
        // Restores full window alpha on any dismiss, whether or not this popup dimmed it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtil.setWindowAlpha(activity, 1.0F);
            }
        });

        if (softInputMode != -1) {
            popupWindow.setSoftInputMode(softInputMode);
        }

        return this;
    }

    /**
     * 设置消失事件监听
     *
     * @param onDismissListener
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        // Replaces the listener installed by builder(), so afterwards dismissing restores the
        // window alpha only if the given listener does so; if this is called before builder(),
        // builder() overwrites it instead.
        popupWindow.setOnDismissListener(onDismissListener);
    }

    /**
     * 根据id获得view
     *
     * @param id
     * @return
     */
    public View getView(int id) {
        // Searches within the content view; if no content view was set, view is null and this
        // throws NullPointerException.
        return view.findViewById(id);
    }

    /**
     * 关闭
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * 是否正在显示
     *
     * @return
     */
    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * 设置变暗
     */
    private void setBackgroundAlpha() {
        // 0.4 is the dimmed alpha; the dismiss listener from builder() undoes it.
        if (shouldSetBgAlpha) ScreenUtil.setWindowAlpha(activity, 0.4f);
    }

    /**
     * 显示在中间
     *
     * @param rootView
     */
    public void showCenter(View rootView) {
        setBackgroundAlpha();
        popupWindow.setAnimationStyle(R.style.pupupwindow_center_scale);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * 显示在中间
     */
    public void showCenter() {
        setBackgroundAlpha();
        popupWindow.setAnimationStyle(R.style.pupupwindow_center_scale);
        // With no root view given, the activity's decor view anchors the popup, so it centers over
        // the whole window.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 显示在中间
     *
     * @param rootView
     * @param animationStyle 自定义动画
     */
    public void showCenter(View rootView, int animationStyle) {
        setBackgroundAlpha();
        popupWindow.setAnimationStyle(animationStyle);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * 显示在底部
     *
     * @param rootView
     */
    public void showBottom(View rootView) {
        setBackgroundAlpha();
        popupWindow.setAnimationStyle(R.style.pupupwindow_bottom_translate);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 显示在底部
     */
    public void showBottom() {
        setBackgroundAlpha();
        popupWindow.setAnimationStyle(R.style.pupupwindow_bottom_translate);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 停止弹框展示
     */
    public static void stopLoad() {
        if (pop != null && pop.isShowing())
            pop.dismiss();
    }
}
