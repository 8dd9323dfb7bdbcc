/*
 * Turns connectivity broadcasts into change events. It compares the current availability reported
 * by NetworkUtil with the shared static FlagConfig.networkAvailable flag, updates that flag, and
 * calls the registered listener only when the state flips.
 */
package com.elriren.a1986.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elriren.a1986.app.constant.FlagConfig;
import com.elriren.a1986.app.util.NetworkUtil;

/**
 * @描述：网络状态监听
 */
public class NetStatusReceiver extends BroadcastReceiver {

  private NetStatusListener listener;

  @Override
  public void onReceive(Context context, Intent intent) {
    // Repeated broadcasts with an unchanged state return early, e.g. two "available" broadcasts in
    // a row notify the listener once.
    if (NetworkUtil.isNetworkAvailable(context)) {
      if (FlagConfig.networkAvailable) {
        return;
      } else {
        FlagConfig.networkAvailable = true;
      }
    } else {
      if (!FlagConfig.networkAvailable) {
        return;
      } else {
        FlagConfig.networkAvailable = false;
      }
    }
    if (null != listener) {
      listener.onStatusChanged(FlagConfig.networkAvailable);
    }
  }

  public void setListener(NetStatusListener listener) {
    this.listener = listener;
  }

  public interface NetStatusListener {

    void onStatusChanged(boolean networkAvailable);
  }
}
