package com.example.smartalbums.app.config;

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
    public static final long splashDuration = 2000L;
}
