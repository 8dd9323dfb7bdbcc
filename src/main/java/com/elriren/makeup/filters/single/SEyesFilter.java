package com.elriren.makeup.filters.single;

import android.graphics.PointF;
import android.opengl.GLES20;

import com.elriren.gpuimage.FilterChain;

/**
 * Enlarges both eyes: inside a circle around each eye centre (landmarks 74 and 77) the picture is
 * drawn from nearer the centre, most at the centre and not at all at the rim. The circle's radius
 * is half the distance between the eyes. Until a face arrives both centres are 0, and the shader
 * then passes the picture through.
 */
public class SEyesFilter extends FilterChain {
    /**
     * In enlarge, a texel at distance d samples from eye + offset * (1 - delevel * (1 - d² / r²)).
     * The factor is 1 - delevel at the centre and 1 at the rim, so the enlarged circle meets the
     * untouched picture without a seam. The left eye is applied first, then the right eye to that
     * result.
     */
    public static final String SEYES_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp vec2 leftEye;\n" +
            "uniform highp vec2 rightEye;\n" +
            "uniform highp float radius;\n" +
            "uniform highp float aspectRatio;\n" +
            "uniform highp float delevel;\n" +
            "vec2 enlarge(vec2 coord, vec2 eye)\n" +
            "{\n" +
            "    vec2 offset = coord - eye;\n" +
            "    float dist = length(vec2(offset.x, offset.y * aspectRatio));\n" +
            "    if (dist >= radius) {\n" +
            "        return coord;\n" +
            "    }\n" +
            "    return eye + offset * (1.0 - delevel * (1.0 - dist * dist / (radius * radius)));\n" +
            "}\n" +
            "void main(){\n" +
            "    vec2 coord = textureCoordinate;\n" +
            "    if (leftEye.x >= 0.01 || rightEye.x >= 0.01) {\n" +
            "        coord = enlarge(enlarge(coord, leftEye), rightEye);\n" +
            "    }\n" +
            "    gl_FragColor = texture2D(inputImageTexture, coord);\n" +
            "}";
    /** The shader's delevel at full strength: near an eye centre the picture grows by 1 / 0.6. */
    private static final float DELEVEL_MAX = 0.4f;

    /** Left eye x, y, right eye x, y, in texture coordinates of the drawn frame. */
    private float[] eyeCoords = new float[4];
    private float radius;
    /**
     * This stays 1 until the first face arrives, so the circle test reads offsets as they are.
     */
    private float aspectRatio = 1f;
    private float inputDelevel;
    private float mappedDelevel;
    private int leftEyeLocation;
    private int rightEyeLocation;
    private int radiusLocation;
    private int aspectRatioLocation;
    private int delevelLocation;

    public SEyesFilter(float inputDelevel) {
        super(NO_FILTER_VERTEX_SHADER, SEYES_FRAGMENT_SHADER);
        setDelevel(inputDelevel);
    }

    /**
     * Takes the first face, in pixels of a width x height image.
     */
    public void setFaceLandmarkPoints(PointF[][] facePoints, int width, int height, boolean isFrontCamera) {
        // Only the first face counts. The array must hold a face with at least 78 points, or this
        // throws.
        PointF left = facePoints[0][74];
        PointF right = facePoints[0][77];
        // The y axis is flipped because pixels count down from the top and texture coordinates
        // count up from the bottom. For example, (540, 480) in a 1080 x 1920 frame gives (0.5,
        // 0.75).
        eyeCoords = new float[]{left.x / width, 1f - left.y / height, right.x / width, 1f - right.y / height};
        // This scales y offsets into width units in the shader, so the circle is round on screen:
        // 1920 / 1080 ≈ 1.78.
        aspectRatio = (float) height / width;
        // The radius is in widths: eyes 300 px apart in a 1080-wide frame give 300 / 1080 / 2 ≈
        // 0.139.
        radius = (float) Math.hypot(right.x - left.x, right.y - left.y) / width / 2f;
    }

    @Override
    public void onInit() {
        super.onInit();
        // These are looked up once the program exists; applyLandmarkUniforms sends the values to
        // these locations.
        leftEyeLocation = GLES20.glGetUniformLocation(getProgram(), "leftEye");
        rightEyeLocation = GLES20.glGetUniformLocation(getProgram(), "rightEye");
        radiusLocation = GLES20.glGetUniformLocation(getProgram(), "radius");
        aspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "aspectRatio");
        delevelLocation = GLES20.glGetUniformLocation(getProgram(), "delevel");
    }

    /**
     * @param delevel the strength in [0, 1]; values outside are clamped. It reaches the shader at
     *                the next draw.
     */
    public void setDelevel(float delevel) {
        inputDelevel = Math.max(0f, Math.min(1f, delevel));
        // Input 1 gives 0.4, so the centre samples 0.6 of its offset. Input 0.5 gives 0.2, an
        // enlargement of 1 / 0.8 = 1.25.
        mappedDelevel = inputDelevel * DELEVEL_MAX;
    }

    public float getInputDelevel() {
        return inputDelevel;
    }

    @Override
    protected void applyLandmarkUniforms() {
        super.applyLandmarkUniforms();
        GLES20.glUniform2f(leftEyeLocation, eyeCoords[0], eyeCoords[1]);
        GLES20.glUniform2f(rightEyeLocation, eyeCoords[2], eyeCoords[3]);
        GLES20.glUniform1f(radiusLocation, radius);
        GLES20.glUniform1f(aspectRatioLocation, aspectRatio);
        GLES20.glUniform1f(delevelLocation, mappedDelevel);
    }
}
