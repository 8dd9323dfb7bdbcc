/*
 * Builds a camera preview on a GLSurfaceView supplied by the caller. The constructor creates a
 * FilterChain, a CameraDeviceWrapper sized to the screen ratio and a GLRenderer bound to both,
 * then links the device back to the renderer. setGLSurfaceView must be called next to attach the
 * renderer; the view draws only on request, and render requests are ignored until it is set. Most
 * other methods forward to the renderer or the camera device.
 */
package com.elriren.a1986.camera.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.elriren.a1986.camera.ads.omoshiroilib.camera.CameraDeviceWrapper;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.EffectCallback;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ImageFilter;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.PhotoEffect;
import com.elriren.a1986.camera.ads.omoshiroilib.media.capture.callback.CaptureCallback;
import com.elriren.a1986.camera.ads.omoshiroilib.glessential.GLRenderer;
import com.elriren.a1986.camera.core.CameraDevice;
import com.elriren.a1986.camera.core.CameraRenderer;
import com.elriren.a1986.camera.utils.DisplayUtils;
import com.elriren.gpuimage.FilterChain;

public class CameraPreviewImpl implements CameraPreview {
    private final CameraDeviceWrapper cameraDevice;
    private CameraRenderer renderer;
    private GLSurfaceView glView;
    private Context context;
    /**
     * Latest chain handed to the renderer; replaced by setFilterChain.
     */
    private FilterChain filterChain;

    public CameraPreviewImpl(Context context) {
        // Checked before anything is built, so on a device without OpenGL ES 2.0 the constructor
        // throws and nothing is created.
        if (!isGlEs2Supported(context)) {
            throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
        }
        this.context = context;
        this.filterChain = new FilterChain(); //实例化过滤链
        // The context is cast to Activity here and in the size callback, so it must be an Activity
        // or a ClassCastException follows.
        this.cameraDevice = new CameraDeviceWrapper(DisplayUtils.getScreenRatio((Activity) context)); //实例化相机设备(设置预览宽高比)
        this.renderer = new GLRenderer(context, cameraDevice, filterChain); //实例化渲染器
        // Completes a two-way link: the renderer was built with the device, and now the device
        // holds the renderer.
        this.cameraDevice.setRenderer(renderer);    //设置渲染器

        cameraDevice.setStartCallback(new CameraDevice.StartCallback() { //设置重绘回调
            @Override
            public void onStart() {
                // Because the view renders only when dirty, the preview start must request a
                // frame; before setGLSurfaceView this request does nothing.
                requestRender();
            }
        });

        cameraDevice.setSizeCallback(new CameraDevice.SizeCallback() { //设置尺寸回调
            @Override
            public void onSizeChanged(final int width, final int height) {
                ((Activity) CameraPreviewImpl.this.context).runOnUiThread(new Runnable() {
                    public void run() {
                        renderer.getRenderSurface().setSize(width, height);
                    }
                });
            }
        });
    }

    public void setGLSurfaceView(GLSurfaceView glSurfaceView) {
        glView = glSurfaceView;
        // GLSurfaceView requires the client version and config chooser before setRenderer, and
        // setRenderMode after it, which fixes the order of these calls.
        glView.setEGLContextClientVersion(2); //设置使用OpenGL ES2.0版本
        // 8 bits each for red, green, blue and alpha, a 16-bit depth buffer and no stencil buffer.
        glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0); //设置颜色缓存，深度缓存
        glView.getHolder().setFormat(PixelFormat.RGBA_8888); //设置像素格式为RGB 8888
        glView.setRenderer(renderer); //设置渲染器
        // In this mode frames are drawn only after requestRender, so the request on the next line
        // draws the first one.
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY); //设置RenderMode为按需渲染
        glView.requestRender();
    }

    /** The camera under the preview, for what the preview itself does not pass on (flash, zoom, switch, pictures). */
    public CameraDevice getCamera() {
        return cameraDevice;
    }

    public void setGLRendererListener(GLRenderer.GLRendererListener glRendererListener) {
        renderer.setGLRendererListener(glRendererListener);
    }

    private boolean isGlEs2Supported(Context context) {
        // reqGlEsVersion holds the major version in the upper 16 bits and the minor version in the
        // lower 16, so 0x20000 means 2.0; a 3.0 device reports 0x30000 and passes.
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }

    public boolean isRendering() {
        // Same answer as isPreviewing.
        return renderer.isPreviewing();
    }

    @Override
    public void render() {
        renderer.requestRender();
    }

    @Override
    public void requestRender() {
        if (glView != null) {
            glView.requestRender();
        }
    }

    @Override
    public void setFilterChain(FilterChain filterChain) {
        this.filterChain = filterChain;
        // The chain goes to the renderer, and a redraw is requested so it shows even though the
        // view draws only on request.
        renderer.setFilterChain(filterChain);
        requestRender();
    }

    @Override
    public void queueEvent(Runnable runnable) {
        renderer.queueRunnable(runnable);
    }

    @Override
    public void setAutoFocus(boolean autoFocus) {
        cameraDevice.setAutoFocus(autoFocus);
    }

    @Override
    public void setAutoFocusCallback(Camera.AutoFocusCallback autoFocusCallback) {
        cameraDevice.setAutoFocusCallback(autoFocusCallback);
    }

    @Override
    public void setFocusArea(Rect rect) {
        cameraDevice.setFocusArea(rect);
    }

    @Override
    public boolean isPreviewing() {
        return renderer.isPreviewing();
    }

    @Override
    public void startPreview() {
        renderer.startRendering();
    }

    @Override
    public void setEffectFilterIntensity(ArtAndSootItem artAndSootItem, float value) {
        renderer.setEffectFilterIntensity(artAndSootItem, value);
    }

    @Override
    public void setEffectFilter(ArtAndSootItem artAndSootItem) {
        renderer.setEffectFilter(artAndSootItem);
    }

    @Override
    public void setFilterType(int filterType) {
        renderer.setFilterType(filterType);
    }

    @Override
    public void setCaptureCallback(CaptureCallback captureCallback) {
        renderer.setCaptureCallback(captureCallback);
    }

    @Override
    public void pauseRendering() {
        // glView is used here and in resumeRendering without a null check, so setGLSurfaceView
        // must have been called first.
        glView.onPause();
        renderer.release();
    }

    @Override
    public void resumeRendering() {
        glView.onResume();
        renderer.resumeRendering();
    }

    @Override
    public void clearRenderer() {
        renderer.clearFilters();
    }

    @Override
    public void setEffectCallback(EffectCallback callback) {
        renderer.setEffectCallback(callback);
    }

    @Override
    public void setImageFilter(ImageFilter imageFilter) {
        renderer.setImageFilter(imageFilter);
    }

    @Override
    public void setPhotoEffect(PhotoEffect photoEffect) {
        renderer.setPhotoEffect(photoEffect);
    }

    @Override
    public void setEffectIntensity(float value) {
        renderer.setFilterIntensity(value);
    }

    @Override
    public void setMirrored(boolean mirrored) {
        renderer.setMirrored(mirrored);
    }
}
