/*
 * Writes error-level messages to Logcat; e and error are two names for the same call.
 */
package com.elriren.a1986.app.util;

import android.util.Log;

/**
 * @描述：日志输出
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
