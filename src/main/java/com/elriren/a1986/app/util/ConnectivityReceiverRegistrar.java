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
     * Static, so only one receiver is registered across all Activities until it is unregistered;
     * null while none is.
     */
    private static BroadcastReceiver registered = null;

    /**
     * 注册网络变化广播接收器
     */
    public static void registerConnectivityReceiver(Activity activity, BroadcastReceiver receiver){
        // A second register call while registered is ignored, even with a different receiver.
        if(registered == null){
            registerReceiver(activity, receiver, ConnectivityManager.CONNECTIVITY_ACTION);
            registered = receiver;
        }
    }

    /**
     * 取消注册网络变化广播接收器
     */
    public static void unregisterConnectivityReceiver(Activity activity,BroadcastReceiver receiver){
        // Only the receiver registered earlier is unregistered; one whose register call was ignored
        // was never registered.
        if(registered == receiver){
            activity.unregisterReceiver(receiver);
            registered = null;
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
