package com.elriren.a1986.camera.ads.omoshiroilib.filter.effect;

/**
 * Told on the GL thread when a photo effect set on the renderer is ready to draw.
 */
public interface PhotoEffectListener {
    /**
     * Comes after each init of the effect, before its first draw in that frame.
     */
    void onPhotoEffectReady(PhotoEffect effect);
}
