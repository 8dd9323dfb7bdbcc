/*
 * Handles share outcomes. Success, failure and cancel each post a message through EventBusUtils,
 * and cancel also shows a toast. On a QQ or WEIXIN failure whose message contains error code 2008,
 * it shows a dialog that offers to pass that platform's package name to AppLauncher.launchApp. The
 * dialog needs an Activity, so only the Activity constructor makes it possible; the no-argument
 * constructor leaves activity null, and its failures only post and log.
 */
package com.elriren.a1986.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elriren.a1986.app.BaseAppliction;

public class ShareResultListener implements UMShareListener {
    /**
     * Kept so that a second failure while the dialog is still showing does not open another one.
     */
    private AlertDialog shareDialog;
    private Context appContext = BaseAppliction.getContext();
    private Activity activity;

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        EventBusUtils.post("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        EventBusUtils.post("分享失败");
        // Without an Activity no dialog can be built, so this branch is skipped.
        if(null != activity){
            if("QQ".equals(platform.toString())){
                // This code is treated as the case that the dialog reports as the client not being
                // installed.
                if(t.getMessage().contains("错误码：2008")){
                    showInstallDialog("QQ");
                }
            }else if("WEIXIN".equals(platform.toString())){
                if(t.getMessage().contains("错误码：2008")){
                    showInstallDialog("WEIXIN");
                }
            }
        }
        if(t != null){
            LogUtils.error("throw","throw:=="+t.getMessage());
        }
    }

    /**
     * 未安装应用dialog
     */
    private void showInstallDialog(final String platformName){
        // A new dialog is built only when none has been created yet or the previous one is no
        // longer showing.
        if(shareDialog == null || !shareDialog.isShowing()){
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示");
            switch (platformName){
                case "QQ":
                    builder.setMessage("检测到您未安装QQ客户端，是否去应用市场下载?");
                    break;
                case "WEIXIN":
                    builder.setMessage("检测到您未安装微信客户端，是否去应用市场下载?");
                    break;
            }
            builder.setPositiveButton("去下载", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    switch (platformName){
                        case "QQ":
                            AppLauncher.launchApp(activity,"com.tencent.mobileqq");
                            break;
                        case "WEIXIN":
                            AppLauncher.launchApp(activity,"com.tencent.mm");
                            break;
                    }
                }
            });
            builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            shareDialog = builder.create();
            // Not cancelable, so back or an outside tap cannot dismiss it; one of the two buttons
            // must be chosen.
            shareDialog.setCancelable(false);
            shareDialog.show();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        EventBusUtils.post("取消分享");
        ToastUtils.showLong("取消分享");
    }

    public ShareResultListener(Activity activity) {
        this.activity = activity;
    }

    public ShareResultListener(){}
}
