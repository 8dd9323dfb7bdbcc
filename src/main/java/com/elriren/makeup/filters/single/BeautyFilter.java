/*
 * Draws a makeup layer from vertex data supplied directly rather than derived from landmarks.
 * setCoordData wraps the position, texture and flipped-texture arrays in buffers, loads the stored
 * textureCoords field as the second texture's coordinates, and sets the vertex count from the
 * number of x,y pairs in cubeCoords.
 */
package com.elriren.makeup.filters.single;

import com.elriren.makeup.filters.MakeUpFilterBase;
import com.elriren.makeup.filters.util.DataBuffer;

/**
 * 美妆滤镜
 */
public class BeautyFilter extends MakeUpFilterBase {

    private float[] spareCoordsA;
    private float[] spareCoordsB;
    private float[] spareCoordsC;

    // 纹理坐标
    private float[] textureCoords;

    public BeautyFilter(String fragmentShaderSource, float[] textureCoords) {
        super(fragmentShaderSource);
        this.textureCoords = textureCoords;
    }

    private void updateCoordData(float[] cubeCoords, float[] textureCoords, float[] textureCoordsFlip, float[] spareCoords) {
        this.textureCoords = spareCoords;
        setCoordData(cubeCoords, textureCoords, textureCoordsFlip);
    }

    public void setCoordData(float[] cubeCoords, float[] textureCoords, float[] textureCoordsFlip) {
        cubeBuffer = DataBuffer
                .createFloatBuffer(cubeCoords);
        textureBuffer = DataBuffer
                .createFloatBuffer(textureCoords);
        textureBufferFlip = DataBuffer
                .createFloatBuffer(textureCoordsFlip);

        // Uses the field set at construction, not the textureCoords parameter, which shadows it
        // inside this method.
        setTexture2CoordinatesBuffer(DataBuffer.createByteBuffer(this.textureCoords));
        // cubeCoords holds x,y pairs: 8 floats give 4 vertices, and with an odd length integer
        // division drops the last float.
        setVnums(cubeCoords.length / 2);
    }
}
