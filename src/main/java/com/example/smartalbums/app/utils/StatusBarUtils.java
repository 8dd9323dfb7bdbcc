/*
 * Adjusts the status bar for activities. setStatusBarImmersive makes the bar translucent and pads
 * a header layout beneath it, while setStatusBarDarkMode switches the status bar icons to dark
 * using a mechanism chosen by the ROM checks in RomUtils. The dark-mode path tries the isMiui
 * route first, then isFlyme, then the standard API 23 light-status-bar flag, and each private
 * setter reports success as a boolean. The ROM checks run on every call, and isMiui and isEmui
 * reread build.prop each time.
 */
package com.example.smartalbums.app.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    private static boolean setMiuiDarkMode(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            try {
                Class<?> clazz = window.getClass();
                // Reflects on a vendor LayoutParams class; if that class, its flag field or the
                // window's setExtraFlags method is absent, the exception is caught and false is
                // returned.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    private static boolean setMeizuDarkMode(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                // Both fields are made accessible before reading the static bit and the instance
                // flags.
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // ORs the bit into the existing flags so that other bits in meizuFlags are kept,
                // and setAttributes makes the window apply the change.
                meizuFlags.setInt(lp, value | bit);
                window.setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        } else {
            return false;
        }

        return true;
    }

    private static boolean setMarshmallowDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // EMUI also gets the layout-fullscreen flag; this branch always runs on API 23 or
            // newer, and the check only picks which flags.
            if (RomUtils.isEmui()) {
                // setSystemUiVisibility replaces all current visibility flags rather than adding
                // to them.
                activity.getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                activity.getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            return true;
        } else {
            return false;
        }
    }


    /**
     * Lets the window draw under a translucent status bar and pads the given bar down by the
     * status bar's height, so that its background fills the status bar and its content sits below.
     */
    public static void setStatusBarImmersive(Activity activity, LinearLayout bar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The height comes from the platform dimension status_bar_height, and if that resource
            // is not found the id is 0 and no padding is added. The height is added on top of the
            // existing top padding, so calling this twice on the same bar adds it twice.
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + height, bar.getPaddingRight(), bar.getPaddingBottom());
        }
    }

    public static void setStatusBarDarkMode(Activity activity) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            // Exactly one setter runs, chosen by the first ROM check that matches. Its boolean
            // result is not used, so a failed route does not fall through to the next one. Devices
            // below API 19 are left unchanged.
            if (RomUtils.isMiui()) {
                setMiuiDarkMode(activity);
            } else if (RomUtils.isFlyme()) {
                setMeizuDarkMode(activity);
            } else  {
                setMarshmallowDarkMode(activity);
            }

        }
    }
}
