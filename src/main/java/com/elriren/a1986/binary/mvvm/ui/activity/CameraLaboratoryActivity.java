/*
 * Hosts a web page in a WebView and answers the page's file-upload requests with one image the
 * user picks, compressed with Luban and handed back as a content Uri. The WebChromeClient stores
 * whichever callback the WebView supplies and calls openImageSelector. That method opens the
 * selector at once if the permission call returns true; otherwise onPermissionResult opens it or
 * answers with nothing. onActivityResult compresses the pick and answers through
 * answerFileRequest. When the activity was started with the isFormStart extra, back navigation
 * first requests a permission set and then moves to FirstActivity, sharing onPermissionResult with
 * the image flow through the pendingCameraAction flag.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.example.smartalbums.app.utils.ActivityStack;
import com.elriren.a1986.app.BaseAppliction;
import com.elriren.a1986.app.util.PermissionUtils;
import com.elriren.a1986.app.util.ToastUtils;
import com.elriren.a1986.binary.mvvm.ui.base64.GlideImageSelectorLoader;
import com.elriren.a1986.binary.mvvm.ui.base64.UriUtils;
import com.elriren.a1986.binary.mvvm.ui.base64.WebSettingsUtil;
import com.elriren.a1986.binary.mvvm.ui.common.BaseActivity;
import com.elriren.ti.R;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.yancy.imageselector.ImageSelectorActivity;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CameraLaboratoryActivity extends BaseActivity {

    /**
     * Rebuilt on each openImageSelector call and reused by onPermissionResult when the permission
     * grant arrives later.
     */
    private ImageConfig imageConfig;
    private LinearLayout titleBar;
    private WebView webView;
    /**
     * Read from the extras at the end of initData; it decides whether back leaves for
     * FirstActivity or just finishes.
     */
    private Boolean fromStart = false;
    /**
     * Set when back navigation could not move on at once; onPermissionResult checks it before
     * anything else, so that result goes to FirstActivity whether granted or not, and never opens
     * the selector.
     */
    private Boolean pendingCameraAction = false;

    /**
     * Requested before leaving for FirstActivity when the activity was opened with isFormStart.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_laboratory;
    }

    @Override
    protected Object getViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.title_bar);
        webView = findViewById(R.id.wv);
    }

    @Override
    protected void initData() {
        titleBarHelper.initTitle(titleBar, "实验室");

        // Same branching as onBackPressed, so the title-bar back arrow and the system back key
        // behave alike.
        titleBarHelper.getBackView().setOnClickListener(v -> {
            if (fromStart) {
                // A true return moves on at once; otherwise the flag defers the move to
                // onPermissionResult.
                if (PermissionUtils.requestPermissions(this, permissions, PermissionUtils.PERMISSION_REQUEST_CODE)) {
                    ActivityStack.startActivityAndFinish(FirstActivity.class, null);
                } else {
                    pendingCameraAction = true;
                }
            } else {
                finish();
            }
        });

        WebSettingsUtil.configure(webView.getSettings());

        webView.loadUrl("https://app.tryon.example/Laboratory.html");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true tells the WebView
                // the load was handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request, WebResourceError error) {

                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });

        // Returning true consumes every long click, so the WebView's own long-press handling does
        // not run.
        webView.setOnLongClickListener(v -> true);

        webView.setWebChromeClient(new WebChromeClient() {
            // These openFileChooser overloads carry no @Override; older WebView versions look them
            // up by signature, and all three keep the single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                filePathCallback = uploadFile;
                openImageSelector();
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                filePathCallback = uploadFile;
                openImageSelector();
            }

            public void openFileChooser(ValueCallback uploadFile, String acceptType) {
                filePathCallback = uploadFile;
                openImageSelector();
            }

            // Returning true means this activity owns the request and must pass a value to the
            // callback; answerFileRequest does that on every path, including denial, cancel and
            // compression failure.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbacks, FileChooserParams fileChooserParams) {
                // Qualified because the parameter has the same name as the field.
                CameraLaboratoryActivity.this.filePathCallbacks = filePathCallbacks;
                openImageSelector();
                return true;
            }
        });


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromStart = extras.getBoolean("isFormStart", false);
        }
    }

    /**
     * Only one kind is set per request; answerFileRequest tries the array form first and then
     * clears both, so a second answer does nothing.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbacks;

    /**
     * Single selection means the result list holds one path, which onActivityResult reads as
     * element 0.
     */
    private void openImageSelector() {
        imageConfig = new ImageConfig
                .Builder(new GlideImageSelectorLoader())
                .singleSelect()
                .steepToolBarColor(getResources().getColor(R.color.VI))
                .titleBgColor(getResources().getColor(R.color.VI))
                .filePath("/ImageSelector/Pictures").build();
        if (PermissionUtils.requestPermissions(this, PermissionUtils.CAMERA_PERMISSIONS, PermissionUtils.PERMISSION_REQUEST_CODE)) {
            ImageSelector.open(this, imageConfig);
        }
    }

    /** Answers the page's file request once, with the picked file or with nothing. */
    private void answerFileRequest(Uri uri) {
        if (filePathCallbacks != null) {
            // A null uri becomes a null array, which ends the request with no file instead of
            // leaving the page waiting.
            filePathCallbacks.onReceiveValue(uri == null ? null : new Uri[]{uri});
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uri);
        }
        filePathCallbacks = null;
        filePathCallback = null;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onPermissionResult(boolean grantResult) {
        // The back-navigation request uses the same request code as the camera request, so this
        // flag is the only way to tell the two results apart.
        if (pendingCameraAction) {
            pendingCameraAction = false;
            ActivityStack.startActivityAndFinish(FirstActivity.class, null);
            return;
        }
        if (grantResult) {
            ImageSelector.open(this, imageConfig);
        } else {
            // A denial still answers the page, or its chooser stays unanswered and the page cannot
            // start a new upload.
            answerFileRequest(null);
            ToastUtils.showMessage("没有权限,请手动开启相机权限");
        }
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Only results from the image selector are handled; a cancelled pick or a missing Intent
        // falls to the branch below and answers null.
        if (request == ImageSelector.IMAGE_REQUEST_CODE && result == RESULT_OK && data != null) {
            List<String> path = data.getStringArrayListExtra(ImageSelectorActivity.EXTRA_RESULT);
            // Luban compresses off the calling thread and reports through the listener; onSuccess
            // turns the compressed file into a content Uri, and onError answers with nothing.
            Luban.with(BaseAppliction.getAppContext())
                    .load(path.get(0))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            answerFileRequest(UriUtils.toContentUri(CameraLaboratoryActivity.this, file));
                        }

                        @Override
                        public void onError(Throwable e) {
                            answerFileRequest(null);
                        }
                    }).launch();
        } else if (request == ImageSelector.IMAGE_REQUEST_CODE) {
            answerFileRequest(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Matches the title-bar back handler; without the isFormStart extra, back behaves as
        // usual.
        if (fromStart) {
            if (PermissionUtils.requestPermissions(this, permissions, PermissionUtils.PERMISSION_REQUEST_CODE)) {
                ActivityStack.startActivityAndFinish(FirstActivity.class, null);
            } else {
                pendingCameraAction = true;
            }
        } else {
            super.onBackPressed();
        }
    }
}
