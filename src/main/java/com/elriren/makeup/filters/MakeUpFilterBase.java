/*
 * Base GPU filter for face makeup that draws a textured mesh built from face landmarks through an
 * MVP matrix, and can also sample a lookup-table texture. Callers store landmarks with
 * setFaceLandmarkPoints, then setCubeAndTextureBuffers turns a point array into vertex, texture
 * and flipped texture buffers and sets the vertex count. onInit fetches uniform locations and
 * re-queues a pending LUT upload. onDraw runs queued GL tasks and binds position and coordinate
 * attributes, then applyUniforms pushes intensity, LUT, matrix and grid uniforms, and drawVertices
 * draws a triangle strip. setScreen switches on a grid mode in which applyUniforms steps to the
 * next cell every frameInterval frames.
 */
package com.elriren.makeup.filters;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES20;

import com.elriren.util.MatrixUtils;
import com.elriren.face.FaceMeshUtils;
import com.elriren.face.PointTransformUtils;
import com.elriren.gpuimage.FilterChain;
import com.elriren.gpuimage.TwoInputFilter;
import com.elriren.gpuimage.OpenGlUtils;
import com.elriren.makeup.filters.single.NormalFilter;
import com.elriren.makeup.filters.util.DataBuffer;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public class MakeUpFilterBase extends TwoInputFilter
{
    private int widthLocation;
    private int heightLocation;
    private  int indexRowLocation;
    private  int indexColumnLocation;
    private  int lutSizeLocation;

    private  int lutWidthLocation;
    private  int mvpMatrixLocation;



    /**
     * Filter that MakeupFilterGroupBase draws before this one to copy the input texture into the
     * current target; set through setNormalFilter or initNormalFilter.
     */
    private FilterChain normalFilter;
    //FACE
    protected FloatBuffer cubeBuffer = null;
    /**
     * Filled only by setCubeAndTextureBuffers; getCubeBuffer with getTextureBufferFlip is the pair
     * the group passes to onDraw.
     */
    protected FloatBuffer textureBuffer = null;
    protected FloatBuffer textureBufferFlip = null;
    /**
     * Four vertices make one quad as a strip; setCubeAndTextureBuffers replaces this with the
     * landmark count.
     */
    protected int vnums = 4; //number of vertices drawn

    protected int intensityLocation;
    protected float intensity;
    protected int makeupType;


    /**
     * Indexed by face, then point; only face 0 is read, and setCubeAndTextureBuffers does nothing
     * while this is null or empty.
     */
    protected PointF[][] faceLandmarkPoints;

    protected int lutLocation;
    protected Bitmap lutBitmap;
    /**
     * Stays NO_TEXTURE until the queued upload runs; applyUniforms binds the LUT only after that.
     */
    protected int lutTextureId = NO_TEXTURE;


    protected float intensityFactor;
    protected int lutIndex;


    /**
     * Must stay at least 1, because applyUniforms takes frameCount modulo this value and integer
     * modulo by 0 throws ArithmeticException.
     */
    protected int frameInterval=1;//每间隔frameInterval帧更新列*行块， frameInterval>=1,
    private int frameCount;//帧计数，偶尔更新；
    private  int currentIndexRow;
    private  int currentIndexColumn;
    /**
     * Grid size read by applyUniforms: element 1 is the divisor for the cell index and for width,
     * element 0 gives height; setScreen keeps the caller's array by reference.
     */
    private  float[] screenSize;
    private boolean screenReady;
    private int screenCounter=0;
    /**
     * 4x4 matrix passed untransposed to uMVPMatrix on every applyUniforms; filled in onInit and by
     * setProjectionMatrix.
     */
    private float[] projectionMatrix=new float[16];



    public MakeUpFilterBase()
    {
        super(VERTEX_SHADER, LIPS_CLOSE_FRAGMENT,1);

    }

    public MakeUpFilterBase(String fragmentShader)
    {
        super(VERTEX_SHADER, fragmentShader,1);

    }

    // the int value itself is ignored
    public MakeUpFilterBase(String fragmentShader, int shaderVariant)
    {
        // Declares the same attributes and uniforms as VERTEX_SHADER, so the locations fetched in
        // onInit apply to either vertex shader.
        super("attribute vec4 position;\n" +
                "uniform mat4 uMVPMatrix;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                "attribute vec4 inputTextureCoordinate2;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                "varying vec2 textureCoordinate2;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position =uMVPMatrix * position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
                "}", fragmentShader,1);

    }

    public MakeUpFilterBase(String vertexShader, String fragmentShader)
    {
        super(vertexShader, fragmentShader,1);

    }
    public PointF[][] getFaceLandmarkPoints() {
        return faceLandmarkPoints;
    }

    /**
     * Only stores the array; imageW, imageH and isFront are not read here, and the mesh buffers
     * change only through setCubeAndTextureBuffers.
     */
    public void setFaceLandmarkPoints(PointF[][] facepoints, int imageW, int imageH, boolean isFront)
    {
        this.faceLandmarkPoints = facepoints;

    }


    protected   static final String VERTEX_SHADER ="attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "attribute vec4 inputTextureCoordinate2;\n" +
            " \n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "uniform mat4 uMVPMatrix; \n"+
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = uMVPMatrix * position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
            "}";

    public static final String LIPS_CLOSE_FRAGMENT = "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform lowp float intensity;\n" +
            "void main() {" +
            "highp vec4 mycolors = texture2D(inputImageTexture,textureCoordinate); \n" +
            "mycolors.r = 0.5; \n" +
            "gl_FragColor = mycolors;\n" +
            "}";




    /**
     * Copies face 0's points into a new list, so edits to the list leave the array untouched; null
     * when no face is stored.
     */
    public ArrayList<PointF> getLandmarkPointList(){
        if(faceLandmarkPoints!=null&&faceLandmarkPoints.length>0){
            return new ArrayList<PointF>(Arrays.asList(faceLandmarkPoints[0]));
        }else{
            return null;
        }
    }
    /**
     * The guard tests the stored faceLandmarkPoints, not landmarkPoints, so setFaceLandmarkPoints
     * must run first; each point becomes one strip vertex, and all three buffers come from the
     * same points in the same order, so vertex i pairs with texture coordinate i.
     */
    public void setCubeAndTextureBuffers(PointF[] landmarkPoints ,int w ,int h,boolean isFront)
    {

        if(faceLandmarkPoints!=null&&faceLandmarkPoints.length>0){
            setVnums(landmarkPoints.length);
            float[][] squareVertices = null ;
            float[][] textureVertices = null ;
            float[][] textureVerticesFlip = null;
            if(isFront){
                 squareVertices = PointTransformUtils.toCubeCoords(landmarkPoints,w,h) ;
                textureVertices =  PointTransformUtils.toTextureCoords(landmarkPoints, w, h) ;
                textureVerticesFlip = PointTransformUtils.toFlippedTextureCoords(landmarkPoints, w, h);
            }else{
               squareVertices = PointTransformUtils.toCubeCoords(landmarkPoints,w,h) ;
               textureVertices =  PointTransformUtils.toTextureCoords(landmarkPoints, w, h) ;
                textureVerticesFlip = PointTransformUtils.toFlippedTextureCoords(landmarkPoints, w, h);
            }

            cubeBuffer = DataBuffer.createFloatBuffer(FaceMeshUtils.flatten(squareVertices)) ;
            textureBuffer = DataBuffer.createFloatBuffer(FaceMeshUtils.flatten(textureVertices));
            textureBufferFlip = DataBuffer.createFloatBuffer(FaceMeshUtils.flatten(textureVerticesFlip));
        }

    }

    @Override
    public void onInit()
    {
        super.onInit();

        // A name the shader lacks gives -1, and OpenGL ignores glUniform calls at -1, so fragment
        // shaders without intensity or a LUT still draw.
        intensityLocation = GLES20.glGetUniformLocation(getProgram(), "intensity");
        lutLocation = GLES20.glGetUniformLocation(getProgram(), "inputImageTextureLut");
        mvpMatrixLocation = GLES20.glGetUniformLocation(getProgram(), "uMVPMatrix");
        // Re-queues the upload for a bitmap set before the program existed.
        if(lutBitmap!=null&& !lutBitmap.isRecycled())
            setLutBitmap(lutBitmap);
        // Grid uniforms are looked up only if setScreen supplied a valid size before init.
        if(isScreenSizeValid()){
            widthLocation = GLES20.glGetUniformLocation(getProgram(),"width");
            indexRowLocation=GLES20.glGetUniformLocation(getProgram(),"indexrow");
            heightLocation = GLES20.glGetUniformLocation(getProgram(),"hight");
            indexColumnLocation = GLES20.glGetUniformLocation(getProgram(),"indexcolumn");
       }
        MatrixUtils.buildProjection(1,1,1,1,projectionMatrix);


    }

    public void setLutBitmap(final Bitmap bitmap){
        // Null clears the stored bitmap, while a recycled bitmap is ignored and leaves the
        // previous one in place; the upload goes through runOnDraw so it happens on the GL thread
        // during the next onDraw.
        if(bitmap==null||!bitmap.isRecycled()){
            lutBitmap=bitmap;
            if(lutBitmap!=null) {
                runOnDraw(new Runnable()
                {
                    @Override
                    public void run() {

                    // Upload runs on the GL thread and only once, while lutTextureId is still
                    // NO_TEXTURE; a later bitmap is stored but not uploaded.
                    if(lutTextureId == NO_TEXTURE &&bitmap!=null&& !bitmap.isRecycled()){
                        // The same unit that applyUniforms binds the LUT to and passes as sampler
                        // index 4.
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
                        lutTextureId = OpenGlUtils.loadTexture(bitmap,NO_TEXTURE, false);
                    }
                    }
                });
            }
        }

    }
    @Override
    protected void applyUniforms() {
        super.applyUniforms();
        GLES20.glUniform1f(intensityLocation, intensity);

        // Skipped until the queued upload has produced a texture id.
        if (lutTextureId != NO_TEXTURE)
        {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lutTextureId);
            GLES20.glUniform1i(lutLocation, 4);
        }

        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, projectionMatrix, 0);

        if(isScreenSizeValid()){
            frameCount++;
            // Example with screenSize {2, 3}: the counter runs 0 to 5, so counter 4 gives column
            // 4/3 = 1, row 4%3 = 1, width 1/3 and height 1/2; after 5 it wraps to 0, and with
            // frameInterval 2 each cell's values stay in the program for two frames.
            if(frameCount%frameInterval==0){
                // Resets to 0 once every cell has been visited.
                if(screenCounter==screenSize[0]*screenSize[1]){
                    screenCounter=0;
                }
                currentIndexColumn=screenCounter/(int) screenSize[1];
                currentIndexRow=screenCounter%(int) screenSize[1];
                screenCounter++;
                GLES20.glUniform1f(widthLocation,1.0f/(int) screenSize[1]);
                GLES20.glUniform1f(heightLocation,1.0f/(int) screenSize[0]);
                GLES20.glUniform1f(indexRowLocation,currentIndexRow);
                GLES20.glUniform1f(indexColumnLocation,currentIndexColumn);
            }
        }

            }
/**
 * Overwrites the matrix built in onInit; it takes effect on the next applyUniforms.
 */
public void setProjectionMatrix(int left,int right,int top,int bottom){
    MatrixUtils.buildProjection(left,right,top,bottom,projectionMatrix);
}
    @Override
    public void onDraw(final int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer)
    {

        // The program is made current before pending tasks run, so queued tasks, including the LUT
        // upload, run with it in use.
        GLES20.glUseProgram(glProgId);

        runPendingOnDrawTasks();

        // Returns before touching attributes when onInit has not completed.
        if (!initialized) {

            return;

        }

        cubeBuffer.position(0);

        // Two floats per vertex, so the buffers must hold x,y pairs.
        GLES20.glVertexAttribPointer(glAttribPosition, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);

        GLES20.glEnableVertexAttribArray(glAttribPosition);



        textureBuffer.position(0) ;

        GLES20.glVertexAttribPointer(glAttribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);

        GLES20.glEnableVertexAttribArray(glAttribTextureCoordinate) ;

        if (textureId != NO_TEXTURE) {

            // The main image goes on unit 0 and the LUT on unit 4, so the two bindings do not
            // collide.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

            GLES20.glUniform1i(glUniformTexture, 0);

        }

        // Runs after the input texture is bound and before drawing, so an overriding subclass sees
        // the program in use.
        applyUniforms();



        drawVertices();

        GLES20.glDisableVertexAttribArray(glAttribPosition);

        GLES20.glDisableVertexAttribArray(glAttribTextureCoordinate);

        // Unbinds the 2D texture on whichever unit is active here; after a LUT bind that is unit
        // 4, so unit 0 keeps its binding.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, GLES20.GL_NONE);
    }
    /**
     * Overridable; draws vnums vertices from the start of the bound buffers, so vnums must not
     * exceed the vertex count they hold.
     */
    protected void drawVertices()
    {

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vnums);
    }
    public FloatBuffer getCubeBuffer() {
        return cubeBuffer;
    }
    public FloatBuffer getTextureBuffer() {
        return textureBuffer;
    }

    public FloatBuffer getTextureBufferFlip() {
        return textureBufferFlip;
    }

    public void setTexture2CoordinatesBuffer(ByteBuffer texture2CoordinatesBuffer) {
        this.texture2CoordinatesBuffer = texture2CoordinatesBuffer;
    }
    public void initNormalFilter(FilterChain filter){
             // Falls back to a new NormalFilter when given null; setNormalFilter stores null as
             // is.
             if(filter==null){
                 filter=new NormalFilter();
            }
            normalFilter=filter;

    }
    public FilterChain getNormalFilter() {
        return normalFilter;
    }

    public void setNormalFilter(FilterChain normalFilter) {
        this.normalFilter = normalFilter;
    }
    @Override
    public void setBitmap(Bitmap bitmap) {

        super.setBitmap(bitmap);
    }

    public int getVnums() {
        return vnums;
    }
    public void setVnums(int vnums) {
        this.vnums = vnums;
    }
    public float getIntensity() {
        return intensity;
    }
    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
    public int getMakeupType() {
        return makeupType;
    }
    public void setMakeupType(int makeupType) {
        this.makeupType = makeupType;
    }
    public float getIntensityFactor() {
        return intensityFactor;
    }
    public void setIntensityFactor(float intensityFactor) {
        this.intensityFactor = intensityFactor;
    }
    public void setScreen(float[] screensize){
        this.screenSize =screensize;
    }
    public float[] getScreen(){
        return screenSize;
    }

    /**
     * Element 1 must be nonzero because applyUniforms divides by it; a zero element 0 is rewritten
     * to 1 in the caller's array, which also makes height 1.
     */
    private boolean isScreenSizeValid() {
        if(screenSize!=null&&screenSize[1]!=0.0f){
           if(screenSize[0]==0.0f)screenSize[0]=1.0f;
            return true;
        }else{
            return false;
        }
    }

}
