/*
 * Provides a FaceFilter subclass with a shared instance created on first request. Its constructors
 * pass the level and four strengths straight to FaceFilter's fields, and apply reads them back
 * through the inherited getters.
 */
package com.elriren.a1986;

import android.graphics.Bitmap;
import android.graphics.PointF;

public class DefaultFaceFilter extends FaceFilter {

    public static DefaultFaceFilter instance = null;

    public DefaultFaceFilter(int level, float smoothness, float whitening, float slimness, float eyeEnlarge) {
        super(level, smoothness, whitening, slimness, eyeEnlarge);
    }

    public DefaultFaceFilter(){
        super();
    }

    /**
     * Creates the shared instance on the first call, with every setting at its default, and
     * returns that same object on later calls.
     */
    public static DefaultFaceFilter getInstance(){
        if(instance == null){
            instance = new DefaultFaceFilter();
        }
        return instance;
    }

    @Override
    public Bitmap apply(Bitmap bitmap, PointF[] points){
        int level = getLevel();
        Bitmap bitmapAfter = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        float smoothness = getSmoothness();
        return null;
    }


}
