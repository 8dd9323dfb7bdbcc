/*
 * Chooses a base directory for app files. Above KITKAT it uses the app-specific external files
 * directory. On older versions it uses that directory if external storage is mounted, otherwise
 * the internal files directory. When the chosen call returns null, it falls back to the external
 * storage root.
 */
package com.example.smartalbums.albums.widget.pipeline.base;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

    public static File getCacheDirectory(Context context) {
        File appCacheDir;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            appCacheDir = context.getApplicationContext().getExternalFilesDir(null);
        } else if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            appCacheDir = context.getExternalFilesDir(null);
        } else {
            appCacheDir = context.getFilesDir();
        }
        if (appCacheDir == null) {
            appCacheDir = Environment.getExternalStorageDirectory();
        }
        return appCacheDir;
    }
}
