/*
 * Keeps the app's settings and account fields in one private SharedPreferences file. A reader
 * returns a default when its key was never written: "" for strings, 0 for the device model, -1 for
 * the version and false for the first-launch flag. Writers use apply, so later reads see the value
 * at once while the disk write happens in the background. getSavedVersion and saveVersion use the
 * application context; the others take the caller's.
 */
package com.elriren.a1986.binary.mvvm.ui.base64;

import android.content.Context;
import android.content.SharedPreferences;

import com.elriren.a1986.app.BaseAppliction;
import com.elriren.a1986.app.util.AppUtil;

/**
 * @描述：本地保存的设置与账号信息
 */
public class PrefsUtils {

    /**
     * Another name would open a different file and lose what was stored.
     */
    public static final String PREFS_NAME = "a1986data";

    /**
     * MODE_PRIVATE lets only this app read and write the file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The version code whose bundled watermark styles were imported, or -1 before the first import.
     */
    public static int getSavedVersion() {
        // -1 means nothing has been saved yet.
        return prefs(BaseAppliction.getAppContext()).getInt("version", -1);
    }

    public static void saveVersion() {
        Context context = BaseAppliction.getAppContext();
        // Stores the installed version code from AppUtil; comparing getSavedVersion with it later
        // tells whether the import already ran for this version.
        prefs(context).edit().putInt("version", AppUtil.getVersionCode(context)).apply();
    }

    public static String getDeviceId(Context context) {
        return prefs(context).getString("deviceId", "");
    }

    /**
     * The account key and secret, stored encoded (see Base64Utils.decodeWithSalt).
     */
    public static String getAppKey(Context context) {
        return prefs(context).getString("appKey", "");
    }

    public static String getAppSecret(Context context) {
        return prefs(context).getString("appSecret", "");
    }

    /**
     * False until setFirstLaunch(context, true) has run once, i.e. on the very first launch.
     */
    public static boolean isFirstLaunch(Context context) {
        return prefs(context).getBoolean("firstLaunch", false);
    }

    public static void setFirstLaunch(Context context, boolean firstLaunch) {
        prefs(context).edit().putBoolean("firstLaunch", firstLaunch).apply();
    }

    public static String getReferrer(Context context) {
        return prefs(context).getString("referrer", "");
    }

    public static int getDeviceModel(Context context) {
        return prefs(context).getInt("deviceModel", 0);
    }

    /**
     * Written as a long under its own key; loginDate below uses a separate key.
     */
    public static void saveLoginTime(Context context, long time) {
        prefs(context).edit().putLong("loginTime", time).apply();
    }

    public static void saveLoginDate(Context context, long date) {
        prefs(context).edit().putLong("loginDate", date).apply();
    }

    public static void saveUserName(Context context, String userName) {
        prefs(context).edit().putString("userName", userName).apply();
    }

    public static void saveUserPic(Context context, String userPic) {
        prefs(context).edit().putString("userPic", userPic).apply();
    }

    public static void saveSex(Context context, String sex) {
        prefs(context).edit().putString("sex", sex).apply();
    }
}
