package com.elriren.a1986.camera.ads.omoshiroilib.camera;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Log;

import com.elriren.a1986.camera.core.CameraDevice;
import com.elriren.a1986.camera.core.CameraRenderer;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The camera device over the legacy android.hardware.Camera. It opens the chosen camera with the
 * preview size nearest the preview ratio, hands each preview frame to the preview callback (the
 * renderer) and asks for a redraw, and passes each picture taken, as JPEG, to the frame callback.
 */
public class CameraDeviceWrapper implements CameraDevice {
    private static final String TAG = "CameraDeviceWrapper";

    /**
     * Told after each preview frame, when the view is to be drawn again.
     */
    public interface RedrawCallback {
        void onRedraw();
    }

    private double previewRatio;
    private int cameraId = 0;
    private Camera camera;
    private CameraRenderer renderer;
    private SizeCallback sizeCallback;
    private StartCallback startCallback;
    private RedrawCallback redrawCallback;
    private FrameCallback frameCallback;
    private Camera.PreviewCallback previewCallback;
    private Camera.AutoFocusCallback autoFocusCallback;
    private boolean autoFocus = true;
    private boolean smoothing;
    private boolean faceDetection;
    private boolean flash;
    private boolean shutterSound = true;
    /**
     * -1 means never set; configure then leaves the camera's own orientation in place.
     */
    private int displayOrientation = -1;
    private boolean focused;
    /** Zoom as a share of the camera's zoom range, 0 to 1. */
    private double zoom;
    private byte[] lastFrame;
    private long lastFrameTime;

    private final Camera.PreviewCallback frameHandler = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            // The frame is stored before the callbacks run, so a light measurement made from
            // within them sees this frame. The start callback fires on every frame, not only once.
            lastFrame = data;
            lastFrameTime = SystemClock.elapsedRealtime();
            if (previewCallback != null) previewCallback.onPreviewFrame(data, cam);
            if (redrawCallback != null) redrawCallback.onRedraw();
            if (startCallback != null) startCallback.onStart();
        }
    };

    private final Camera.PictureCallback jpegHandler = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera cam) {
            // Taking a picture stops the preview, so it is restarted before the JPEG is handed on.
            cam.startPreview();
            if (frameCallback != null) frameCallback.onFrame(data);
        }
    };

    /**
     * @param previewRatio the screen's long side over its short side; the preview size whose
     *                     sides are nearest that ratio is chosen
     */
    public CameraDeviceWrapper(double previewRatio) {
        this.previewRatio = previewRatio;
    }

    /**
     * Opens the camera if it is closed and starts its preview; the size callback then gets the
     * frame size as shown, and the start callback is told.
     */
    @Override
    public void startPreview() {
        if (camera == null) {
            camera = Camera.open(cameraId);
            configure();
        }
        camera.startPreview();
        // Face detection can only start once the preview runs, and only where the camera can
        // detect faces.
        if (faceDetection && camera.getParameters().getMaxNumDetectedFaces() > 0) {
            camera.startFaceDetection();
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (renderer != null) renderer.setPreviewSize(size.width, size.height);
        // The size callback gets the frame as shown. For example, 1920x1080 with a rotation of 90
        // becomes 1080 wide and 1920 high.
        boolean sideways = getCameraRotation() % 180 != 0;
        if (sizeCallback != null) {
            sizeCallback.onSizeChanged(sideways ? size.height : size.width, sideways ? size.width : size.height);
        }
        if (startCallback != null) startCallback.onStart();
    }

    private void configure() {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size preview = nearestSize(parameters.getSupportedPreviewSizes());
        parameters.setPreviewSize(preview.width, preview.height);
        Camera.Size picture = nearestSize(parameters.getSupportedPictureSizes());
        parameters.setPictureSize(picture.width, picture.height);
        parameters.setRotation(getCameraRotation());
        applyFocusMode(parameters, autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_AUTO);
        applyFlash(parameters);
        if (parameters.isVideoStabilizationSupported()) parameters.setVideoStabilization(smoothing);
        // For example, a zoom of 0.5 with a maximum of 60 gives step 30. Settings made while the
        // camera was closed take effect here.
        if (parameters.isZoomSupported()) parameters.setZoom((int) Math.round(zoom * parameters.getMaxZoom()));
        camera.setParameters(parameters);
        camera.enableShutterSound(shutterSound);
        if (displayOrientation >= 0) camera.setDisplayOrientation(displayOrientation);
        // The frame hook must be in place before startPreview, or the first frames reach no one.
        camera.setPreviewCallback(frameHandler);
        if (renderer != null) {
            try {
                camera.setPreviewTexture(renderer.getRenderSurface().getSurfaceTexture());
            } catch (IOException e) {
                Log.e(TAG, "no preview target", e);
            }
        }
    }

    /**
     * The size whose long side over short side is nearest the preview ratio; of those, the
     * largest.
     */
    private Camera.Size nearestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        double bestDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Orientation is ignored: 1920x1080 and 1080x1920 both give 1.778, against 16/9 for a
            // diff near 0.
            double diff = Math.abs((double) Math.max(size.width, size.height) / Math.min(size.width, size.height) - previewRatio);
            // Ratios within 0.001 count as equal, and the larger area wins. Taking the smaller
            // diff keeps a chain of near ties from drifting away from the ratio.
            if (best == null || diff < bestDiff - 1e-3
                    || (diff < bestDiff + 1e-3 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        return best;
    }

    private void applyFocusMode(Camera.Parameters parameters, String mode) {
        List<String> modes = parameters.getSupportedFocusModes();
        if (modes != null && modes.contains(mode)) parameters.setFocusMode(mode);
    }

    private void applyFlash(Camera.Parameters parameters) {
        String mode = flash ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) parameters.setFlashMode(mode);
    }

    @Override
    public void stopPreview() {
        if (camera != null) camera.stopPreview();
    }

    @Override
    public void releaseCamera() {
        if (camera != null) {
            // The hook is cleared first, so no frame reaches a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void restartCamera() {
        releaseCamera();
        startPreview();
    }

    /**
     * Goes to the next camera (front to back and back), reopening it if one was open.
     */
    @Override
    public void switchCamera() {
        boolean open = camera != null;
        releaseCamera();
        // With two cameras, id 1 goes to 0. The max keeps a count of zero from dividing by zero.
        cameraId = (cameraId + 1) % Math.max(1, Camera.getNumberOfCameras());
        if (open) startPreview();
    }

    @Override
    public void takePicture() {
        if (camera != null) camera.takePicture(null, null, jpegHandler);
    }

    @Override
    public boolean isFocused() {
        return focused;
    }

    @Override
    public void setAutoFocus(final boolean autoFocus) {
        this.autoFocus = autoFocus;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            applyFocusMode(parameters, autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(parameters);
        }
    }

    @Override
    public void setAutoFocusCallback(Camera.AutoFocusCallback autoFocusCallback) {
        this.autoFocusCallback = autoFocusCallback;
    }

    /**
     * Focuses and meters on rect, given in the camera's area space (-1000 to 1000 on both axes).
     */
    @Override
    public void setFocusArea(Rect rect) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        // Clamped to the area space; 1000 is the greatest weight an area can have.
        Rect area = new Rect(Math.max(-1000, rect.left), Math.max(-1000, rect.top), Math.min(1000, rect.right), Math.min(1000, rect.bottom));
        List<Camera.Area> areas = Collections.singletonList(new Camera.Area(area, 1000));
        if (parameters.getMaxNumFocusAreas() > 0) parameters.setFocusAreas(areas);
        if (parameters.getMaxNumMeteringAreas() > 0) parameters.setMeteringAreas(areas);
        // A single focus sweep needs auto mode. Any sweep in progress is cancelled, and focused
        // stays false until the callback reports.
        applyFocusMode(parameters, Camera.Parameters.FOCUS_MODE_AUTO);
        camera.setParameters(parameters);
        focused = false;
        camera.cancelAutoFocus();
        camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera cam) {
                focused = success;
                if (autoFocusCallback != null) autoFocusCallback.onAutoFocus(success, cam);
            }
        });
    }

    @Override
    public void setSmoothing(boolean smoothing) {
        this.smoothing = smoothing;
        // When closed, only the flag is kept; configure applies it on the next open.
        if (camera != null && camera.getParameters().isVideoStabilizationSupported()) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setVideoStabilization(smoothing);
            camera.setParameters(parameters);
        }
    }

    @Override
    public void setFaceDetection(boolean faceDetection) {
        this.faceDetection = faceDetection;
        if (camera != null && camera.getParameters().getMaxNumDetectedFaces() > 0) {
            if (faceDetection) camera.startFaceDetection();
            else camera.stopFaceDetection();
        }
    }

    @Override
    public void setFlash(boolean on) {
        this.flash = on;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            applyFlash(parameters);
            camera.setParameters(parameters);
        }
    }

    @Override
    public int getCameraId() {
        return cameraId;
    }

    @Override
    public void setRenderer(CameraRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void setSizeCallback(SizeCallback sizeCallback) {
        this.sizeCallback = sizeCallback;
    }

    @Override
    public void setStartCallback(StartCallback startCallback) {
        this.startCallback = startCallback;
    }

    @Override
    public void setRedrawCallback(RedrawCallback redrawCallback) {
        this.redrawCallback = redrawCallback;
    }

    @Override
    public void setFrameCallback(FrameCallback frameCallback) {
        this.frameCallback = frameCallback;
    }

    @Override
    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
    }

    @Override
    public int getCameraFacing() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.facing;
    }

    /**
     * The clockwise turn, in degrees, that shows the camera's frames upright on a portrait
     * screen.
     */
    @Override
    public int getCameraRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.orientation;
    }

    @Override
    public void setShutterSound(boolean on) {
        this.shutterSound = on;
        if (camera != null) camera.enableShutterSound(on);
    }

    @Override
    public void setDisplayOrientation(int orientation) {
        this.displayOrientation = orientation;
        if (camera != null) camera.setDisplayOrientation(orientation);
    }

    /**
     * Splits the last preview frame's luma plane into luminescence.length bands from top to
     * bottom and fills each with its mean brightness, 0 to 1. Returns the frame's time
     * (elapsedRealtime), or 0 with the array untouched when no frame has come yet.
     */
    @Override
    public long measureLightLevel(float[] luminescence) {
        if (camera == null || lastFrame == null) return 0;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The preview bytes begin with the luma plane, width times height. For example, 1080 rows
        // in 4 bands gives 270 rows each; leftover rows from an uneven split are never read.
        int rows = size.height / luminescence.length;
        for (int band = 0; band < luminescence.length; band++) {
            long sum = 0;
            for (int i = band * rows * size.width; i < (band + 1) * rows * size.width; i++) {
                // Java bytes are signed; the mask gives 0 to 255.
                sum += lastFrame[i] & 0xFF;
            }
            // The max guards against more bands than rows, where the band is empty and its value
            // is 0.
            luminescence[band] = sum / (255f * Math.max(1, rows * size.width));
        }
        return lastFrameTime;
    }

    @Override
    public int getMaxZoom() {
        // 0 while the camera is closed.
        return camera == null ? 0 : camera.getParameters().getMaxZoom();
    }

    /**
     * Changes the zoom by delta, a share of the zoom range (a pinch's scale factor less 1), kept
     * between none and the most.
     */
    @Override
    public void zoomBy(double delta) {
        // For example, 0.9 plus 0.3 gives 1. The share is kept while closed and applied on the
        // next open.
        zoom = Math.max(0, Math.min(1, zoom + delta));
        if (camera != null && camera.getParameters().isZoomSupported()) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setZoom((int) Math.round(zoom * parameters.getMaxZoom()));
            camera.setParameters(parameters);
        }
    }

    /**
     * Sets the ratio that the next opened camera's preview size is matched against.
     */
    @Override
    public void setPreviewRatio(double previewRatio) {
        this.previewRatio = previewRatio;
    }
}
