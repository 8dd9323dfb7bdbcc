package com.elriren.makeup.filters.single;

import android.content.Context;

/**
 * Skin smoothing whose intensity sets how far apart its samples are: 0 leaves the picture as
 * it is, 1 smooths over four pixels.
 */
public class SuperBeautyFilter extends BeautifulFilter {
    private static final float MAX_OFFSET = 4f;
    private float intensity;

    public SuperBeautyFilter(Context context) {
        super(context);
        // The filter starts at half strength, with samples two pixels apart.
        setIntensity(0.5f);
    }

    /**
     * @param intensity in [0, 1]; values outside are clamped
     */
    public void setIntensity(float intensity) {
        this.intensity = Math.max(0f, Math.min(1f, intensity));
        // Both axes follow the same intensity: 0.25 gives 1 pixel, and 1 gives MAX_OFFSET.
        setTexelWidthOffset(this.intensity * MAX_OFFSET);
        setTexelHeightOffset(this.intensity * MAX_OFFSET);
    }

    public float getInputIntensity() {
        return intensity;
    }
}
