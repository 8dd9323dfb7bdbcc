package com.elriren.a1986.app.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * @描述：应用信息
 */
public class AppUtil {

    /**
     * The installed version code, or -1 when the package cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 suffice, since versionCode is part of the basic package info.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
