/*
 * Binds a string to a view only when it differs from the string last bound there, which is
 * remembered in the view's R.id.tag tag. A TextView shows the string as text, an ImageView loads
 * it through Glide as an image source, and any other view only has its tag updated.
 */
package com.elriren.a1986.app.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elriren.a1986.app.BaseAppliction;
import com.elriren.ti.R;

public class ViewBinder<T extends View> {

    /**
     * @param view 目标View
     * @param text 显示文本
     */
    public void setTextOrImage(T view, String text) {
        Object tag = view.getTag(R.id.tag);
        // Binding the same URL to a recycled ImageView twice skips the second Glide load, because
        // the stored tag already equals it.
        if (tag == null || !text.equals(view.getTag(R.id.tag))) {
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            } else if (view instanceof ImageView) {
                Glide.with(BaseAppliction.getContext())
                        .load(text)
                        .into((ImageView) view);
            }
        }
        view.setTag(R.id.tag, text);//给当前view绑定值,再次调用如果临时变量和之前存储的值不相等set
    }

}
