/*
 * Declares the camera operations the views drive, covering lifecycle, focus, flash, zoom, capture
 * and orientation, plus callbacks for size changes, start, redraw and raw frames.
 * CameraDeviceWrapper is the implementation built in this document, and setRenderer links it to
 * the GL renderer that draws its preview.
 */
package com.elriren.a1986.camera.core;

import android.graphics.Rect;
import android.hardware.Camera;

import com.elriren.a1986.camera.ads.omoshiroilib.camera.CameraDeviceWrapper;

public interface CameraDevice {
    void restartCamera();
    void switchCamera();
    boolean isFocused();
    void setAutoFocus(final boolean autoFocus);
    void setAutoFocusCallback(Camera.AutoFocusCallback autoFocusCallback);
    void setSmoothing(boolean smoothing);
    void setFaceDetection(boolean faceDetection);
    void setFlash(boolean on);
    void startPreview();
    void stopPreview();
    void releaseCamera();
    int getCameraId();
    void takePicture();
    void setRenderer(CameraRenderer renderer);
    void setSizeCallback(SizeCallback sizeCallback);
    void setStartCallback(StartCallback startCallback);
    void setRedrawCallback(CameraDeviceWrapper.RedrawCallback redrawCallback);
    void setFrameCallback(FrameCallback frameCallback);
    void setPreviewCallback(Camera.PreviewCallback previewCallback);
    int getCameraFacing();
    int getCameraRotation();
    void setShutterSound(boolean on);
    void setDisplayOrientation(int orientation);
    long measureLightLevel(float[] luminescence);
    void setFocusArea(Rect rect);
    int getMaxZoom();
    void zoomBy(double delta);
    void setPreviewRatio(double previewRatio);

    /**
     * Both views resize their render surface from onSizeChanged, posting the work to the UI
     * thread.
     */
    interface SizeCallback {
        void onSizeChanged(int width, int height);
    }

    /**
     * Both views answer onStart by requesting a render, since their GL views draw only on request.
     */
    interface StartCallback {
        void onStart();
    }

    interface FrameCallback {
        void onFrame(byte[] data);
    }
}
