/*
 * Runs several passes in turn and keeps the state they share: the given passes, the flattened list
 * that is drawn, and one framebuffer with a texture per intermediate step. Nested groups are
 * opened up by updateMergedFilters, which recurses into each nested group before copying its
 * passes. init, destroy and size changes go to the direct passes only, and each nested group
 * forwards them to its own. onOutputSizeChanged must come before drawing, since it makes the
 * framebuffers at the output size.
 */
package com.elriren.gpuimage;

import android.opengl.GLES20;

import com.elriren.makeup.filters.util.DataBuffer;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Several passes drawn one after another, each but the last into a framebuffer of the output
 * size. The subclass draws the chain in onDraw. filters are the given passes; mergedFilters, also
 * named filterList, are the same with nested groups opened up, and are what is drawn.
 */
public abstract class FilterGroup extends FilterChain {
    protected List<FilterChain> filters;
    protected List<FilterChain> mergedFilters;
    /**
     * After each update it is the same list object as mergedFilters.
     */
    protected List<FilterChain> filterList;
    protected int[] frameBuffers;
    protected int[] frameBufferTextures;
    /**
     * Made once per group from the static CUBE, TEXTURE and TEXTURE_FLIPPED arrays.
     */
    protected final FloatBuffer cubeBuffer = DataBuffer.createFloatBuffer(CUBE);
    protected final FloatBuffer textureBuffer = DataBuffer.createFloatBuffer(TEXTURE);
    protected final FloatBuffer textureFlipBuffer = DataBuffer.createFloatBuffer(TEXTURE_FLIPPED);

    public FilterGroup(List<FilterChain> filters) {
        // Called from the constructor, so a subclass override runs before the subclass's own field
        // initializers.
        initFilters(filters);
    }

    /** Takes the starting passes; a subclass may put its own in. */
    protected void initFilters(List<FilterChain> filters) {
        // A null list becomes a new empty one; a given list is kept as is, and addFilter adds into
        // it.
        this.filters = filters != null ? filters : new ArrayList<FilterChain>();
        updateMergedFilters();
    }

    public void addFilter(FilterChain filter) {
        if (filter == null) {
            return;
        }
        filters.add(filter);
        updateMergedFilters();
    }

    /**
     * The list is built anew each time. For example, passes [A, G(B, C), D], with G a group, give
     * [A, B, C, D].
     */
    public void updateMergedFilters() {
        mergedFilters = new ArrayList<>();
        for (FilterChain filter : filters) {
            if (filter instanceof FilterGroup) {
                ((FilterGroup) filter).updateMergedFilters();
                mergedFilters.addAll(((FilterGroup) filter).mergedFilters);
            } else {
                mergedFilters.add(filter);
            }
        }
        filterList = mergedFilters;
    }

    @Override
    public void onInit() {
        super.onInit();
        // super.onInit first builds this group's own program; each pass, or nested group, then
        // initializes itself.
        for (FilterChain filter : filters) {
            filter.init();
        }
    }

    @Override
    public void onDestroy() {
        // The group's framebuffers and textures are freed before the passes are destroyed.
        destroyFrameBuffers();
        for (FilterChain filter : filters) {
            filter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // The old framebuffers are deleted before new ones are made, so a resize keeps just one
        // set.
        destroyFrameBuffers();
        for (FilterChain filter : filters) {
            filter.onOutputSizeChanged(width, height);
        }
        // One framebuffer for each pass but the last, which draws to the current target: four
        // merged passes give three. With one pass or none, both arrays stay null.
        int count = mergedFilters.size() - 1;
        if (count < 1) {
            return;
        }
        frameBuffers = new int[count];
        frameBufferTextures = new int[count];
        GLES20.glGenFramebuffers(count, frameBuffers, 0);
        GLES20.glGenTextures(count, frameBufferTextures, 0);
        for (int i = 0; i < count; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameBufferTextures[i]);
            // Null data allocates RGBA storage at the output size without filling it.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            OpenGlUtils.setTextureParameters();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, frameBufferTextures[i], 0);
            // Both are unbound so later GL calls do not write into the new texture or framebuffer.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    private void destroyFrameBuffers() {
        if (frameBufferTextures != null) {
            GLES20.glDeleteTextures(frameBufferTextures.length, frameBufferTextures, 0);
            frameBufferTextures = null;
        }
        if (frameBuffers != null) {
            GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
            frameBuffers = null;
        }
    }
}
