package com.elriren.a1986.camera.ads.omoshiroilib.glessential;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The GL view that the camera preview is drawn in; CameraViewImpl sets its renderer and routes
 * its touches.
 */
public class GLRootView extends GLSurfaceView {

    /**
     * Both constructors only pass through; the two-argument one is the one layout inflation calls.
     */
    public GLRootView(Context context) {
        super(context);
    }

    public GLRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
