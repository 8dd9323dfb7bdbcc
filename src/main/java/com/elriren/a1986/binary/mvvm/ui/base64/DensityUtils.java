/*
 * Three names for one conversion: each one ends in the shared helper's dpToPxInt, and dipToPx
 * widens its int argument to float first.
 */
package com.elriren.a1986.binary.mvvm.ui.base64;

import android.content.Context;

/**
 * 单位转换: dp to px, rounded to the nearest pixel.
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dpVal) {
        return com.example.smartalbums.app.utils.DensityUtils.dpToPxInt(context, dpVal);
    }

    public static int dp2px(Context context, float dpVal) {
        return dpToPx(context, dpVal);
    }

    public static int dipToPx(Context context, int dipVal) {
        return dpToPx(context, dipVal);
    }
}
