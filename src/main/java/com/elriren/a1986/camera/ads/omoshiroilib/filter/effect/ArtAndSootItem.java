package com.elriren.a1986.camera.ads.omoshiroilib.filter.effect;

import com.elriren.a1986.camera.ads.omoshiroilib.filter.base.FilterParam;

/**
 * The art filters of the camera and the photo editor; each but NONE is a colour filter with the
 * parameters given here.
 */
public enum ArtAndSootItem {
    /**
     * The order is part of the API: GLRenderer.setFilterType picks items by ordinal, so new items
     * go at the end.
     */
    NONE(null),
    /** Brighter, slightly warm skin. */
    BEAUTIFY_FU_F(new FilterParam(new float[]{
            1.08f, 0.04f, 0f, 0f,
            0.02f, 1.06f, 0.02f, 0f,
            0f, 0.02f, 1.0f, 0f,
            0f, 0f, 0f, 1f})),
    /** Saturation raised by half. */
    VIVID(new FilterParam(new float[]{
            1.3937f, -0.3576f, -0.0361f, 0f,
            -0.1063f, 1.1424f, -0.0361f, 0f,
            -0.1063f, -0.3576f, 1.4639f, 0f,
            0f, 0f, 0f, 1f})),
    /** Cooler, with a touch of green. */
    FRESH(new FilterParam(new float[]{
            0.92f, 0.04f, 0f, 0f,
            0f, 1.04f, 0.04f, 0f,
            0f, 0.06f, 1.08f, 0f,
            0f, 0f, 0f, 1f}));

    /**
     * Each group of four is one output channel's weights. VIVID's groups each sum to 1, so greys
     * stay grey; BEAUTIFY_FU_F maps white to (1.12, 1.10, 1.02) before clamping.
     */
    private final FilterParam filterParam;

    ArtAndSootItem(FilterParam filterParam) {
        this.filterParam = filterParam;
    }

    /**
     * The colour filter's parameters, or null for NONE.
     */
    public FilterParam getFilterParam() {
        return filterParam;
    }
}
