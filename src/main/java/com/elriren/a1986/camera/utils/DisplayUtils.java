package com.elriren.a1986.camera.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen measures for sizing the camera preview.
 */
public class DisplayUtils {

    /**
     * The screen's long side over its short side (e.g. 16/9 for 1920x1080), the ratio that the
     * camera preview size is matched against.
     */
    public static double getScreenRatio(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        // The cast avoids integer division, which would make 16/9 give 1. The result is at least 1
        // in either orientation.
        return (double) longSide / shortSide;
    }
}
