/*
 * Stores two timestamps and a position in two private SharedPreferences files: the last query time
 * and the last service-run time go in one file, and the service position goes in the other. Each
 * call fetches the preferences from the application context again. A missing timestamp reads back
 * as -1 and a missing position as 0.
 */
package com.example.smartalbums.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.smartalbums.app.AlbumsAppliction;

import java.util.Date;

public class PrefsHelper {
    public static final String PREFS_NAME = "albumsdata";
    public static final String SERVICE_PREFS_NAME = "ServiceInfo";
    public static void saveLastQueryDate(long lastQueryDate){
        SharedPreferences albumsDataPrefs = AlbumsAppliction.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = albumsDataPrefs.edit();
        //保存数据
        editor.putLong("LastQueryData", lastQueryDate);
        // apply() writes to disk in the background and returns at once, and the new value is
        // visible to getLastQueryDate straight away.
        editor.apply();
    }
    public static Long getLastQueryDate(){
        SharedPreferences albumsDataPrefs = AlbumsAppliction.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // getLong returns a primitive that is then boxed to Long, so the result is never null; -1
        // means no value has been saved.
        return albumsDataPrefs.getLong("LastQueryData", -1);
    }
    public static void saveServiceRunDate(){
        // Records the current wall-clock time in epoch milliseconds.
        long serviceDate=new Date().getTime();
        SharedPreferences albumsDataPrefs = AlbumsAppliction.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = albumsDataPrefs.edit();
        //保存数据
        editor.putLong("LaseServiceRunDate", serviceDate);
        editor.apply();
    }
    public static Long getServiceRunDate(){
        SharedPreferences albumsDataPrefs = AlbumsAppliction.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return albumsDataPrefs.getLong("LaseServiceRunDate", -1);
    }
    public static int getServicePosition(){
        SharedPreferences serviceInfo =AlbumsAppliction.getAppContext().getSharedPreferences(SERVICE_PREFS_NAME, Context.MODE_PRIVATE);
        // Reads the key "servicePostion" spelled exactly as saveServicePosition writes it;
        // changing the spelling on only one side makes saved positions read back as 0.
        return serviceInfo.getInt("servicePostion",0);
    }
    public static void saveServicePosition(int pos){
        SharedPreferences serviceInfo =AlbumsAppliction.getAppContext().getSharedPreferences(SERVICE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=serviceInfo.edit();
        editor.putInt("servicePostion",pos);
        // commit() writes synchronously on the calling thread, unlike apply() above, and returns
        // whether the write succeeded.
        editor.commit();
    }
}
