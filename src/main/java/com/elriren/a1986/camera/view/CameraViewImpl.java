/*
 * Wires a camera device, a GLRenderer and a FilterChain to a GLRootView passed in by the caller,
 * all inside init during construction. A camera start triggers a render, and each camera size
 * change resizes the render surface on the UI thread and may fix the view's buffer size. A pinch
 * zooms the camera, a tap takes a picture and a long press notifies the listener. Because the view
 * draws only when dirty, setFilterChain, setImage and clearImage request a render after changing
 * the renderer. Lifecycle calls pause or resume the GL view before the renderer.
 */
package com.elriren.a1986.camera.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.elriren.a1986.camera.ads.omoshiroilib.camera.CameraDeviceWrapper;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.base.FilterParam;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.EffectCallback;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ImageFilter;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.PhotoEffect;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.PhotoEffectListener;
import com.elriren.a1986.camera.ads.omoshiroilib.glessential.GLRenderer;
import com.elriren.a1986.camera.ads.omoshiroilib.glessential.GLRootView;
import com.elriren.a1986.camera.core.CameraDevice;
import com.elriren.a1986.camera.core.CameraRenderer;
import com.elriren.gpuimage.FilterChain;

public class CameraViewImpl implements CameraView {
    private static final String TAG = "CameraViewImpl";
    /**
     * Expected height-to-width ratio of the preview; given to CameraDeviceWrapper and compared
     * against each reported size.
     */
    private final double previewRatio;
    private CameraRenderer cameraRenderer; //抽象的camera renderer
    private CameraDevice cameraDevice; //抽象的camera device
    private ScaleGestureDetector scaleDetector; //缩放手势探测器
    private Context context; //上下文对象
    private ViewListener viewListener; //view 接口回调
    private SizeListener sizeListener; //size 接口回调
    private GLRootView glRootView; //OpenGL渲染视图
    private FilterChain filterChain; //过滤器链
    /**
     * Image last passed to setImage, held until clearImage.
     */
    private Bitmap bitmap;   //bitmap对象

    public CameraViewImpl(Context context, GLRootView glRootView, double previewRatio) {
        this.context = context;
        this.glRootView = glRootView;
        this.previewRatio = previewRatio;
        // All wiring happens here, so glRootView must be non-null and context must be an Activity,
        // since the size callback casts it.
        init();
    }

    private void init() {
        // GLSurfaceView requires the client version before setRenderer, which comes later in init.
        glRootView.setEGLContextClientVersion(2);   //指明OpenGL的主版本号
        cameraDevice = new CameraDeviceWrapper(previewRatio); //实例化CameraDeviceWrapper及预览宽高比
        filterChain = new FilterChain(); //实例化过滤链

        cameraDevice.setStartCallback(new CameraDevice.StartCallback() { //设置相机重绘callback接口
            @Override
            public void onStart() {
                // Requested because the view draws only when dirty, so a started camera would
                // otherwise show no frame until something else asks for one.
                glRootView.requestRender();
                Log.i("123", "glRootView.requestRender");
            }
        });

        cameraDevice.setSizeCallback(new CameraDevice.SizeCallback() { //设置尺寸回调
            @Override
            public void onSizeChanged(final int width, final int height) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        // cameraRenderer is read when this runnable runs, not when the callback is
                        // registered, which happens before init assigns it.
                        cameraRenderer.getRenderSurface().setSize(width, height);
                        //通知渲染size监听器
                        if (sizeListener != null) sizeListener.onSizeChanged(glRootView.getWidth(), glRootView.getHeight());
                        //硬件的 surface尺寸  和 实际的 surface尺寸  不同
                        if ((double) height / (double) width != previewRatio) {
                            glRootView.getHolder().setFixedSize(width, height);
                        }
                    }
                });
            }
        });

        // Pinch gestures drive zoom; the touch listener feeds every event to this detector.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor(); //保存手势的缩放因子
                // Scale factor is around 1 per event, so scaleFactor - 1 passes a small signed
                // delta: 1.05 gives 0.05, 0.95 gives -0.05.
                cameraDevice.zoomBy(scaleFactor - 1);
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // The first finger's press is dropped, so lifting it after the pinch is no tap.
                glRootView.cancelLongPress();
                glRootView.setPressed(false);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        }); //实例化一个缩放手势探测器

        // Built with the device and chain created above; setFilterChain later replaces the chain
        // in both places.
        cameraRenderer = new GLRenderer(context, cameraDevice, filterChain); //实例化 cameraRenderer
        glRootView.setRenderer(cameraRenderer); //设置render
        // setRenderMode is valid only once a renderer is set, which is why it comes after
        // setRenderer.
        glRootView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY); //设置renderMode，RENDERMODE_WHEN_DIRTY.在绘制的数据发生改变或者调用requestRender的时候才会更新GLSurfaceView；
        glRootView.setClickable(true);  //设置View可以点击

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            //设置当activity暂停时是否保留EGLContext
            glRootView.setPreserveEGLContextOnPause(true);
        }

        glRootView.setOnTouchListener(new View.OnTouchListener() //当有触摸
        {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees each event first, so isInProgress reflects it. The listener
                // returns false for single-finger events, letting the view's own handling produce
                // the click and long-click callbacks below; events with more fingers are consumed
                // here and reach neither.
                scaleDetector.onTouchEvent(event); //缩放探测器判定触摸事件发生时
                if (!scaleDetector.isInProgress()) { //缩放未进行时
                    if (viewListener != null && event.getAction() == MotionEvent.ACTION_UP) { //当接口不为空 且触摸事件已弹起
                        viewListener.onRootViewTouched(event); //传递root view触摸事件事件通知监听器
                    }
                }
                //getPointerCount 返回当前事件(具体的一次触摸)的当前触点数——实际上是获取“活动指针的数量”——按下和移动事件在返回之前更新
                return event.getPointerCount() != 1;
            }
        });

        glRootView.setOnClickListener(new View.OnClickListener() { //设置view的点击事件监听器
            @Override
            public void onClick(View v) {
                if (!scaleDetector.isInProgress()) { //缩放未进行
                    // A tap on the preview takes a picture, and the listener hears of it only
                    // afterwards; a tap during a pinch does neither.
                    cameraDevice.takePicture(); //拍照
                    Log.d(TAG, "onClick: " + glRootView.getWidth() + " " + glRootView.getHeight());
                    if (viewListener != null) viewListener.onTap(); //说明传递OnClick事件
                }
            }
        });

        glRootView.setOnLongClickListener(new View.OnLongClickListener() { //view长点击监听器
            @Override
            public boolean onLongClick(View v) {
                if (!scaleDetector.isInProgress()) {
                    Log.d(TAG, "onLongClick: ");
                    if (viewListener != null) viewListener.onLongTap(); //说明传递了长点击事件
                }
                return true; //这里标明消耗了此长点击事件
            }
        });

        // Links the device back to the renderer, completing the two-way reference begun in
        // GLRenderer's constructor.
        cameraDevice.setRenderer(cameraRenderer);    //设置渲染器
    }

    @Override
    public void onPause() {
        // The GL view is paused before the renderer's release runs, and in onResume the GL view
        // comes back before the renderer resumes.
        glRootView.onPause(); //调用父类GLSurfaceView的onPause()方法
        cameraRenderer.release(); //调用自己的render的release()方法
    }

    @Override
    public void onResume() {
        glRootView.onResume(); //调用父类GLSurfaceView的onResume()方法
        cameraRenderer.resumeRendering(); //调用自己的render的resumeRendering()方法
    }

    @Override
    public void stopRendering() {
        // Only clears the renderer's filters; nothing else is stopped here.
        cameraRenderer.clearFilters();
    }

    @Override
    public CameraRenderer getRenderer() {
        return cameraRenderer;
    }

    @Override
    public CameraDevice getCamera() {
        return cameraDevice;
    }

    @Override
    public void setEffectFilter(ArtAndSootItem artAndSootItem) {
        cameraRenderer.setEffectFilter(artAndSootItem);
    }

    @Override
    public void setEffectCallback(EffectCallback callback) {
        cameraRenderer.setEffectCallback(callback);
    }

    @Override
    public void setImageFilter(ImageFilter imageFilter) {
        cameraRenderer.setImageFilter(imageFilter);
    }

    @Override
    public void setPhotoEffect(PhotoEffect photoEffect) {
        cameraRenderer.setPhotoEffect(photoEffect);
    }

    @Override
    public void setPhotoEffectListener(PhotoEffectListener listener) {
        cameraRenderer.setPhotoEffectListener(listener);
    }


    @Override
    public void pauseRendering() {
        cameraRenderer.requestRender();
    }

    @Override
    public void setAutoFocus(boolean autoFocus) {
        cameraDevice.setAutoFocus(autoFocus);
    }

    @Override
    public void resumeRendering() {
        // Restarts the camera device, whereas onResume resumes the GL view and the renderer.
        cameraDevice.restartCamera();
    }

    @Override
    public void setFilterParam(FilterParam filterParam, int scale) {
        cameraRenderer.setFilterParam(filterParam, scale);
    }

    @Override
    public void setFocusArea(Rect rect) {
        cameraDevice.setFocusArea(rect);
    }

    @Override
    public void setRedrawCallback(CameraDeviceWrapper.RedrawCallback redrawCallback) {
        cameraDevice.setRedrawCallback(redrawCallback);
    }

    @Override
    public boolean isPreviewing() {
        return cameraRenderer.isPreviewing();
    }

    @Override
    public void setMirrored(boolean mirrored) {
        cameraRenderer.setMirrored(mirrored);
    }

    @Override
    public void setSizeListener(SizeListener listener) {
        sizeListener = listener;
    }

    @Override
    public void setViewListener(ViewListener listener) {
        this.viewListener = listener;
    }

    @Override
    public void setFilterChain(FilterChain filterChain) {
        this.filterChain = filterChain;
        // The renderer gets the new chain, and a redraw is requested so the change appears in
        // when-dirty mode.
        cameraRenderer.setFilterChain(filterChain);
        requestRender();
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        // false is passed as the renderer's recycle flag; the field keeps a reference to the
        // bitmap until clearImage.
        cameraRenderer.setImage(bitmap, false);
        requestRender();
    }

    public void clearImage() {
        // The renderer is reset before the reference is dropped, and a redraw then shows the
        // cleared state.
        cameraRenderer.resetRenderer();
        this.bitmap = null;
        requestRender();
    }

    @Override
    public void requestRender() {

        if (glRootView != null) {
            glRootView.requestRender();
        }
    }
}
