/*
 * Shows toasts on the application context in three ways: a new toast on each call, a single reused
 * toast whose text and duration are replaced, or a throttled toast that is dropped if another was
 * shown within AppConfig.toastInterval milliseconds.
 */
package com.example.smartalbums.app.utils;

import android.view.View;
import android.widget.Toast;

import com.example.smartalbums.app.AlbumsAppliction;
import com.example.smartalbums.app.config.AppConfig;

public class ToastUtils {

    /**
     * Holds the epoch milliseconds of the last throttled toast, and its starting value of 0 lets
     * the first call through.
     */
    private static long lastShownTime=0;//防止同时频繁弹出toast
    /**
     * Created lazily on first use and then shared by showLongToast and showShortToast, so repeated
     * calls update one toast instead of creating new ones.
     */
    private static Toast currentToast;
    private static View anchorView;

    public static void showToast(String tip){//不检查线程直接显示
        Toast.makeText(AlbumsAppliction.getAppContext(),tip,Toast.LENGTH_SHORT).show();
    }
    private static synchronized boolean shouldShowToast() {
        long currentTime=System.currentTimeMillis();
        boolean shouldShowToast=false;
        // Only one throttled toast may be shown per toastInterval milliseconds. Synchronization
        // keeps the check-and-set of lastShownTime atomic across threads.
        if(currentTime-lastShownTime>AppConfig.toastInterval){
            shouldShowToast=true;
            lastShownTime=currentTime;
        }
        return shouldShowToast;
    }
    public static void showLongToast(String message) {
        if (currentToast == null) {
            currentToast = Toast.makeText(AlbumsAppliction.getAppContext(), message, Toast.LENGTH_LONG);
        } else {
            currentToast.setDuration(Toast.LENGTH_LONG);
            currentToast.setText(message);
        }
        currentToast.show();
    }

    public static void showShortToast(String message) {
        if (currentToast == null) {
            currentToast = Toast.makeText(AlbumsAppliction.getAppContext(), message, Toast.LENGTH_SHORT);
        } else {
            currentToast.setDuration(Toast.LENGTH_SHORT);
            currentToast.setText(message);
        }
        currentToast.show();
    }
    public static void showToastThrottled(String tip, int duration){
        // The timestamp moves only when a toast is shown, so a steady stream of calls shows one
        // toast per interval. For example, with an interval of 2000 and calls at t, t+1500 and
        // t+2500, the first and third are shown.
        if(shouldShowToast()){
            Toast.makeText(AlbumsAppliction.getAppContext(),tip,duration).show();
        }
    }

}
