/*
 * Warps the camera image by pulling eight face landmark points toward a ninth, using
 * texture-lookup offsets in a fragment shader. Points arrive in one of two ways.
 * setFaceLandmarkPoints normalizes the first face with getAllTextureCoordChanged, picks 25 points
 * with getSFaceTextureCoord and stores them as the 50-float faceTextureCoords array.
 * setsFaceTextureCoord stores such an array directly. onInit looks up the uniform handles,
 * onInitialized applies the strength given to the constructor, and applyLandmarkUniforms uploads
 * the points and the mapped strength. setDelevel turns a 0 to 1 strength into the shader's
 * delevel, so a larger input gives a stronger pull.
 */
package com.elriren.makeup.filters.single;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.util.Log;

import com.elriren.gpuimage.FilterChain;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hands a pass-through vertex shader and SFACE_FRAGMENT_SHADER to FilterChain, and hooks onInit,
 * onInitialized and applyLandmarkUniforms to feed the shader's uniforms.
 */
public class SFaceFilter extends FilterChain {
    /**
     * The shader scales coordinates by 720 by 1280 so distances are not squeezed by aspect. It
     * takes faceWidth as the distance between location0 and location1 and pulls location13 to
     * location18, location21 and location22 toward location9. faceStretch caps each move at radius
     * and weights it by (1 - distance/radius) squared, which is zero beyond radius. With location0
     * at (0.4, 0.5) and location1 at (0.6, 0.5), faceWidth is 144 and the first radius is 216, and
     * a pixel 108 from an origin gets a quarter of the move. Each pixel samples at its coordinate
     * minus the summed moves, so content near each origin shifts toward its target.
     */
    public static final String SFACE_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying lowp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform lowp vec2 location0; // p_eyeRight\n" +
            "uniform lowp vec2 location1; // p_eyeLeft\n" +
            "uniform lowp vec2 location2; // p_browRight\n" +
            "uniform lowp vec2 location3; // p_browLeft\n" +
            "uniform lowp vec2 location4; // p_noseTip\n" +
            "uniform lowp vec2 location5; // p_noseLeg\n" +
            "uniform lowp vec2 location6; // p_mouthRight\n" +
            "uniform lowp vec2 location7; // p_mouthLeft\n" +
            "uniform lowp vec2 location8; // p_mouthTop\n" +
            "uniform lowp vec2 location9; // p_mouthBottom\n" +
            "uniform lowp vec2 location10;// p_chin\n" +
            "uniform lowp vec2 location11;// p_faceRight1\n" +
            "uniform lowp vec2 location12;// p_faceLeft1\n" +
            "uniform lowp vec2 location13;// p_faceRight2\n" +
            "uniform lowp vec2 location14;// p_faceLeft2\n" +
            "uniform lowp vec2 location15;// p_faceRight3\n" +
            "uniform lowp vec2 location16;// p_faceLeft3\n" +
            "uniform lowp vec2 location17;// p_faceRight4\n" +
            "uniform lowp vec2 location18;// p_faceLeft4\n" +
            "uniform lowp vec2 location19;// p_faceRight5\n" +
            "uniform lowp vec2 location20;// p_faceLeft5\n" +
            "uniform lowp vec2 location21;// p_faceRight6\n" +
            "uniform lowp vec2 location22;// p_faceLeft6\n" +
            "uniform lowp vec2 location23;// p_faceRight7\n" +
            "uniform lowp vec2 location24;// p_faceLeft7\n" +
            "uniform float delevel;\n" +
            "uniform int m_orientation;\n" +
            "uniform bool isAndroid;\n" +
            "vec2 faceStretch(vec2 textureCoord, vec2 originPosition, vec2 targetPosition, float radius, float amp, float curve)\n" +
            "{\n" +
            "    vec2 direction = targetPosition - originPosition;\n" +
            "    float lengthA = length(direction);\n" +
            "    float lengthB = min(lengthA, radius);\n" +
            "    direction *= amp * lengthB / lengthA;\n" +
            "    float infect = distance(textureCoord, originPosition)/radius;\n" +
            "    infect = clamp(1.0-infect,0.0,1.0);\n" +
            "    infect = pow(infect, curve);\n" +
            "    return direction * infect;\n" +
            "}\n" +
            "void main(){\n" +
            "    gl_FragColor = texture2D(inputImageTexture,textureCoordinate);\n" +
            "    if(location0.x < 0.01 && location1.x < 0.01)\n" +
            "    {\n" +
            "        gl_FragColor = texture2D(inputImageTexture,textureCoordinate);\n" +
            "        return;\n" +
            "    }\n" +
            "    float x_axis = 720.0;\n" +
            "    float y_axis = 1280.0;\n" +
            "    vec2 textureCoord = vec2(textureCoordinate.x * x_axis, textureCoordinate.y * y_axis);\n" +
            "    float faceWidth = distance(vec2(location0.x * x_axis, location0.y * y_axis), vec2(location1.x * x_axis, location1.y * y_axis));\n" +
            "    vec2 centerPoint = vec2(location9.x * x_axis, location9.y * y_axis);\n" +
            "    vec2 centerPoint2 = vec2(location8.x * x_axis, location8.y * y_axis);\n" +
            "    vec2 targetLeft = vec2(location12.x * x_axis, location10.y * y_axis);\n" +
            "    vec2 targetRight = vec2(location11.x * x_axis, location10.y * y_axis);\n" +
            "    vec2 targetLeft0 = vec2(location12.x * x_axis, location10.y * y_axis);\n" +
            "    vec2 targetRight0 = vec2(location11.x * x_axis, location10.y * y_axis);\n" +
            "    float radius = 100.0;\n" +
            "    float amp = 1.0;\n" +
            "    float defloat = delevel;\n" +
            "    radius = faceWidth*1.5;\n" +
            "    vec2 faceLeft5 = vec2(location18.x*x_axis, location18.y*y_axis);\n" +
            "    targetLeft = centerPoint + (faceLeft5 - centerPoint) * (0.8 + 0.02 * defloat);\n" +
            "    vec2 vectorfaceLeft5 = faceStretch(textureCoord, faceLeft5, targetLeft, radius, amp, 2.0);\n" +
            "    vec2 faceRight5 = vec2(location17.x*x_axis, location17.y*y_axis);\n" +
            "    targetRight = centerPoint + (faceRight5 - centerPoint) * (0.8 + 0.02 * defloat);\n" +
            "    vec2 vectorfaceRight5 = faceStretch(textureCoord, faceRight5, targetRight, radius, amp, 2.0);\n" +
            "    vec2 faceLeft54 = vec2(location14.x*x_axis, location14.y*y_axis);\n" +
            "    targetLeft = centerPoint + (faceLeft54 - centerPoint) * (0.93 + 0.007 * defloat);\n" +
            "    vec2 vectorfaceLeft54 = faceStretch(textureCoord, faceLeft54, targetLeft, radius, amp, 2.0);\n" +
            "    vec2 faceRight54 = vec2(location13.x*x_axis, location13.y*y_axis);\n" +
            "    targetRight = centerPoint + (faceRight54 - centerPoint) * (0.93 + 0.007 * defloat);\n" +
            "    vec2 vectorfaceRight54 = faceStretch(textureCoord, faceRight54, targetRight, radius, amp, 2.0);\n" +
            "    radius = faceWidth*2.0;\n" +
            "    vec2 faceLeftplus16 = vec2(location16.x*x_axis, location16.y*y_axis);\n" +
            "    targetLeft = centerPoint + (faceLeftplus16 - centerPoint) * (0.9 + 0.01 * defloat);\n" +
            "    vec2 vectorfaceLeftplus16 = faceStretch(textureCoord, faceLeftplus16, targetLeft, radius, amp, 2.0);\n" +
            "    vec2 faceRightplus15 = vec2(location15.x*x_axis, location15.y*y_axis);\n" +
            "    targetRight = centerPoint + (faceRightplus15 - centerPoint) * (0.9 + 0.01 * defloat);\n" +
            "    vec2 vectorfaceRightplus15 = faceStretch(textureCoord, faceRightplus15, targetRight, radius, amp,2.0);\n" +
            "    radius = faceWidth*1.3;\n" +
            "    vec2 faceLeftplus7 = vec2(location22.x*x_axis, location22.y*y_axis);\n" +
            "    targetLeft = centerPoint + (faceLeftplus7 - centerPoint) * (0.75 + 0.025 * defloat);\n" +
            "    vec2 vectorfaceLeftplus7 = faceStretch(textureCoord, faceLeftplus7, targetLeft, radius, amp, 2.0);\n" +
            "    vec2 faceRightplus7 = vec2(location21.x*x_axis, location21.y*y_axis);\n" +
            "    targetRight = centerPoint + (faceRightplus7 - centerPoint) * (0.75 + 0.025 * defloat);\n" +
            "    vec2 vectorfaceRightplus7 = faceStretch(textureCoord, faceRightplus7, targetRight, radius, amp,2.0);\n" +
            "    vec2 textureCoord_new = textureCoord - vectorfaceLeft5;\n" +
            "    textureCoord_new = textureCoord_new - vectorfaceRight5;\n" +
            "    textureCoord_new = textureCoord_new - vectorfaceLeftplus16;\n" +
            "    textureCoord_new = textureCoord_new - vectorfaceRightplus15;\n" +
            "    textureCoord_new = textureCoord_new - vectorfaceLeft54;\n" +
            "    textureCoord_new = textureCoord_new - vectorfaceRight54;\n" +
            "    textureCoord_new = textureCoord_new - vectorfaceLeftplus7;\n" +
            "    textureCoord_new = textureCoord_new - vectorfaceRightplus7;\n" +
            "    vec2 coordUse = vec2(textureCoord_new.x / x_axis, textureCoord_new.y / y_axis);\n" +
            "    gl_FragColor = texture2D(inputImageTexture,coordUse);" +
            "}";
    /**
     * Uniform handles filled by onInit, one per locationN uniform and named after the shader's
     * landmark labels. The handles from eyeRightLocation on follow the same scheme.
     */
    private int faceLeft2Location;
    private int faceRight3Location;
    private int faceLeft3Location;
    private int faceRight4Location;
    private int faceLeft4Location;
    private int faceRight5Location;
    private int faceLeft5Location;
    private int faceRight6Location;
    private int faceLeft6Location;
    private int faceRight7Location;
    private int faceLeft7Location;

    /**
     * Holds 50 floats, one x/y pair for each of the uniforms location0 through location24, in that
     * order. Until a face arrives all are 0, which the shader takes as no face.
     */
    private float[] faceTextureCoords = new float[50];

    /**
     * The value uploaded as delevel, in the range 0 to 9. The shader sets each target to location9
     * + (point - location9) * factor, using 0.8 + 0.02d for location17/18 (radius 1.5 faceWidth),
     * 0.93 + 0.007d for location13/14 (1.5), 0.9 + 0.01d for location15/16 (2.0) and 0.75 + 0.025d
     * for location21/22 (1.3). At d = 0 the factors are 0.8, 0.93, 0.9 and 0.75, the strongest
     * pull, and at d = 9 they are 0.98, 0.993, 0.99 and 0.975.
     */
    private float mappedDelevel;
    private int delevelLocation;
    private int eyeRightLocation;
    private int eyeLeftLocation;
    private int browRightLocation;
    private int browLeftLocation;
    private int noseTipLocation;
    private int noseLegLocation;
    private int mouthRightLocation;
    private int mouthLeftLocation;
    private int mouthTopLocation;
    private int mouthBottomLocation;
    private int chinLocation;
    private int faceRight1Location;
    private int faceLeft1Location;
    private int faceRight2Location;
    /**
     * Bounds that interpolate maps the 0 to 100 percent onto, giving the range of mappedDelevel.
     */
    private float delevelMin = 0f;
    private float delevelMax = 9f;
    /**
     * The strength in 0 to 1 once setDelevel has run. Before that it holds the constructor
     * argument unclamped.
     */
    private float inputDelevel;


    /**
     * Strength 0.15 maps to delevel 7.65, a mild pull with factors 0.953, 0.98355, 0.9765 and
     * 0.94125.
     */
    public SFaceFilter() {
        this(0.15f);
    }

    /**
     * The vertex shader copies position and the texture coordinate through unchanged. The strength
     * is only stored here and is clamped and applied when onInitialized calls setDelevel.
     */
    public SFaceFilter(float inputDelevel) {
        super("" +
                "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}",
                SFACE_FRAGMENT_SHADER);
        this.inputDelevel = inputDelevel;
    }

    /**
     * Keeps the caller's array itself, so later writes to it reach the next upload. It must hold
     * at least 50 floats, x then y for location0 through location24, since applyLandmarkUniforms
     * reads indices 0 to 49.
     */
    public void setsFaceTextureCoord(float[] faceTextureCoord) {
        faceTextureCoords = faceTextureCoord;
    }

    /**
     * Only facePoints[0] is used, so any further faces are ignored. width and height are the frame
     * size the points are measured in and serve as the divisors for normalization.
     */
    public void setFaceLandmarkPoints(PointF[][] facePoints, int width, int height, boolean isFrontCamera) {
        // Copies the first face into the ArrayList form that getAllTextureCoordChanged takes.
        ArrayList<PointF> landmarks = new ArrayList<PointF>(Arrays.asList(facePoints[0]));
        float[][] textureCoords = SFaceFilter.getAllTextureCoordChanged(landmarks, width, height,
                isFrontCamera);
        // Replaces the array reference, and the new points are sent on the next
        // applyLandmarkUniforms call.
        faceTextureCoords = SFaceFilter.getSFaceTextureCoord(textureCoords);
    }

    @Override
    public void onInit() {
        // The lookups below come after super.onInit because they query the program that getProgram
        // returns.
        super.onInit();
        // Each handle pairs with faceTextureCoords entries 2k and 2k+1 for uniform locationk, and
        // the trailing numbers count from 1.
        eyeRightLocation = GLES20.glGetUniformLocation(getProgram(), "location0"); // 1
        eyeLeftLocation = GLES20.glGetUniformLocation(getProgram(), "location1"); // 2
        browRightLocation = GLES20.glGetUniformLocation(getProgram(), "location2"); // 3
        browLeftLocation = GLES20.glGetUniformLocation(getProgram(), "location3"); // 4
        noseTipLocation = GLES20.glGetUniformLocation(getProgram(), "location4"); // 5
        noseLegLocation = GLES20.glGetUniformLocation(getProgram(), "location5"); // 6
        mouthRightLocation = GLES20.glGetUniformLocation(getProgram(), "location6"); // 7
        mouthLeftLocation = GLES20.glGetUniformLocation(getProgram(), "location7"); // 8
        mouthTopLocation = GLES20.glGetUniformLocation(getProgram(), "location8"); // 9
        mouthBottomLocation = GLES20.glGetUniformLocation(getProgram(), "location9"); // 10
        chinLocation = GLES20.glGetUniformLocation(getProgram(), "location10"); // 11
        faceRight1Location = GLES20.glGetUniformLocation(getProgram(), "location11"); // 12
        faceLeft1Location = GLES20.glGetUniformLocation(getProgram(), "location12"); // 13
        faceRight2Location = GLES20.glGetUniformLocation(getProgram(), "location13"); // 14
        faceLeft2Location = GLES20.glGetUniformLocation(getProgram(), "location14"); // 15
        faceRight3Location = GLES20.glGetUniformLocation(getProgram(), "location15"); // 16
        faceLeft3Location = GLES20.glGetUniformLocation(getProgram(), "location16"); // 17
        faceRight4Location = GLES20.glGetUniformLocation(getProgram(), "location17"); // 18
        faceLeft4Location = GLES20.glGetUniformLocation(getProgram(), "location18"); // 19
        faceRight5Location = GLES20.glGetUniformLocation(getProgram(), "location19"); // 20
        faceLeft5Location = GLES20.glGetUniformLocation(getProgram(), "location20"); // 21
        faceRight6Location = GLES20.glGetUniformLocation(getProgram(), "location21"); // 22
        faceLeft6Location = GLES20.glGetUniformLocation(getProgram(), "location22"); // 23
        faceRight7Location = GLES20.glGetUniformLocation(getProgram(), "location23"); // 24
        faceLeft7Location = GLES20.glGetUniformLocation(getProgram(), "location24"); // 25
        delevelLocation = GLES20.glGetUniformLocation(getProgram(), "delevel");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        Log.e("Test878", "inputDelevel=" + inputDelevel);
        // Sends the stored strength through setDelevel, which clamps it, maps it and pushes the
        // result to the delevel uniform.
        setDelevel(inputDelevel);
    }

    public void setDelevel(float delevel) {
        // Clamps the input to 0 to 1. For example, 1.5 becomes 1.0 (delevel 0) and -0.2 becomes 0
        // (delevel 9).
        if (delevel > 1.0f) {
            delevel = 1.0f;
        }

        if (delevel < 0.f) {
            delevel = 0f;
        }
        inputDelevel = delevel;
        // Inverts the strength so that 1.0 gives delevel 0, the smallest factors and the strongest
        // pull. For example, 0.15 gives 0.85 and then 85 percent.
        float coefficient = (1.0f - delevel);

        mappedDelevel = interpolate(coefficient * 100.0f, delevelMin, delevelMax);
        setFloat(delevelLocation, mappedDelevel);
    }

    /**
     * Linear map from a 0 to 100 percent onto start..end. For example, (9 - 0) * 85 / 100 + 0 =
     * 7.65.
     */
    protected float interpolate(float percent, float start, float end) {
        return (end - start) * percent / 100f + start;
    }

    @Override
    protected void applyLandmarkUniforms() {
        // Uploads each x/y pair to its locationk uniform, then delevel, so the shader sees the
        // latest points and strength together.
        super.applyLandmarkUniforms();
        GLES20.glUniform2f(eyeRightLocation, faceTextureCoords[0], faceTextureCoords[1]);
        GLES20.glUniform2f(eyeLeftLocation, faceTextureCoords[2], faceTextureCoords[3]);
        GLES20.glUniform2f(browRightLocation, faceTextureCoords[4], faceTextureCoords[5]);
        GLES20.glUniform2f(browLeftLocation, faceTextureCoords[6], faceTextureCoords[7]);
        GLES20.glUniform2f(noseTipLocation, faceTextureCoords[8], faceTextureCoords[9]);
        GLES20.glUniform2f(noseLegLocation, faceTextureCoords[10], faceTextureCoords[11]);
        GLES20.glUniform2f(mouthRightLocation, faceTextureCoords[12], faceTextureCoords[13]);
        GLES20.glUniform2f(mouthLeftLocation, faceTextureCoords[14], faceTextureCoords[15]);
        GLES20.glUniform2f(mouthTopLocation, faceTextureCoords[16], faceTextureCoords[17]);
        GLES20.glUniform2f(mouthBottomLocation, faceTextureCoords[18], faceTextureCoords[19]);
        GLES20.glUniform2f(chinLocation, faceTextureCoords[20], faceTextureCoords[21]);
        GLES20.glUniform2f(faceRight1Location, faceTextureCoords[22], faceTextureCoords[23]);
        GLES20.glUniform2f(faceLeft1Location, faceTextureCoords[24], faceTextureCoords[25]);
        GLES20.glUniform2f(faceRight2Location, faceTextureCoords[26], faceTextureCoords[27]);
        GLES20.glUniform2f(faceLeft2Location, faceTextureCoords[28], faceTextureCoords[29]);
        GLES20.glUniform2f(faceRight3Location, faceTextureCoords[30], faceTextureCoords[31]);
        GLES20.glUniform2f(faceLeft3Location, faceTextureCoords[32], faceTextureCoords[33]);
        GLES20.glUniform2f(faceRight4Location, faceTextureCoords[34], faceTextureCoords[35]);
        GLES20.glUniform2f(faceLeft4Location, faceTextureCoords[36], faceTextureCoords[37]);
        GLES20.glUniform2f(faceRight5Location, faceTextureCoords[38], faceTextureCoords[39]);
        GLES20.glUniform2f(faceLeft5Location, faceTextureCoords[40], faceTextureCoords[41]);
        GLES20.glUniform2f(faceRight6Location, faceTextureCoords[42], faceTextureCoords[43]);
        GLES20.glUniform2f(faceLeft6Location, faceTextureCoords[44], faceTextureCoords[45]);
        GLES20.glUniform2f(faceRight7Location, faceTextureCoords[46], faceTextureCoords[47]);
        GLES20.glUniform2f(faceLeft7Location, faceTextureCoords[48], faceTextureCoords[49]);
        GLES20.glUniform1f(delevelLocation, mappedDelevel);
        Log.i("jdoe", "position is " + faceTextureCoords[1]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Turns pixel points into 0 to 1 coordinates. Row 0 of the result holds every x / width and
     * row 1 holds every 1 - y / height. For example, (360, 320) in a 720 by 1280 frame becomes
     * (0.5, 0.75). isFront does not affect the result.
     */
    public static float[][] getAllTextureCoordChanged(ArrayList<PointF> sFacePointList, int width, int height,
                                                      boolean isFront) {
        // The 2 by 2 start is replaced by the xs and ys arrays, and for an empty list both rows
        // come back with length 0.
        float[][] coords = new float[2][2];
        float[] xs = new float[sFacePointList.size()];
        float[] ys = new float[sFacePointList.size()];


        if (sFacePointList != null || sFacePointList.size() != 0) {
            for (int i = 0; i < sFacePointList.size(); i++) {
                float x = sFacePointList.get(i).x;
                float y = sFacePointList.get(i).y;
                xs[i] = x / width;
                // Flips y so that 0 maps to 1.0 and height maps to 0.
                ys[i] = 1.0f - y / height;
            }
            coords[0] = xs;

            coords[1] = ys;
        }

        return coords;

    }

    /**
     * Picks the landmark points used by the shader, as x/y pairs in uniform order.
     */
    public static float[] getSFaceTextureCoord(float[][] faceFeature) {
        // Reads the same index from row 0 (x) and row 1 (y) for each of 25 points, giving 50
        // floats in location0 to location24 order.
        float[] sFaceTextureCoord = null;
        if (faceFeature != null || faceFeature.length != 0) {
            // The highest index read is 93, so each row needs at least 94 entries, and a shorter
            // row throws ArrayIndexOutOfBoundsException.
            sFaceTextureCoord = new float[]{faceFeature[0][77], faceFeature[1][77], // 点0
                    faceFeature[0][74], faceFeature[1][74], // 点1
                    faceFeature[0][41], faceFeature[1][41],
                    faceFeature[0][34], faceFeature[1][34],
                    faceFeature[0][46], faceFeature[1][46], // 点4
                    faceFeature[0][45], faceFeature[1][45], // 点5
                    faceFeature[0][90], faceFeature[1][90],
                    faceFeature[0][84], faceFeature[1][84],
                    // mouth
                    faceFeature[0][87], faceFeature[1][87],
                    faceFeature[0][93], faceFeature[1][93], // 点9
                    faceFeature[0][16], faceFeature[1][16], //点10
                    // big face
                    faceFeature[0][30], faceFeature[1][30],
                    faceFeature[0][2], faceFeature[1][2],
                    faceFeature[0][28], faceFeature[1][28],
                    faceFeature[0][4], faceFeature[1][4],
                    faceFeature[0][26], faceFeature[1][26],
                    faceFeature[0][6], faceFeature[1][6],
                    faceFeature[0][22], faceFeature[1][22],
                    faceFeature[0][10], faceFeature[1][10],
                    faceFeature[0][21], faceFeature[1][21],
                    faceFeature[0][11], faceFeature[1][11], // 点20
                    faceFeature[0][20], faceFeature[1][20], // 点21
                    faceFeature[0][12], faceFeature[1][12],
                    faceFeature[0][18], faceFeature[1][18],
                    faceFeature[0][14], faceFeature[1][14],
            };
        }
        return sFaceTextureCoord;
    }

    /**
     * Returns the last clamped strength, or the raw constructor value if setDelevel has not yet
     * run.
     */
    public float getInputDelevel() {
        return inputDelevel;
    }
}
