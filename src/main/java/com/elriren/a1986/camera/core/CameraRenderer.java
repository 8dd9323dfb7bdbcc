/*
 * Extends GLSurfaceView.Renderer with the controls a camera preview needs: the filter chain,
 * effect and image filters, mirroring, still images and capture. GLRenderer is the implementation
 * the views construct, passing it the camera device and a FilterChain. The views hand it to a
 * GLSurfaceView and then forward most of their calls to it. release and resumeRendering are called
 * right after the GL view's onPause and onResume.
 */
package com.elriren.a1986.camera.core;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.elriren.a1986.camera.ads.omoshiroilib.filter.base.FilterParam;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.base.RenderSurface;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.EffectCallback;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ImageFilter;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.PhotoEffect;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.PhotoEffectListener;
import com.elriren.a1986.camera.ads.omoshiroilib.media.capture.callback.CaptureCallback;
import com.elriren.a1986.camera.ads.omoshiroilib.util.GLUtil;
import com.elriren.a1986.camera.ads.omoshiroilib.glessential.GLRenderer;
import com.elriren.gpuimage.FilterChain;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public interface CameraRenderer extends GLSurfaceView.Renderer {
    /**
     * The views set this surface's size from the camera's size callback, on the UI thread.
     */
    RenderSurface getRenderSurface();
    Boolean isInitialized();
    void setFilterChain(FilterChain filterChain);
    /**
     * CameraPreviewImpl.queueEvent forwards its runnables here.
     */
    void queueRunnable(Runnable runnable);
    void setEnabled(Boolean enabled);
    void takePicture();
    void setPreviewSize(int rawWidth, int rawHeight);
    void setGLCallback(GLUtil.GLCallback callback);
    void release();
    void requestRender();
    void setFilterType(int filterType);
    /**
     * The scale is the filter's intensity in percent.
     */
    void setFilterParam(FilterParam filterParam, int scale);
    void setCaptureCallback(CaptureCallback captureCallback);
    boolean isPreviewing();
    void resumeRendering();
    /**
     * Called by CameraPreviewImpl.clearRenderer and CameraViewImpl.stopRendering.
     */
    void clearFilters();

    void setFilterIntensity(float intensity);
    void setEffectFilter(ArtAndSootItem item);
    void setEffectFilterIntensity(ArtAndSootItem item, float intensity);
    void setPhotoEffect(PhotoEffect effect);
    void setImageFilter(ImageFilter imageFilter);
    void setEffectCallback(EffectCallback callback);
    void setPhotoEffectListener(PhotoEffectListener listener);
    void setMirrored(boolean mirrored);
    /**
     * CameraViewImpl passes false for recycle and keeps its own reference to the bitmap.
     */
    void setImage(Bitmap imageBitmap, boolean recycle);
    void setEffectParams(int type, Object extras, Object bindingResources);
    void startRendering();
    void setGLRendererListener(GLRenderer.GLRendererListener listener);
    /**
     * CameraViewImpl.clearImage calls this before dropping its bitmap reference.
     */
    void resetRenderer();

    @Override
    void onDrawFrame(GL10 gl);

    @Override
    void onSurfaceChanged(GL10 gl, int width, int height);

    @Override
    void onSurfaceCreated(GL10 gl, EGLConfig config);
}
