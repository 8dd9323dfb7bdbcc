/*
 * Places a beard texture on the face. setFaceLandmarkPoints stores the landmark sets, takes the
 * beard points from the base's landmark list via FaceLandmarkUtils.getBeardPoints, and builds
 * position, texture and flipped-texture buffers from them with FaceMeshUtils.buildBeardMesh. The
 * textureCoords array given at construction is then loaded as the second texture's coordinates, so
 * the beard image keeps a fixed layout while its placement follows the face.
 */
package com.elriren.makeup.filters.single;

import android.graphics.PointF;

import com.elriren.face.FaceLandmarkUtils;
import com.elriren.face.FaceMeshUtils;
import com.elriren.face.PointTransformUtils;
import com.elriren.makeup.filters.MakeUpFilterBase;
import com.elriren.makeup.filters.util.DataBuffer;

/**
 * 胡须滤镜
 */
public class BeardFilter extends MakeUpFilterBase {

    // 纹理坐标
    private float[] textureCoords;

    public BeardFilter(String fragmentShaderSource, float[] textureCoords) {
        super(fragmentShaderSource);
        // Kept by reference and reused on every landmark update.
        this.textureCoords = textureCoords;
    }


    @Override
    public void setFaceLandmarkPoints(PointF[][] points, int width, int height, boolean isFront) {
        // Assigned first because setCubeAndTextureBuffers uses it as its face-present check.
        this.faceLandmarkPoints = points;

        setCubeAndTextureBuffers(FaceLandmarkUtils.getBeardPoints(super.getLandmarkPointList()), width, height, isFront);
        setTexture2CoordinatesBuffer(DataBuffer.createByteBuffer(textureCoords));
    }

    @Override
    public void setCubeAndTextureBuffers(PointF[] landmarks, int frameWidth, int frameHeight, boolean isFront) {
        // When no face is present, the earlier buffers are left as they were rather than cleared.
        if (faceLandmarkPoints != null && faceLandmarkPoints.length > 0) {
            // The value passed to setVnums stays at 4 no matter how many beard points were
            // selected.
            setVnums(4);

            float GLCube[][];
            float textureCoords[][];
            float textureCoordsFlip[][];

            // The two branches are the same, so isFront has no effect.
            if (isFront) {
                GLCube = PointTransformUtils.toCubeCoords(landmarks, frameWidth, frameHeight);
                textureCoords = PointTransformUtils.toTextureCoords(landmarks, frameWidth, frameHeight);
                textureCoordsFlip = PointTransformUtils.toFlippedTextureCoords(landmarks, frameWidth, frameHeight);
            } else {
                GLCube = PointTransformUtils.toCubeCoords(landmarks, frameWidth, frameHeight);
                textureCoords = PointTransformUtils.toTextureCoords(landmarks, frameWidth, frameHeight);
                textureCoordsFlip = PointTransformUtils.toFlippedTextureCoords(landmarks, frameWidth, frameHeight);
            }
            // Every coordinate set goes through buildBeardMesh, so the position vertices and both
            // texture variants come out in the same vertex order.
            cubeBuffer = DataBuffer.createFloatBuffer(FaceMeshUtils.buildBeardMesh(GLCube));
            textureBuffer = DataBuffer.createFloatBuffer(FaceMeshUtils.buildBeardMesh(textureCoords));
            textureBufferFlip = DataBuffer.createFloatBuffer(FaceMeshUtils.buildBeardMesh(textureCoordsFlip));
        }
    }
}
