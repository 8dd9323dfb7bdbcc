package com.elriren.a1986.app.util;

import android.content.Context;

import com.elriren.a1986.AppConfig;
import com.elriren.a1986.app.BaseAppliction;

/**
 * @描述：渠道信息。The channel is the build's AppConfig.CHANNEL ("huawei", "xiaomi", "meizu",
 * "qita" or "_360").
 */
public class ChannelHelper {

    public static String getChannel() {
        // Still calls getAppContext, so this fails before the application's onCreate even though
        // the context goes unused.
        return getChannel(BaseAppliction.getAppContext());
    }

    public static String getChannel(Context context) {
        return getChannelId(context);
    }

    /**
     * The context is ignored, so any context, even null, gives the same build constant.
     */
    public static String getChannelId(Context context) {
        return AppConfig.CHANNEL;
    }
}
