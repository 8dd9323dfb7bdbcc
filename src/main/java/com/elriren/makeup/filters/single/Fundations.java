package com.elriren.makeup.filters.single;

/**
 * Foundation over the whole frame. It is found by its class: the makeup removals and
 * setIntensityById, which look for direct subclasses of MakeUpFilterBase, leave it alone.
 */
public class Fundations extends BeautyFilter {

    /**
     * Passes the shader and texture coordinates to BeautyFilter unchanged; all drawing is
     * inherited.
     */
    public Fundations(String fragmentShaderSource, float[] textureCoords) {
        super(fragmentShaderSource, textureCoords);
    }
}
