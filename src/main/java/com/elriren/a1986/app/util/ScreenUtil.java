package com.elriren.a1986.app.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * @描述：屏幕工具
 */
public class ScreenUtil {

    /**
     * {width, height} in pixels.
     */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Reports the area the app can use, which on many devices leaves out system bars. The
        // height can therefore be less than the physical screen.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Dims (alpha below 1) or restores (1.0) the whole window, e.g. behind a popup.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // 0 makes the window fully transparent and 1.0 opaque. A caller that dims the window has
        // to restore 1.0 when the popup closes.
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
