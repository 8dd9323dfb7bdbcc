/*
 * Holds one set of face adjustment settings: an int level and four float strengths. They sit in
 * public fields that the getters and setters read and write directly, so either route sees the
 * same values. Subclasses override apply to build a result bitmap from an input bitmap and an
 * array of points.
 */
package com.elriren.a1986;

import android.graphics.Bitmap;
import android.graphics.PointF;

public abstract class FaceFilter {
    /**
     * 美颜程度
     */
    public int level;
    /**
     * 磨皮
     */
    public float smoothness;
    /**
     * 美白
     */
    public float whitening;
    /**
     * 纤脸
     */
    public float slimness;
    /**
     * 大眼
     */
    public float eyeEnlarge;


    /**
     * Leaves level at 0 and every strength at 0.0f.
     */
    public FaceFilter(){}

    /**
     * Stores the values as given; neither this constructor nor the setters enforce any range.
     */
    public FaceFilter(int level, float smoothness, float whitening, float slimness, float eyeEnlarge){
        this.level = level;
        this.smoothness = smoothness;
        this.whitening = whitening;
        this.slimness = slimness;
        this.eyeEnlarge = eyeEnlarge;
    }
    /**
     * 应用
     */
    public Bitmap apply(Bitmap bitmap, PointF[] points) {
        // The base behaviour returns null, so a subclass must override this to produce a bitmap.
        return null;
    }

    public int getLevel(){
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public float getSmoothness() {
        return smoothness;
    }

    public void setSmoothness(float smoothness) {
        this.smoothness = smoothness;
    }

    public float getWhitening() {
        return whitening;
    }

    public void setWhitening(float whitening) {
        this.whitening = whitening;
    }

    public float getSlimness() {
        return slimness;
    }

    public void setSlimness(float slimness) {
        this.slimness = slimness;
    }

    public float getEyeEnlarge() {
        return eyeEnlarge;
    }

    public void setEyeEnlarge(float eyeEnlarge) {
        this.eyeEnlarge = eyeEnlarge;
    }
}
