/*
 * Receives a third-party login result through the Umeng auth callbacks. It maps the platform to a
 * code (WEIXIN 1, QQ 2, SINA 3), reads uid, screen name and avatar URL from the result map and
 * passes them to LoginCallback. Errors and cancellation only show a short toast.
 */
package com.elriren.a1986.app.util;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginAuthListener implements UMAuthListener {
    private int platform; //1:微信 2:QQ 3:微博
    private String uid;
    private LoginCallback callback;
    private String screenName = "";
    private String avatarUrl = "";

    public interface LoginCallback{
        void onLoginSuccess(int platform, String uid, String screenName, String avatarUrl);
    }

    @Override
    public void onStart(SHARE_MEDIA media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA media, int action, Map<String, String> map) {
        // Any other platform name leaves platform at its previous value, which is 0 on a new
        // instance.
        if(media.name().equals("QQ")){
            platform = 2;
        } else if(media.name().equals("WEIXIN")){
            platform = 1;
        }else if(media.name().equals("SINA")){
            platform = 3;
        }
        // A key missing from the map gives null, which replaces the "" defaults of screenName and
        // avatarUrl.
        uid = map.get("uid");
        screenName = map.get("screen_name");
        avatarUrl = map.get("profile_image_url");
        if(callback != null)
            callback.onLoginSuccess(platform, uid, screenName, avatarUrl);
    }

    @Override
    public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
        ToastUtils.showShort("失败：" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA media, int action) {
        ToastUtils.showShort("取消登录");
    }

    public int getPlatform() {
        return platform;
    }

    public String getUid() {
        return uid;
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }
}
