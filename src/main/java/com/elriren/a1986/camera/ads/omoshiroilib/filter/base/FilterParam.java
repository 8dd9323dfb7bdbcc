package com.elriren.a1986.camera.ads.omoshiroilib.filter.base;

/**
 * The parameters of an image filter: a 4x4 colour matrix, one row of four weights (r, g, b, a)
 * for each output channel r, g, b and a.
 */
public class FilterParam {
    private final float[] colorMatrix;

    public FilterParam(float[] colorMatrix) {
        // Kept, not copied; ImageFilter uploads 16 floats from this array on every draw.
        this.colorMatrix = colorMatrix;
    }

    public float[] getColorMatrix() {
        return colorMatrix;
    }
}
