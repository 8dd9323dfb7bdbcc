/*
 * Runs the fragment shader loaded from glsl/beautify_001.glsl behind a vertex shader that passes
 * position and texture coordinate through unchanged. Uniform locations are looked up in onInit, so
 * onInit must run before any draw. Before each draw, the texel offsets are turned into
 * texture-space steps by dividing by the output size.
 */
package com.elriren.makeup.filters.single;

import android.content.Context;
import android.opengl.GLES20;

import com.elriren.gpuimage.FilterChain;

/**
 * 美化滤镜
 */
public class BeautifulFilter extends FilterChain {

    private int texelWidthLocation;
    private int texelHeightLocation;

    /**
     * A value in pixels; the default of 2.0 at an outputWidth of 720 gives a step of 2 / 720,
     * about 0.00278.
     */
    private float texelWidthValue = 2.0F;

    private float texelHeightValue = 2.0F;

    public BeautifulFilter(Context context) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", loadShader("glsl/beautify_001.glsl", context));
    }


    @Override
    public void onInit() {
        super.onInit();
        texelHeightLocation = GLES20.glGetUniformLocation(getProgram(), "texelHeightOffset");
        texelWidthLocation = GLES20.glGetUniformLocation(getProgram(), "texelWidthOffset");
    }


    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        // The division is done at draw time, so a setter call or a change of output size takes
        // effect on the next frame.
        GLES20.glUniform1f(texelWidthLocation, texelWidthValue / outputWidth);
        GLES20.glUniform1f(texelHeightLocation, texelHeightValue / outputHeight);
    }

    public void setTexelHeightOffset(float value) {
        texelHeightValue = value;
    }

    public void setTexelWidthOffset(float value) {
        texelWidthValue = value;
    }

}
