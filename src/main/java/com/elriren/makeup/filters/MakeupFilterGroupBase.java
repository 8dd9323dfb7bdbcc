/*
 * Filter group that runs a list of makeup filters in sequence, rendering each into a framebuffer
 * whose texture feeds the next. setFaceLandmarkPoints stores the face, image size and mirror flag
 * and can mark the mouth closed. onDraw then skips filters according to the watermark, mouth and
 * beauty flags and routes each remaining one through drawSingleFilter. Direct MakeUpFilterBase
 * subclasses and the watermark filter get a NormalFilter pass first and then draw with their own
 * mesh buffers, while other filters draw with buffers chosen by their position. addFilter keeps
 * the last list entry at the end, and removeFilter deletes by class name.
 */
package com.elriren.makeup.filters;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.util.Log;

import com.elriren.face.FaceLandmarkUtils;
import com.elriren.face.PointTransformUtils;
import com.elriren.gpuimage.FilterChain;
import com.elriren.gpuimage.FilterGroup;
import com.elriren.makeup.filters.single.BeautityFiltere;
import com.elriren.makeup.filters.single.LipsFilterClose;
import com.elriren.makeup.filters.single.LipsFilterLower;
import com.elriren.makeup.filters.single.LipsFilterUpper;
import com.elriren.makeup.filters.single.NormalFilter;
import com.elriren.makeup.filters.single.SuperBeautyFilter;
import com.elriren.makeup.filters.single.WaterMarkFilter;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MakeupFilterGroupBase extends FilterGroup
{

    protected PointF[][] faceLandmarkPoints=null;
    protected int imageWidth;
    protected int imageHeight;
    protected boolean mirror;
    private boolean showWaterMark=false;
    /**
     * Shared copy filter lent to each face or watermark filter; created in initFilters.
     */
    private FilterChain normalFilter ;
    protected int makeUpId;
    /**
     * Set true only through setMouthOpen; setFaceLandmarkPoints can only clear it.
     */
    protected boolean mouthOpen=false;
    /**
     * Chooses which of SuperBeautyFilter and BeautityFiltere onDraw keeps; the other is skipped.
     */
    protected boolean useSuperBeauty=true;
    public MakeupFilterGroupBase(List<FilterChain> filters) {
        super(filters);
    }
    public MakeupFilterGroupBase() {
        this(null);
    }

    public void setShowWaterMark(boolean showWaterMark) {
        this.showWaterMark = showWaterMark;
    }

    public PointF[][] getFaceLandmarkPoints() {
        return faceLandmarkPoints;
    }
    public void setFaceLandmarkPoints(PointF[][] facepoints, int imageW, int imageH, boolean isFront)
    {

        this.imageWidth=imageW;
        this.imageHeight=imageH;
        this.mirror=isFront;
        this.faceLandmarkPoints = facepoints;
        // Only the first face is used; getLandmarkPointList returns null when there are no faces,
        // so facepoints must hold at least one face.
        float[][] vertexCoord = PointTransformUtils.toCubeCoords(FaceLandmarkUtils.getMouthPoints(getLandmarkPointList()), imageW,imageH);

        float upperLipX=vertexCoord[0][0];
        float upperLipY=vertexCoord[1][0];
        float lowerLipX=vertexCoord[0][1];
        float lowerLipY=vertexCoord[1][1];

        // The negated test also treats NaN as closed; lip y values of 0.50 and 0.52 differ by
        // 0.02, which is not above 0.03, so mouthOpen becomes false, while a larger gap leaves the
        // flag unchanged.
        if(!(Math.abs(upperLipY-lowerLipY)>0.03)){
            mouthOpen=false;
        }

    }
    /**
     * Returns a fresh copy of face 0's points, or null when no face is stored.
     */
    public ArrayList<PointF> getLandmarkPointList(){
        if(faceLandmarkPoints!=null&&faceLandmarkPoints.length>0){
            return new ArrayList<PointF>(Arrays.asList(faceLandmarkPoints[0]));
        }else{
            return null;
        }

    }


    @Override
    protected void initFilters(List<FilterChain> filters) {
        this.filters = filters ;
        // Created before the list check, so drawSingleFilter has a copy filter even when a list is
        // passed in.
        if(normalFilter ==null){
            normalFilter =new NormalFilter();
        }
        // Without a list, the same NormalFilter fills both slots, giving the group a first and a
        // last entry for addFilter to insert between.
        if (this.filters==null){
            this.filters=new ArrayList<FilterChain>() ;
            this.filters.add(normalFilter);
            this.filters.add(normalFilter);
        }
        updateMergedFilters() ;
    }
    @Override
    public void addFilter(FilterChain aFilter) {
        if (aFilter == null) {
            return ;
        }
        List<FilterChain> tempFilters = filters ;
        // Inserts before the last entry, so [N, N] plus A becomes [N, A, N]; an empty list gives
        // index -1 and throws IndexOutOfBoundsException.
        tempFilters.add( tempFilters.size()-1,aFilter) ;
        this.filters = tempFilters ;
        updateMergedFilters() ;
    }
    @Override
    public void updateMergedFilters() {
        super.updateMergedFilters();
    }


    private void drawSingleFilter(FilterChain singleFilter, int prePosition,
                                  FloatBuffer textureVertices,
                                  FloatBuffer textureCoordinates,int type
                                   ){
        // Matches only classes whose direct superclass is MakeUpFilterBase, not MakeUpFilterBase
        // itself or deeper subclasses; the watermark test also needs the exact class.
        boolean isFaceArObj =singleFilter.getClass().getSuperclass().equals(MakeUpFilterBase.class);
        boolean isWaterMark =singleFilter.getClass().equals(WaterMarkFilter.class);

        if(isFaceArObj||isWaterMark){
            Log.e("Test666"," 特殊渲染="+singleFilter.getClass());
            if(isFaceArObj){
                ((MakeUpFilterBase)singleFilter).setNormalFilter(normalFilter);
                ((MakeUpFilterBase)singleFilter).getNormalFilter().onDraw(prePosition,cubeBuffer,textureFlipBuffer);
                ((MakeUpFilterBase)singleFilter).setFaceLandmarkPoints(faceLandmarkPoints,imageWidth,imageHeight,mirror);
                // The normal pass copies prePosition into the bound target with the group's
                // buffers; then the landmarks are handed over and the filter draws its own mesh on
                // top.
                singleFilter.onDraw(prePosition, ((MakeUpFilterBase)singleFilter).getCubeBuffer(), ((MakeUpFilterBase)singleFilter).getTextureBufferFlip());
            }

            if(isWaterMark){
                WaterMarkFilter waterMarkFilterTemp=(WaterMarkFilter)singleFilter;
                waterMarkFilterTemp.setNormalFilter(normalFilter);
                waterMarkFilterTemp.getNormalFilter().onDraw(prePosition,cubeBuffer,textureFlipBuffer);
                // Same copy pass, then the watermark draws with its own cube and normal coordinate
                // buffers.
                waterMarkFilterTemp.onDraw(prePosition,waterMarkFilterTemp.getCubeBuffer(),waterMarkFilterTemp.getNormalBuffer());
            }

        }else{
            Log.e("Test666"," 正常渲染="+singleFilter.getClass());

               // Type 2 marks a middle filter and ignores the passed buffers in favour of the
               // group's cube and flipped texture buffers.
               if (type==2){
                      singleFilter.onDraw(prePosition,cubeBuffer,textureFlipBuffer);
                }else{
                      singleFilter.onDraw(prePosition,textureVertices,textureCoordinates);
                 }


        }

    }


    @Override
    public void onDraw(int previousTexture, FloatBuffer glCubeBuffer, FloatBuffer gLTextureBuffer) {

        runPendingOnDrawTasks();

        if (!isInitialized() || frameBuffers == null || frameBufferTextures == null) {
            return;
        }
        int size = mergedFilters.size();
        if (mergedFilters == null || mergedFilters.isEmpty()){
            return;
        }
        Log.e("Test666"," 滤镜总个位数="+mergedFilters.size());

        int previousTextureTemp = previousTexture;

        for (int i = 0; i < mergedFilters.size(); i++){
            FilterChain aFilter = mergedFilters.get(i) ;


            // A skipped filter leaves previousTextureTemp unchanged, so the next drawn filter
            // reads the last texture produced.
            if(aFilter.getClass().equals(WaterMarkFilter.class)&&!showWaterMark){
                continue;
            }

            // Upper and lower lip filters draw only while the mouth is open, and the close filter
            // only while it is shut.
            if((aFilter.getClass().equals(LipsFilterUpper.class)||aFilter.getClass().equals(LipsFilterLower.class))&&!mouthOpen){
                continue;
            }
            if(aFilter.getClass().equals(LipsFilterClose.class)&&mouthOpen){
                continue;
            }

            if(useSuperBeauty&&aFilter.getClass().equals(BeautityFiltere.class)){
                continue;
            }
            if(!useSuperBeauty&&aFilter.getClass().equals(SuperBeautyFilter.class)){
                continue;
            }

            Log.e("Test666"," 滤镜详情="+aFilter.getClass()+"位置="+i);
            // The last index renders into whatever framebuffer is bound, which is 0 after earlier
            // passes unbind; every earlier index renders into frameBuffers[i], whose texture
            // becomes the next input.
            boolean isNotLast = i < mergedFilters.size() - 1;
            if (isNotLast) {
                try {
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
                    GLES20.glClearColor(0, 0, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The first filter uses the caller's buffers, the last index the group's flipped
            // texture buffer, and those between the group's unflipped one.
            if (i == 0) {
                drawSingleFilter(aFilter,previousTextureTemp,glCubeBuffer,gLTextureBuffer,0);
            } else if (i == size - 1) {
                drawSingleFilter(aFilter,previousTextureTemp,cubeBuffer,textureFlipBuffer,1);
            } else {
                drawSingleFilter(aFilter,previousTextureTemp,cubeBuffer,textureBuffer,2);
            }
            if (isNotLast) {
                try {
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    previousTextureTemp = frameBufferTextures[i] ;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Holds the last framebuffer texture produced, which is the input of the final index's
        // pass; that pass itself draws to framebuffer 0.
        makeUpId=previousTextureTemp;

    }


    public int getMakeUpID(){
        return makeUpId;
    }


    //滤镜单项移除：String className-滤镜全类名或全类名.class.toString
    public void removeFilter(String className, boolean isDestroy){
        // className may be either the getName form or the toString form with the class prefix;
        // each match is removed from both lists and destroyed.
        if(filters==null||filters.isEmpty())return;
        for (int i=0;i<filters.size();i++){
            FilterChain temp=filters.get(i);
            if(temp.getClass().getName().equals(className)||temp.getClass().toString().equals(className)){
                // Steps back after each removal, so the entry that moves into slot i is checked
                // too and a filter that fills two adjacent slots leaves both.
                filters.remove(temp);
                mergedFilters.remove(temp);
                temp.destroy();
                i--;
            }
        }
    }

    public boolean getMouthOpen() {
        return mouthOpen;
    }

    public void setMouthOpen(boolean mouthOpen) {
        this.mouthOpen = mouthOpen;
    }

}
