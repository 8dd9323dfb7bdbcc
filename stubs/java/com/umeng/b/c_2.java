package com.umeng.b;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics class that the app calls, under its shortened name, just before
 * it ends its own process (BottomView's second Back). The statistics service cannot be had here,
 * so no session is kept and nothing is sent.
 */
public class c_2 {

    /** Where the real library saves the session before the process is killed. */
    public static void c(Context context) {
    }
}
