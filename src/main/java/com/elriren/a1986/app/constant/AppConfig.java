package com.elriren.a1986.app.constant;

/**
 * @描述：运行时的账号与应用状态（登录后填入）。Unlike the build constants of
 * com.elriren.a1986.AppConfig, these are set while the app runs.
 */
public class AppConfig {

    /**
     * Every field here is null or false until set at run time. Code that runs before login must
     * handle the defaults.
     */
    public static String deviceId;
    public static String token;
    /**
     * The app's key; the personal screen opens only with a valid one.
     */
    public static String appKey;
    public static String userName;
    public static String sex;
    public static String mobilePhone;
    public static String userPic;
    public static String userId;
    /**
     * False until set, so a fresh process counts as logged out.
     */
    public static boolean loggedIn;
    public static String referrer;
    public static String channelId;
    /**
     * Sent with each share record.
     */
    public static String SHARE_TYPE;
    public static String SHARE_SOURCE;
}
