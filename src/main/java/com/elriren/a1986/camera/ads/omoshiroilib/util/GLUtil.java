package com.elriren.a1986.camera.ads.omoshiroilib.util;

import android.opengl.GLES20;

/**
 * GL helpers of the camera and photo renderers. Each runs on the GL thread.
 */
public class GLUtil {

    /**
     * Told on the GL thread when the renderer's surface is ready, with its size.
     */
    public interface GLCallback {
        void onSurfaceReady(int width, int height);
    }

    /**
     * A 2D texture with linear filtering that clamps at its edges.
     */
    public static int createTexture() {
        int[] textures = new int[1];
        // The texture is left bound; createFrameBuffers relies on that to give it storage.
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    /**
     * Fills frameBuffers with frame buffers that draw into the RGBA textures it puts in textures,
     * each width x height.
     */
    public static void createFrameBuffers(int[] frameBuffers, int[] textures, int width, int height) {
        // textures must be at least as long as frameBuffers.
        GLES20.glGenFramebuffers(frameBuffers.length, frameBuffers, 0);
        for (int i = 0; i < frameBuffers.length; i++) {
            textures[i] = createTexture();
            // Null data allocates storage without filling it.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, textures[i], 0);
        }
        // Unbinding keeps later GL calls from changing these objects.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public static void deleteFrameBuffers(int[] frameBuffers, int[] textures) {
        // Deletes every entry; the arrays still hold the old names afterwards.
        GLES20.glDeleteTextures(textures.length, textures, 0);
        GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
    }
}
