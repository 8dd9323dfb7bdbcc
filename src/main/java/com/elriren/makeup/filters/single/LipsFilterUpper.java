package com.elriren.makeup.filters.single;

import android.graphics.PointF;

import com.elriren.face.FaceLandmarkUtils;
import com.elriren.makeup.filters.MakeUpFilterBase;

/**
 * Lip colour over the upper lip, drawn while the mouth is open. The
 * material's texture coordinates come from MakeupApiAbstract.
 */
public class LipsFilterUpper extends MakeUpFilterBase {

    public LipsFilterUpper(String fragmentShader, float intensity) {
        // The intensity is set after the base is built, so it applies from creation.
        super(fragmentShader);
        setIntensity(intensity);
    }

    @Override
    public void setFaceLandmarkPoints(PointF[][] points, int width, int height, boolean isFront) {
        // Stored before getLandmarkPointList is called, so the upper-lip buffers come from this
        // frame's points.
        this.faceLandmarkPoints = points;
        setCubeAndTextureBuffers(FaceLandmarkUtils.getUpperLipPoints(getLandmarkPointList()), width, height, isFront);
    }
}
