package com.elriren.makeup.filters.single;

import android.graphics.PointF;

import com.elriren.face.FaceLandmarkUtils;
import com.elriren.makeup.filters.MakeUpFilterBase;

/**
 * Lip colour over the closed mouth, drawn while the mouth is closed. The
 * material's texture coordinates come from MakeupApiAbstract.
 */
public class LipsFilterClose extends MakeUpFilterBase {

    public LipsFilterClose(String fragmentShader, float intensity) {
        // The intensity is set after the base is built, so it applies from creation.
        super(fragmentShader);
        setIntensity(intensity);
    }

    @Override
    public void setFaceLandmarkPoints(PointF[][] points, int width, int height, boolean isFront) {
        // Stored before getLandmarkPointList is called on the next line, so the closed-lip buffers
        // come from this frame's points.
        this.faceLandmarkPoints = points;
        setCubeAndTextureBuffers(FaceLandmarkUtils.getClosedLipsPoints(getLandmarkPointList()), width, height, isFront);
    }
}
