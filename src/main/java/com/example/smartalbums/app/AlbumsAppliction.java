package com.example.smartalbums.app;

import android.content.Context;

import com.elriren.face.cmp.VFace;
import com.example.smartalbums.app.db.AlbumCache;

/**
 * The albums part's context holder (the app's Application is another class): init is called where
 * the albums part begins, keeps the application context and opens the albums store once. The face
 * and scene detector is built on first use.
 */
public class AlbumsAppliction {

    private static Context appContext;
    private static VFace vFace;

    public static void init(Context context) {
        // Comparing application contexts means repeated calls open the store only once for a given
        // application context.
        if (appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            AlbumCache.init();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * synchronized so that two threads cannot build two VFace instances. init must have run first,
     * or VFace is built with a null context.
     */
    public static synchronized VFace getVFace() {
        if (vFace == null) {
            vFace = new VFace(appContext);
        }
        return vFace;
    }
}
