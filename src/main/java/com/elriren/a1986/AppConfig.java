package com.elriren.a1986;

/**
 * Holds fixed build constants; every member is a compile-time constant, so code reading them is
 * fixed when it is built.
 */
public final class AppConfig {

    /**
     * Whether this is a debug build.
     */
    public static final boolean DEBUG = false;
    /**
     * Application ID.
     */
    public static final String PACKAGE_NAME = "com.elriren.a1986";
    /**
     * Build type.
     */
    public static final String BUILD_TYPE = "release";
    /**
     * Channel ID for this app.
     */
    public static final String CHANNEL = "qita";
    /**
     * Version code and version name.
     */
    public static final int VERSION_CODE = 20;
    /**
     * Read together with VERSION_CODE; the code is the integer counterpart of this name.
     */
    public static final String VERSION_NAME = "2.0.0";

    public AppConfig(){}
}
