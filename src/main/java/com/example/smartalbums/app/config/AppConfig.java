package com.example.smartalbums.app.config;

import com.example.smartalbums.ResourceIds;

/**
 * Settings of the albums part.
 */
public class AppConfig {

    /**
     * The photo scan runs at most once in this time (ms).
     */
    public static final long dayMillis = 24 * 60 * 60 * 1000L;

    /**
     * A throttled toast shows at most once in this time (ms).
     */
    public static final long toastInterval = 2000L;

    /**
     * The title bar's and status bar's background (a colour resource).
     */
    public static final int titlebarColor = ResourceIds.ColorIds.titlebarcolor;
}
