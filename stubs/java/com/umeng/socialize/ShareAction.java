package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the Umeng share SDK (not served here), a share service that can't be had: the
 * media is sent to the platform's client app. When that app is not installed the listener gets
 * onError with Umeng's "not installed" code 2008; else its answer comes back through
 * UMShareAPI.onActivityResult: onResult when it shared, onCancel when it was backed out of.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage image;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        listener.onStart(platform);
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.getClientPackage());
        if (web != null) {
            intent.setType("text/plain").putExtra(Intent.EXTRA_TEXT, web.getText());
        } else {
            // A file goes through the app's FileProvider, as the real SDK asks.
            intent.setType("image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                            activity.getPackageName() + ".fileprovider", image.getFile()));
        }
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            listener.onError(platform, new Throwable("错误码：2008 错误信息：没有安装应用"));
            return;
        }
        UMShareAPI.get(activity).await(platform, listener);
        activity.startActivityForResult(intent, UMShareAPI.REQUEST_SHARE);
    }
}
