/*
 * Interface for a GL camera preview that takes render requests, focus settings, filters and
 * effects, and pause or resume calls. In CameraPreviewImpl nearly every method passes straight
 * through to the renderer or the camera device.
 */
package com.elriren.a1986.camera.view;

import android.graphics.Rect;
import android.hardware.Camera;

import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.EffectCallback;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ImageFilter;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.PhotoEffect;
import com.elriren.a1986.camera.ads.omoshiroilib.media.capture.callback.CaptureCallback;
import com.elriren.gpuimage.FilterChain;

public interface CameraPreview {
    /**
     * In CameraPreviewImpl this asks the renderer to redraw, while requestRender below asks the GL
     * view.
     */
    void render(); //渲染
    void setAutoFocus(boolean value);  //自动对焦
    void setAutoFocusCallback(Camera.AutoFocusCallback autoFocusCallback);  //对焦回调
    void setFocusArea(Rect rect); //设置焦点区域
    boolean isPreviewing(); //是否预览
    void startPreview();    //开始预览
    void queueEvent(Runnable runnable); //处理渲染事件
    void setEffectCallback(EffectCallback effectCallback);  //特效回调
    void setEffectFilter(ArtAndSootItem artAndSootItem);    //设置特效Filter
    void setEffectFilterIntensity(ArtAndSootItem artAndSootItem,float value);   //设置特效Filter调节值
    void setImageFilter(ImageFilter imageFilter);   //设置图片Filter
    void setPhotoEffect(PhotoEffect photoEffect);   //照片特效
    void setFilterType(int filterType);             //设置CameraRenderer的ImageFilterType
    void setCaptureCallback(CaptureCallback captureCallback);
    /**
     * In CameraPreviewImpl these pause or resume the GL view and then release or resume the
     * renderer.
     */
    void pauseRendering();
    void resumeRendering();
    void setFilterChain(FilterChain filterChain);
    void setEffectIntensity(float value);   //设置特效强度
    void setMirrored(boolean mirrored);
    void clearRenderer();
    void requestRender();
}
