package com.elriren.a1986.camera.ads.omoshiroilib.filter.effect;

import com.elriren.gpuimage.FilterChain;

/**
 * An effect that the camera renderer draws after the image filter and before the filter chain;
 * it is tuned at run time through the renderer's setEffectParams.
 */
public abstract class PhotoEffect extends FilterChain {

    /**
     * The renderer calls setParams on the caller's thread, not the GL thread, so setParams must
     * make no GL calls.
     */
    protected PhotoEffect(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    /**
     * Takes the parameters that the renderer's setEffectParams was given.
     */
    public abstract void setParams(int type, Object extras, Object bindingResources);
}
