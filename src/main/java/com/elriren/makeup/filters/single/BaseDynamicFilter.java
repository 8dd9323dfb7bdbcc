/*
 * Draws one makeup layer on a mesh built from a configurable subset of face landmarks.
 * setFaceLandmarkPoints stores the landmark sets, picks the entries named by landmarkIndices, and
 * passes them to setCubeAndTextureBuffers. That method converts the points to position, texture
 * and flipped-texture coordinates and expands each through FaceMeshUtils.buildDynamicMesh with the
 * same weights and mode. The fixed textureCoords given at construction are then loaded as the
 * second texture's coordinates.
 */
package com.elriren.makeup.filters.single;

import android.graphics.PointF;

import com.elriren.face.FaceLandmarkUtils;
import com.elriren.face.FaceMeshUtils;
import com.elriren.face.PointTransformUtils;
import com.elriren.makeup.filters.MakeUpFilterBase;
import com.elriren.makeup.filters.util.DataBuffer;

/**
 * 基本动态妆容滤镜
 */
public class BaseDynamicFilter extends MakeUpFilterBase {

    // 纹理坐标
    private float[] textureCoords;

    // 关键点索引
    private int[] landmarkIndices;

    /**
     * Handed unchanged to every buildDynamicMesh call, so all three meshes are shaped by the same
     * weights.
     */
    private float[] weights;

    private int mode;

    /**
     * The arrays are kept by reference; changing them after construction changes the next mesh or
     * texture buffer built from them.
     */
    public BaseDynamicFilter(String fragmentShaderSource, float[] textureCoords, int[] landmarkIndices, float[] weights, int mode) {
        super(fragmentShaderSource);
        this.textureCoords = textureCoords;
        this.landmarkIndices = landmarkIndices;
        this.weights = weights;
        this.mode = mode;
    }

    @Override
    public void setFaceLandmarkPoints(PointF[][] points, int width, int height, boolean isFront) {
        // Must be assigned before the buffers are built, because setCubeAndTextureBuffers checks
        // faceLandmarkPoints and does nothing when it is null or empty.
        this.faceLandmarkPoints = points;
        setCubeAndTextureBuffers(FaceLandmarkUtils.selectPoints(super.getLandmarkPointList(), landmarkIndices), width, height, isFront);
        setTexture2CoordinatesBuffer(DataBuffer.createByteBuffer(textureCoords));
    }

    @Override
    public void setCubeAndTextureBuffers(PointF[] landmarks, int frameWidth, int frameHeight, boolean isFront) {
        // With no face the buffer fields are left untouched, so the previous frame's cubeBuffer
        // and texture buffers stay in place.
        if (faceLandmarkPoints != null && faceLandmarkPoints.length > 0) {

            // The count passed to setVnums is fixed at 4 whatever the number of selected
            // landmarks.
            setVnums(4);

            float GLCube[][];
            float textureCoords[][];
            float textureCoordsFlip[][];

            // Both branches make the same conversion calls, so isFront does not change the
            // result here.
            if (isFront) {
                GLCube = PointTransformUtils.toCubeCoords(landmarks, frameWidth, frameHeight);
                textureCoords = PointTransformUtils.toTextureCoords(landmarks, frameWidth, frameHeight);
                textureCoordsFlip = PointTransformUtils.toFlippedTextureCoords(landmarks, frameWidth, frameHeight);
            } else {
                GLCube = PointTransformUtils.toCubeCoords(landmarks, frameWidth, frameHeight);
                textureCoords = PointTransformUtils.toTextureCoords(landmarks, frameWidth, frameHeight);
                textureCoordsFlip = PointTransformUtils.toFlippedTextureCoords(landmarks, frameWidth, frameHeight);
            }
            // Applying one builder with the same weights and mode to all three coordinate sets
            // keeps position and texture vertices in matching order.
            cubeBuffer = DataBuffer.createFloatBuffer(FaceMeshUtils.buildDynamicMesh(GLCube, weights, mode));
            textureBuffer = DataBuffer.createFloatBuffer(FaceMeshUtils.buildDynamicMesh(textureCoords, weights, mode));
            textureBufferFlip = DataBuffer.createFloatBuffer(FaceMeshUtils.buildDynamicMesh(textureCoordsFlip, weights, mode));
        }
    }

}
