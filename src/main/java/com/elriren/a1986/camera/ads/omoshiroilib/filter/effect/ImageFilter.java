/*
 * Runs one GL program that multiplies each texel by a fixed 4x4 matrix and blends the result with
 * the texel. onInit looks up both uniform locations once the program exists. onDrawArraysPre
 * uploads the matrix and the current intensity before every draw, so a new intensity shows on the
 * next frame.
 */
package com.elriren.a1986.camera.ads.omoshiroilib.filter.effect;

import android.opengl.GLES20;

import com.elriren.a1986.camera.ads.omoshiroilib.filter.base.FilterParam;
import com.elriren.gpuimage.FilterChain;

/**
 * A colour filter: each pixel is multiplied by the parameters' colour matrix and mixed with its
 * own colour by the intensity (0 keeps the image, 1 shows the full filter).
 */
public class ImageFilter extends FilterChain {
    private static final String FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp mat4 colorMatrix;\n"
            + "uniform lowp float intensity;\n"
            + "void main() {\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    gl_FragColor = mix(color, color * colorMatrix, intensity);\n"
            + "}";

    private final float[] colorMatrix;
    /**
     * Volatile because setIntensity can run on a thread other than the GL draw that reads it.
     */
    private volatile float intensity = 1f;
    private int colorMatrixLocation;
    private int intensityLocation;

    public ImageFilter(FilterParam filterParam) {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
        this.colorMatrix = filterParam.getColorMatrix();
    }

    @Override
    public void onInit() {
        super.onInit();
        colorMatrixLocation = GLES20.glGetUniformLocation(getProgram(), "colorMatrix");
        intensityLocation = GLES20.glGetUniformLocation(getProgram(), "intensity");
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    protected void onDrawArraysPre() {
        // With transpose false the floats are read four per column, and the shader puts the colour
        // on the left. So output channel j is the colour dotted with floats 4j to 4j+3. For VIVID
        // red that is 1.3937r - 0.3576g - 0.0361b, which keeps grey 0.5 at 0.5.
        GLES20.glUniformMatrix4fv(colorMatrixLocation, 1, false, colorMatrix, 0);
        GLES20.glUniform1f(intensityLocation, intensity);
    }
}
