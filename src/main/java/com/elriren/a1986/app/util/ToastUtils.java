/*
 * Shows toasts on the application context, so no activity is needed. Every public method funnels
 * into makeText with either a short or a long duration.
 */
package com.elriren.a1986.app.util;

import android.widget.Toast;

import com.elriren.a1986.app.BaseAppliction;

/**
 * @描述：Toast提示
 */
public class ToastUtils {

    public static void show(String msg) {
        makeText(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        makeText(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        makeText(msg, Toast.LENGTH_LONG);
    }

    public static void showToast(String msg) {
        makeText(msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(String msg) {
        makeText(msg, Toast.LENGTH_LONG);
    }

    /**
     * Needs BaseAppliction.onCreate to have run, since getAppContext reads its instance. Toast
     * expects to be called on a thread with a Looper, normally the main thread.
     */
    private static void makeText(String msg, int duration) {
        Toast.makeText(BaseAppliction.getAppContext(), msg, duration).show();
    }
}
