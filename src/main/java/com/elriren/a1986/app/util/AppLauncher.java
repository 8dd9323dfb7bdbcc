package com.elriren.a1986.app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * @描述：打开应用市场中的应用页面（下载未安装的客户端）; nothing happens without a market app
 */
public class AppLauncher {

    public static void launchApp(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
