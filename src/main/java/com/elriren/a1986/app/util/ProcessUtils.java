/*
 * Provides two diagnostics. The first finds the current process name by matching its pid among the
 * app's running processes. The second logs heap figures in megabytes.
 */
package com.elriren.a1986.app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.util.List;

public class ProcessUtils {
    public static String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : list) {
            // Returns the first entry whose pid matches; if none does, the method returns null.
            if (info.pid == pid)
                return info.processName;
        }

        return null;
    }

    public static void logMemoryInfo(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 获取最大分配内存
        int memory = am.getMemoryClass();
        // Divides bytes by 1048576 to get megabytes; e.g. 268435456 bytes gives 256.0.
        float maxMemory = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
        // 当前分配的总内存
        float totalMemory = (float) (Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024));
        // 剩余内存
        float freeMemory = (float) (Runtime.getRuntime().freeMemory() * 1.0 / (1024 * 1024));
        // All four figures are logged at error level under the same tag.
        Log.e("Test666", "最大分配内存memory:" + memory);
        Log.e("Test666", "最大分配内存maxMemory: " + maxMemory);
        Log.e("Test666", "当前分配的总内存totalMemory: " + totalMemory);
        Log.e("Test666", "剩余内存freeMemory: " + freeMemory);
    }

}
