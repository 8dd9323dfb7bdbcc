/*
 * Interface for a camera view built on a GL root view. It covers pause and resume, filters and
 * effects, focus and mirroring, and gives access to its renderer and camera device. It also
 * defines listener types for view size and touch gestures. CameraViewImpl is the implementation.
 */
package com.elriren.a1986.camera.view;

import android.graphics.Rect;
import android.view.MotionEvent;

import com.elriren.a1986.camera.ads.omoshiroilib.camera.CameraDeviceWrapper;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.base.FilterParam;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.EffectCallback;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ImageFilter;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.PhotoEffect;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.PhotoEffectListener;
import com.elriren.a1986.camera.core.CameraDevice;
import com.elriren.a1986.camera.core.CameraRenderer;
import com.elriren.gpuimage.FilterChain;

public interface CameraView {
    void onPause();

    void setFilterChain(FilterChain filterChain);

    void setSizeListener(SizeListener sizeListener);

    void setViewListener(ViewListener viewListener);

    void setImageFilter(ImageFilter imageFilter);

    void setAutoFocus(boolean autoFocus);

    void pauseRendering();

    void setEffectCallback(EffectCallback callback);

    void setFocusArea(Rect rect);

    void setPhotoEffectListener(PhotoEffectListener listener);

    boolean isPreviewing();

    void requestRender();

    void onResume();

    void setRedrawCallback(CameraDeviceWrapper.RedrawCallback redrawCallback);

    void setEffectFilter(ArtAndSootItem artAndSootItem);

    CameraRenderer getRenderer();

    void stopRendering();

    void setFilterParam(FilterParam filterParam, int scale);

    void setPhotoEffect(PhotoEffect photoEffect);

    void resumeRendering();

    void setMirrored(boolean mirrored);

    CameraDevice getCamera();

    /**
     * CameraViewImpl reports the GL root view's width and height here after the render surface is
     * resized, not the size the camera reported.
     */
    interface SizeListener {
        void onSizeChanged(int width, int height);
    }

    /**
     * In CameraViewImpl, onRootViewTouched gets each ACTION_UP outside a pinch, onTap follows a
     * click after a picture is taken, and onLongTap follows a long press; none of them fire while
     * a pinch is in progress.
     */
    interface ViewListener {
        void onLongTap();

        void onRootViewTouched(MotionEvent motionEvent);

        void onTap();
    }
}
