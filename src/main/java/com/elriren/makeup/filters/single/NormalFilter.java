package com.elriren.makeup.filters.single;

import com.elriren.gpuimage.FilterChain;

/**
 * Draws its input unchanged: the copy pass of a filter group.
 */
public class NormalFilter extends FilterChain {
}
