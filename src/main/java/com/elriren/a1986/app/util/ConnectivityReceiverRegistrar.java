package com.elriren.a1986.app.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * 网络监听广播接收注册工具类
 */
public class ConnectivityReceiverRegistrar {
    /**
     * Static, so only one receiver is registered across all Activities until it is unregistered.
     */
    private static boolean registered = false;

    /**
     * 注册网络变化广播接收器
     */
    public static void registerConnectivityReceiver(Activity activity, BroadcastReceiver receiver){
        // A second register call while registered is ignored, even with a different receiver.
        if(!registered){
            registerReceiver(activity, receiver, ConnectivityManager.CONNECTIVITY_ACTION);
            registered = true;
        }
    }

    /**
     * 取消注册网络变化广播接收器
     */
    public static void unregisterConnectivityReceiver(Activity activity,BroadcastReceiver receiver){
        if(registered){
            // The receiver passed here must be the one registered earlier, or the flag and the
            // real registration disagree.
            activity.unregisterReceiver(receiver);
            registered = false;
        }
    }


    /**
     * 注册广播接收器
     */
    public static void registerReceiver(Activity activity, BroadcastReceiver receiver, String action){
        // Filter matches only the single given action.
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        activity.registerReceiver(receiver, filter);
    }
}
