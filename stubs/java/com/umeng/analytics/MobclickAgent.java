package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng analytics' MobclickAgent, whose onKillProcess the app calls just before it
 * ends its own process (BottomView's second Back). The statistics service cannot be had here,
 * so no session is kept and nothing is sent.
 */
public class MobclickAgent {

    /** Where the real library saves the session before the process is killed. */
    public static void onKillProcess(Context context) {
    }
}
