/*
 * Checks a set of runtime permissions and, if any is missing, asks the system for the whole set at
 * once. A true return means all are already granted. A false return means the request was
 * launched, and the user's answer arrives in the Activity's onRequestPermissionsResult under the
 * given requestCode.
 */
package com.elriren.a1986.app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {

    public static final int PERMISSION_REQUEST_CODE = 43096;

    public static String[] CAMERA_PERMISSIONS = new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String[] CONTACTS_PERMISSIONS = new String[] {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    public static boolean requestPermissions(Activity activity, String[] permissions, int requestCode){
        boolean granted = true;
        // An empty array leaves granted true and requests nothing.
        for (String permission : permissions){
            int hasPermission = ContextCompat.checkSelfPermission(activity, permission);
            if(hasPermission != PackageManager.PERMISSION_GRANTED){
                granted = false;
                // One missing permission is enough; the whole array is then requested, including
                // permissions already granted.
                break;
            }
        }
        if(!granted){
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }

        return granted;
    }


}
