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
		// Casting the rounded float gives nearest-integer rounding for positive values, e.g. 10dp
		// at density 1.5 gives 15.5, which becomes 15.
		return (int) dpToPx(context, val);
	}

	public static int pxToDpInt(Context context, float pxVal) {
		return (int) pxToDp(context, pxVal);
    }
    public static float pxToDp(Context context, float pxVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 offset is also returned in the float result, so pxToDp(15) at density 1.5
        // returns 10.5, not 10.
        return (pxVal / scale+0.5f);
    }
	/**
	 * dp转px
	 */
	public static float dpToPx(Context context, float dpVal) {
        return (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
	}

}
