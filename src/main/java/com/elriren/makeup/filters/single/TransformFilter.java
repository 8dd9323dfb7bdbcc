package com.elriren.makeup.filters.single;

import com.elriren.gpuimage.FilterChain;

/**
 * A pass that draws its input through the vertex and texture coordinates it is given.
 */
public class TransformFilter extends FilterChain {
}
