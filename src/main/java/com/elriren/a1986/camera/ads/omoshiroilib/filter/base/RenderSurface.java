package com.elriren.a1986.camera.ads.omoshiroilib.filter.base;

import android.graphics.SurfaceTexture;

/**
 * What the camera previews into: the size of the camera frame as it is shown (turned upright),
 * and the SurfaceTexture that the camera needs as its preview target.
 */
public class RenderSurface {
    /**
     * Volatile because the GL thread reads the size each frame.
     */
    private volatile int width;
    private volatile int height;
    private SurfaceTexture surfaceTexture;

    /**
     * Until both are positive, GLRenderer stretches each frame over the whole view and crops
     * nothing.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The camera's preview target, made on first use. Frames reach the renderer through the
     * preview callback, so the texture itself is never drawn.
     */
    public synchronized SurfaceTexture getSurfaceTexture() {
        if (surfaceTexture == null) {
            surfaceTexture = new SurfaceTexture(0);
        }
        return surfaceTexture;
    }

    public synchronized void release() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            // Cleared so that a later getSurfaceTexture makes a new one.
            surfaceTexture = null;
        }
    }
}
