package com.elriren.a1986.app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * @描述：打开应用市场中的应用页面（下载未安装的客户端）
 */
public class AppLauncher {

    public static void launchApp(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
