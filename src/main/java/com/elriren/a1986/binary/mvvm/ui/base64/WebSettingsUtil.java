/*
 * Prepares WebView settings: scripts and DOM storage on, pages laid out to their viewport and
 * zoomed out to fit.
 */
package com.elriren.a1986.binary.mvvm.ui.base64;

import android.webkit.WebSettings;

/**
 * WebView设置
 */
public class WebSettingsUtil {

    public static void configure(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
