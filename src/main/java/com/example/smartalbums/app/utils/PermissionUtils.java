/*
 * Checks runtime permissions and, if any one is missing, asks for the whole group at once. The
 * request code and the two permission groups are shared constants, and allGranted reads the
 * results that are delivered back to the activity.
 */
package com.example.smartalbums.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {
    public static final int REQUEST_CODE = 43096;
    public static String[] cameraStoragePermissions = new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String[] contactsPermissions = new String[]{Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS};

    public static boolean checkAndRequestPermissions(Activity activity, String[] permissions, int REQUEST_CODE){
        boolean res=false;
        for(String permission:permissions){
            if(ContextCompat.checkSelfPermission(activity,permission) != PackageManager.PERMISSION_GRANTED){
                // Requests the whole array, not only the missing permission, and returns false at
                // once. The answer arrives later in the activity's onRequestPermissionsResult,
                // tagged with the REQUEST_CODE parameter rather than the class constant.
                ActivityCompat.requestPermissions(activity, permissions,REQUEST_CODE);
                return res;
            }
        }
        res=true;
        return res;
    }

    /**
     * True when the answer to a permission request grants every permission asked for.
     */
    public static boolean allGranted(int[] grantResults){
        // An empty array starts as false and stays false, so an empty result never counts as
        // granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        return granted;
    }
}
