/*
 * Runs the fragment shader from glsl/beautify_005.glsl with one intensity uniform. setIntensity
 * clamps its input to [0, 1], then maps it linearly into [minRange, maxRange], which is [0, 1]
 * here; onDrawArraysPre uploads that mapped value on each draw. The two-argument constructor first
 * runs the one-argument one, then replaces the default 0.8 with the caller's value.
 */
package com.elriren.makeup.filters.single;

import android.content.Context;
import android.opengl.GLES20;

import com.elriren.gpuimage.FilterChain;

/**
 * A beauty filter with an adjustable intensity.
 */
public class BeautityFiltere extends FilterChain {
    private int intensityLocation;

    private float mappedIntensity;
    private float minRange;
    private float maxRange;
    private float intensity;

    /**
     * Calls setIntensity so the given value is clamped and mapped.
     */
    public BeautityFiltere(Context context, float intensity) {
        // Runs first so minRange and maxRange are already set when setIntensity maps the value.
        this(context);

        setIntensity(intensity);
    }

    public BeautityFiltere(Context context) {
        super(
                "attribute vec4 position;\n" +
                        "attribute vec4 inputTextureCoordinate;\n" +
                        " \n" +
                        "varying vec2 textureCoordinate;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "    gl_Position = position;\n" +
                        "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                        "}",
                loadShader("glsl/beautify_005.glsl", context)
        );

        // The range must be set before setIntensity is called on the next line; with both still 0
        // the mapped value would come out as 0.
        minRange = 0.0f;
        maxRange = 1.0f;
        setIntensity(0.8f);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Looked up once after the program exists; the location is then reused on every draw.
        intensityLocation = GLES20.glGetUniformLocation(getProgram(), "intensity");
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glUniform1f(intensityLocation, mappedIntensity);
    }

    /**
     * Sets the intensity.
     *
     * @param intensity Intensity value in [0.0f - 1.0f]
     */
    public void setIntensity(float intensity) {
        // For example 1.5 becomes 1.0 and -0.2 becomes 0.0; NaN fails both comparisons and is
        // stored as NaN.
        if (intensity > 1.0f) intensity = 1.0f;
        else if (intensity < 0.0f) intensity = 0.0f;

        this.intensity = intensity;
        // For 0.8: percent = 80, so (1.0 - 0.0) * 80 / 100 + 0.0 = 0.8.
        mappedIntensity = interpolate(this.intensity * 100.0f, minRange, maxRange);
    }

    /**
     * Percent 0 gives start and 100 gives end; values outside 0 to 100 are not clamped here, so
     * setIntensity must clamp first.
     */
    protected float interpolate(float percent, float start, float end) {
        return (end - start) * percent / 100.0f + start;
    }

    /**
     * Returns the intensity of the filter as a value in [0.0f - 1.0f].
     *
     * @return Intensity value
     */
    public float getInputIntensity() {
        // Returns the clamped input, not the mapped value sent to the shader.
        return intensity;
    }
}
