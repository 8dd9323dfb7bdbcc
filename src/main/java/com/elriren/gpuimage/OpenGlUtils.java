package com.elriren.gpuimage;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

public class OpenGlUtils {

    /**
     * Uploads a bitmap to the active texture unit: into a new texture when usedTexId is
     * NO_TEXTURE (-1), else over that one. Returns the texture id.
     */
    public static int loadTexture(Bitmap bitmap, int usedTexId, boolean recycle) {
        int[] textures = {usedTexId};
        if (usedTexId == FilterChain.NO_TEXTURE) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            setTextureParameters();
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTexId);
            // Replaces the pixels in place: the bitmap must fit within the texture's size, and the
            // texture's parameters are kept.
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
        }
        if (recycle) {
            // The upload has copied the pixels, so recycling here doesn't affect the texture.
            bitmap.recycle();
        }
        return textures[0];
    }

    /** Linear sampling, clamped at the edges, for the texture bound to GL_TEXTURE_2D. */
    static void setTextureParameters() {
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // In GL ES 2.0, a texture without mipmaps needs a minification filter that doesn't use
        // them, and non-power-of-two sizes need edge clamping.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }
}
