/*
 * Shows one of two fixed document pages in a full-screen WebView built in code, choosing the page
 * with the int extra "flg". Links whose scheme contains "http" stay in the WebView, and any other
 * scheme goes to the system as a view intent. The back key steps back through page history before
 * leaving the screen. onDestroy removes all cookies, detaches the clients and clears the WebView
 * cache.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class EpActivity extends Activity implements View.OnClickListener {
    private WebView webView;
    /**
     * Value of the "flg" extra, 0 when absent; only 1 and 2 load a page.
     */
    private int pageType;

    @Override
    public void onClick(View v) {
        finish();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageType = getIntent().getIntExtra("flg", 0);

        // 创建布局

        LinearLayout contentLayout = new LinearLayout(EpActivity.this);
        contentLayout.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams contentParam = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                        .MATCH_PARENT);
        contentLayout.setLayoutParams(contentParam);

        setContentView(contentLayout);

        webView = new WebView(this);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        contentLayout.addView(webView, param);

        WebSettings webSettings = webView.getSettings();


        // setWebContentsDebuggingEnabled exists only from API 19 (KITKAT), hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webSettings.setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setLoadWithOverviewMode(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The zoom density follows the screen density: 240 dpi (HIGH) gives FAR, 160 (MEDIUM)
        // gives MEDIUM, 120 (LOW) gives CLOSE, 320 (XHIGH) and 213 (TV) give FAR, and any other
        // value, such as 480, falls to MEDIUM.
        WebSettings.ZoomDensity scale;
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_HIGH: // 高分辨率
                scale = WebSettings.ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_MEDIUM: // 中分辨率
                scale = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_LOW: // 低分辨率
                scale = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_XHIGH: // 超高分辨率
                scale = WebSettings.ZoomDensity.FAR;
                break;
            case DisplayMetrics.DENSITY_TV:
                scale = WebSettings.ZoomDensity.FAR;
                break;
            default: // 默认
                scale = WebSettings.ZoomDensity.MEDIUM;
                break;
        }
        webSettings.setDefaultZoom(scale);

        // This replaces the SINGLE_COLUMN set earlier; the last call is the one in effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());  //设置缓存
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        // Two separate checks; any pageType other than 1 or 2 leaves the WebView empty.
        if (pageType == 1) {
            webView.loadUrl("https://cdn.docs.example/resourcelabel/word/Jx3vIlZwq7yyGj9REez.html");
        }
        if (pageType == 2) {
            webView.loadUrl("https://cdn.docs.example/resourcelabel/word/0d1M0Uu04hMXR9IozXP.html");
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public final void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }


            @Override
            public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    if (!Uri.parse(url).getScheme().contains("http")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing the component lets the system choose a handler by action and
                        // data, and BROWSABLE limits the choice to activities that accept links
                        // from a browser.
                        intent.setComponent(null);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        EpActivity.this.startActivity(intent);
                    } else {
                        webView.loadUrl(url);
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    EpActivity.this.finish();
                    return false;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // createInstance must run before CookieSyncManager.getInstance; the cookies of the whole
        // app are removed, not just those of this page.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // 彻底销毁
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            // Passing true also deletes the cached files on disk, not just the in-memory cache.
            webView.clearCache(true);
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With page history the back key only steps back in the WebView; without it onBackPressed
        // runs and the key event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
