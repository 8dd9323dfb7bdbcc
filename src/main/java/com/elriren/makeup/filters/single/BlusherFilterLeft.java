/*
 * Places a blush texture on the left cheek. setFaceLandmarkPoints stores the landmark sets,
 * selects cheek points via FaceLandmarkUtils.getLeftBlusherPoints, and builds position, texture
 * and flipped-texture buffers with FaceMeshUtils.buildLeftBlusherMesh. The construction-time
 * textureCoords array is loaded afterwards as the second texture's coordinates, so the blush image
 * keeps a fixed layout while its mesh follows the face.
 */
package com.elriren.makeup.filters.single;

import android.graphics.PointF;

import com.elriren.face.FaceLandmarkUtils;
import com.elriren.face.FaceMeshUtils;
import com.elriren.face.PointTransformUtils;
import com.elriren.makeup.filters.MakeUpFilterBase;
import com.elriren.makeup.filters.util.DataBuffer;

/**
 * 腮红左
 */
public class BlusherFilterLeft extends MakeUpFilterBase {

    // 纹理坐标
    private float[] textureCoords;

    public BlusherFilterLeft(String fragmentShaderSource, float[] textureCoords) {
        super(fragmentShaderSource);
        // Stored by reference; it supplies the second texture's coordinates on every landmark
        // update.
        this.textureCoords = textureCoords;
    }

    @Override
    public void setFaceLandmarkPoints(PointF[][] points, int width, int height, boolean isFront) {
        // Assigned before the buffer build, whose guard reads faceLandmarkPoints.
        this.faceLandmarkPoints = points;
        setCubeAndTextureBuffers(FaceLandmarkUtils.getLeftBlusherPoints(super.getLandmarkPointList()), width, height, isFront);
        setTexture2CoordinatesBuffer(DataBuffer.createByteBuffer(textureCoords));
    }

    @Override
    public void setCubeAndTextureBuffers(PointF[] landmarks, int frameWidth, int frameHeight, boolean isFront) {
        // Without a face, the buffer fields keep what the last successful call stored.
        if (faceLandmarkPoints != null && faceLandmarkPoints.length > 0) {
            // The value passed to setVnums is 4 regardless of how many cheek points were selected.
            setVnums(4);

            float GLCube[][];
            float textureCoords[][];
            float textureCoordsFlip[][];

            // Both branches are the same, so isFront does not change the output.
            if (isFront) {
                GLCube = PointTransformUtils.toCubeCoords(landmarks, frameWidth, frameHeight);
                textureCoords = PointTransformUtils.toTextureCoords(landmarks, frameWidth, frameHeight);
                textureCoordsFlip = PointTransformUtils.toFlippedTextureCoords(landmarks, frameWidth, frameHeight);
            } else {
                GLCube = PointTransformUtils.toCubeCoords(landmarks, frameWidth, frameHeight);
                textureCoords = PointTransformUtils.toTextureCoords(landmarks, frameWidth, frameHeight);
                textureCoordsFlip = PointTransformUtils.toFlippedTextureCoords(landmarks, frameWidth, frameHeight);
            }
            // The same builder runs on all three coordinate sets, so position and texture vertices
            // stay matched one to one.
            cubeBuffer = DataBuffer.createFloatBuffer(FaceMeshUtils.buildLeftBlusherMesh(GLCube));
            textureBuffer = DataBuffer.createFloatBuffer(FaceMeshUtils.buildLeftBlusherMesh(textureCoords));
            textureBufferFlip = DataBuffer.createFloatBuffer(FaceMeshUtils.buildLeftBlusherMesh(textureCoordsFlip));
        }
    }
}
