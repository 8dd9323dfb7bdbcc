/*
 * Draws the right eyebrow texture using the right brow landmarks from
 * FaceLandmarkUtils.getRightBrowPoints and the base class's own mesh building, then loads the
 * fixed textureCoords as the second texture's coordinates.
 */
package com.elriren.makeup.filters.single;

import android.graphics.PointF;

import com.elriren.face.FaceLandmarkUtils;
import com.elriren.makeup.filters.MakeUpFilterBase;
import com.elriren.makeup.filters.util.DataBuffer;

/**
 * 右眉毛
 */
public class BrowFilterRight extends MakeUpFilterBase {

    // 纹理坐标
    private float[] textureCoords;

    public BrowFilterRight(String fragmentShaderSource, float[] textureCoords) {
        super(fragmentShaderSource);
        this.textureCoords = textureCoords;
    }

    @Override
    public void setFaceLandmarkPoints(PointF[][] points, int width, int height, boolean isFront) {
        // Assigned before the base call, which may read the stored landmarks.
        this.faceLandmarkPoints = points;
        super.setCubeAndTextureBuffers(FaceLandmarkUtils.getRightBrowPoints(super.getLandmarkPointList()), width, height, isFront);
        setTexture2CoordinatesBuffer(DataBuffer.createByteBuffer(textureCoords));
    }
}
