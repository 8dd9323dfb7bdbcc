/*
 * Places a blush texture on the right cheek, mirroring the left-cheek filter.
 * setFaceLandmarkPoints stores the landmark sets, selects points via
 * FaceLandmarkUtils.getRightBlusherPoints, and builds position, texture and flipped-texture
 * buffers with FaceMeshUtils.buildRightBlusherMesh. The fixed textureCoords array is then loaded
 * as the second texture's coordinates, so only the mesh follows the face.
 */
package com.elriren.makeup.filters.single;

import android.graphics.PointF;

import com.elriren.face.FaceLandmarkUtils;
import com.elriren.face.FaceMeshUtils;
import com.elriren.face.PointTransformUtils;
import com.elriren.makeup.filters.MakeUpFilterBase;
import com.elriren.makeup.filters.util.DataBuffer;

/**
 * 腮红右
 */
public class BlusherFilterRight extends MakeUpFilterBase {

    private int spareIndicesA;
    private int spareIndicesB;

    // 纹理坐标
    private float[] textureCoords;

    public BlusherFilterRight(String fragmentShaderSource, float[] textureCoords) {
        super(fragmentShaderSource);
        // Kept by reference and reused on each landmark update.
        this.textureCoords = textureCoords;
    }

    @Override
    public void setFaceLandmarkPoints(PointF[][] points, int width, int height, boolean isFront) {
        // Set first because setCubeAndTextureBuffers uses it to decide whether a face is present.
        this.faceLandmarkPoints = points;
        setCubeAndTextureBuffers(FaceLandmarkUtils.getRightBlusherPoints(super.getLandmarkPointList()), width, height, isFront);
        setTexture2CoordinatesBuffer(DataBuffer.createByteBuffer(textureCoords));
    }

    @Override
    public void setCubeAndTextureBuffers(PointF[] landmarks, int frameWidth, int frameHeight, boolean isFront) {
        // With null or empty landmarks nothing is rebuilt, and the earlier buffers stay active.
        if (faceLandmarkPoints != null && faceLandmarkPoints.length > 0) {
            // The value passed to setVnums stays at 4 whatever number of cheek points was
            // selected.
            setVnums(4);

            float GLCube[][];
            float textureCoords[][];
            float textureCoordsFlip[][];

            // Both branches are the same, so isFront has no effect.
            if (isFront) {
                GLCube = PointTransformUtils.toCubeCoords(landmarks, frameWidth, frameHeight);
                textureCoords = PointTransformUtils.toTextureCoords(landmarks, frameWidth, frameHeight);
                textureCoordsFlip = PointTransformUtils.toFlippedTextureCoords(landmarks, frameWidth, frameHeight);
            } else {
                GLCube = PointTransformUtils.toCubeCoords(landmarks, frameWidth, frameHeight);
                textureCoords = PointTransformUtils.toTextureCoords(landmarks, frameWidth, frameHeight);
                textureCoordsFlip = PointTransformUtils.toFlippedTextureCoords(landmarks, frameWidth, frameHeight);
            }
            // Each coordinate set goes through buildRightBlusherMesh, keeping the position
            // vertices and both texture variants in the same order.
            cubeBuffer = DataBuffer.createFloatBuffer(FaceMeshUtils.buildRightBlusherMesh(GLCube));
            textureBuffer = DataBuffer.createFloatBuffer(FaceMeshUtils.buildRightBlusherMesh(textureCoords));
            textureBufferFlip = DataBuffer.createFloatBuffer(FaceMeshUtils.buildRightBlusherMesh(textureCoordsFlip));
        }
    }
}
