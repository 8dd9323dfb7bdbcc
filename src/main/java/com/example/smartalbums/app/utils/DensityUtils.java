package com.example.smartalbums.app.utils;

import android.content.Context;

/**
 * 常用单位转换的辅助类
 */
public class DensityUtils {

	/**
	 * dp转px
	 */
	public static int dpToPxInt(Context context, float val) {
		// Adding 0.5 before the cast gives nearest-integer rounding for positive values, e.g. 10dp
		// at density 1.5 gives 15 + 0.5, which becomes 15.
		return (int) (dpToPx(context, val) + 0.5f);
	}

	public static int pxToDpInt(Context context, float pxVal) {
		return (int) (pxToDp(context, pxVal) + 0.5f);
    }
    public static float pxToDp(Context context, float pxVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (pxVal / scale);
    }
	/**
	 * dp转px
	 */
	public static float dpToPx(Context context, float dpVal) {
        return (dpVal * context.getResources().getDisplayMetrics().density);
	}

}
