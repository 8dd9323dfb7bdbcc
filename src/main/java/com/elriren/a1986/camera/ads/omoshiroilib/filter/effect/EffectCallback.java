package com.elriren.a1986.camera.ads.omoshiroilib.filter.effect;

/**
 * Told by the renderer when its art filter or that filter's intensity changes.
 */
public interface EffectCallback {
    /**
     * When setEffectFilterIntensity switches the item, this comes twice: first with 1, then with
     * the given intensity.
     */
    void onEffectChanged(ArtAndSootItem item, float intensity);
}
