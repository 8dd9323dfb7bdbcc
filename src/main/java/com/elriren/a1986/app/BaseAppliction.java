/*
 * Holds the process-wide state of the app. onCreate records the running Application in a static
 * field, opens the watermark store and starts InitializationService. The setters below are how
 * that initialization publishes its results into public static fields. Because everything is
 * static, any class reads the fonts, the WeChat API or the OSS client directly, without a
 * reference to the Application. Until its setter has run, each of those fields is null, so readers
 * must cope with that.
 */
package com.elriren.a1986.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.alibaba.sdk.android.oss.OSSClient;
import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.app.service.InitializationService;
import com.elriren.vface.Vface;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * @描述：应用程序。Opens the watermark store and starts InitializationService, which fills the
 * fonts, Vface, the WeChat API and the OSS client below.
 */
public class BaseAppliction extends Application {

    private static BaseAppliction instance;

    public static Typeface fontPrimary;
    public static Typeface fontSecondary;
    public static Typeface fontThird;
    public static Typeface fontFourth;
    public static Typeface fontFifth;
    public static Typeface fontSixth;
    public static Typeface fontSeventh;
    public static Typeface fontEighth;
    public static Typeface fontNinth;
    public static Typeface fontTenth;
    public static Typeface fontEleventh;
    public static Typeface fontTwelfth;
    public static Typeface fontThirteenth;
    public static Typeface fontFourteenth;
    public static Typeface fontFifteenth;

    private static Vface vface;
    public static IWXAPI wxApi;
    public static OSSClient ossClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is assigned before WaterCache.init and InitializationService.start, so any code
        // they reach can already call getInstance or getAppContext.
        instance = this;
        WaterCache.init();
        InitializationService.start(this);
    }

    public static BaseAppliction getInstance() {
        return instance;
    }

    /**
     * Precondition: onCreate has run. Before that, instance is null and this call throws a
     * NullPointerException.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * Same result as getAppContext; both names lead to one context.
     */
    public static Context getContext() {
        return getAppContext();
    }

    /**
     * The initialization path calls this to store the Vface it builds.
     */
    public static void setVface(Vface face) {
        vface = face;
    }

    /**
     * Each font setter simply replaces its field: a later call overwrites an earlier font, and
     * passing null clears it.
     */
    public static void setFontPrimary(Typeface font) {
        fontPrimary = font;
    }

    public static void setFontSecondary(Typeface font) {
        fontSecondary = font;
    }

    public static void setFontThird(Typeface font) {
        fontThird = font;
    }

    public static void setFontFourth(Typeface font) {
        fontFourth = font;
    }

    public static void setFontFifth(Typeface font) {
        fontFifth = font;
    }

    public static void setFontSixth(Typeface font) {
        fontSixth = font;
    }

    public static void setFontSeventh(Typeface font) {
        fontSeventh = font;
    }

    public static void setFontEighth(Typeface font) {
        fontEighth = font;
    }

    public static void setFontNinth(Typeface font) {
        fontNinth = font;
    }

    public static void setFontTenth(Typeface font) {
        fontTenth = font;
    }

    public static void setFontEleventh(Typeface font) {
        fontEleventh = font;
    }

    public static void setFontTwelfth(Typeface font) {
        fontTwelfth = font;
    }

    public static void setFontThirteenth(Typeface font) {
        fontThirteenth = font;
    }

    public static void setFontFourteenth(Typeface font) {
        fontFourteenth = font;
    }

    public static void setFontFifteenth(Typeface font) {
        fontFifteenth = font;
    }
}
