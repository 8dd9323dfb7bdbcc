/*
 * Drives the camera preview and the camera view on Robolectric and reads back the camera
 * parameters they wrote. Each test first puts its values on a camera's parameters, then builds the
 * object under test. It acts through the public API or through touch events on the GL root view.
 * Finally it checks the parameters, the capture callback or the last opened camera. setUp has to
 * run before any of this: it registers both cameras and sets a GLES 2 configuration on the
 * activity manager's shadow.
 */
package com.elriren.a1986.camera.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.elriren.a1986.camera.ads.omoshiroilib.glessential.GLRootView;
import com.elriren.a1986.camera.core.CameraDevice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera views over Robolectric's camera: a back camera 0 and a front camera 1, both turned
 * by a quarter. The test reads a camera's parameters by opening it again, as the shadow hands
 * every opening of one camera the same parameters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CameraTest {
    /**
     * Built fresh in setUp for each test.
     */
    private Activity activity;

    /**
     * Clearing first drops cameras registered earlier, so each run sees exactly ids 0 and 1.
     */
    public static void addCameras() {
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
    }

    /**
     * Opens the camera only to reach its parameters; values set on the returned object are the
     * ones the code under test then reads and changes.
     */
    static Camera.Parameters parameters(int cameraId) {
        return Camera.open(cameraId).getParameters();
    }

    /** A touch of one finger per y, all at x 180. */
    private static MotionEvent touch(int action, float... ys) {
        // Each pointer's id equals its index, so the pointer-down and pointer-up events below
        // address the second finger as index 1.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ys.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ys.length];
        for (int i = 0; i < ys.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 180;
            coords[i].y = ys[i];
        }
        // Both times are 0, meta and button state 0, precision 1, and the source is the
        // touchscreen; one event carries every finger's position at once.
        return MotionEvent.obtain(0, 0, action, ys.length, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Before
    public void setUp() {
        addCameras();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before any GL view is built, so the version is already in place when queried.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
    }

    @Test
    public void previewStartsAndStopsOnAGLSurfaceView() {
        Camera.Parameters parameters = parameters(0);
        // Of the three sizes only 1280x720 is 16:9 (1280/720 ≈ 1.78); the other two are 4:3, so
        // width 1280 can only come from matching the screen's shape.
        parameters.set("preview-size-values", "640x480,1280x720,1440x1080");
        parameters.set("focus-mode-values", "auto,continuous-picture");
        CameraPreviewImpl preview = new CameraPreviewImpl(activity);
        preview.setGLSurfaceView(new GLSurfaceView(activity));

        preview.startPreview();
        assertTrue(preview.isPreviewing());
        // The screen is 16:9, so is the preview.
        assertEquals(1280, parameters.getPreviewSize().width);
        assertEquals("continuous-picture", parameters.getFocusMode());
        // With autofocus off the mode drops to plain auto, which the list set above also offers.
        preview.setAutoFocus(false);
        assertEquals("auto", parameters.getFocusMode());

        // Pausing the rendering also ends previewing.
        preview.pauseRendering();
        assertFalse(preview.isPreviewing());
    }

    @Test
    public void aTapTakesAPictureThatLandsAsAFileAndReachesTheCaptureCallback() {
        GLRootView root = new GLRootView(activity);
        // 16 / 9.0 keeps the ratio a double; 16 / 9 would be the integer 1.
        CameraViewImpl view = new CameraViewImpl(activity, root, 16 / 9.0);
        final String[] captured = new String[1];
        view.getRenderer().setCaptureCallback(path -> captured[0] = path);
        view.onResume();

        // No looper is idled here, so the callback must have run before performClick returns. If
        // it did not, captured[0] stays null and new File(null) throws a NullPointerException
        // rather than failing the assertion.
        root.performClick();

        assertTrue(new File(captured[0]).isFile());
        // The picture must land under the app's own external files directory.
        assertTrue(captured[0].startsWith(activity.getExternalFilesDir(null).getPath()));
    }

    @Test
    public void focusSwitchFlashAndZoomReachTheCameraParameters() {
        Camera.Parameters back = parameters(0);
        back.set("zoom-supported", "true");
        // A maximum of 30 sets the scale for the checks below: zoomBy(0.5) lands on 15, half of
        // 30.
        back.set("max-zoom", "30");
        back.setZoom(0);
        back.set("focus-mode-values", "auto,continuous-picture");
        // The front camera's flash starts off, so the last check shows the setting was carried
        // over on the switch and not read from that camera.
        parameters(1).set("flash-mode", "off");
        GLRootView root = new GLRootView(activity);
        CameraViewImpl view = new CameraViewImpl(activity, root, 16 / 9.0);
        // On the screen, so that the click a lifted finger posts is run.
        activity.setContentView(root);
        CameraDevice camera = view.getCamera();
        view.onResume();

        view.setAutoFocus(false);
        assertEquals("auto", back.getFocusMode());
        camera.setFlash(true);
        assertEquals("on", back.getFlashMode());
        camera.zoomBy(0.5);
        assertEquals(15, back.getZoom());
        // Two fingers spread 200, 300, then 400 pixels apart; the pinch starts at 300, so 400
        // adds a third of the zoom range.
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 220));
        // ACTION_POINTER_DOWN with index 1 shifted into the action bits marks the second finger as
        // the one that went down.
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 220, 420));
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 170, 470));
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 120, 520));
        // 15 from zoomBy plus a third of 30 gives 25. The first move, 300 apart, only sets the
        // baseline, so just the 300 to 400 step counts.
        assertEquals(25, back.getZoom());
        // Lifting the fingers ends the pinch and takes no picture.
        final String[] captured = new String[1];
        view.getRenderer().setCaptureCallback(path -> captured[0] = path);
        // The second finger lifts first, then the first finger; neither event may count as a tap.
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 120, 520));
        root.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 120));
        // Runs whatever was posted to the main looper, such as the click a lifted finger posts,
        // before checking that nothing was captured.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(captured[0]);

        camera.switchCamera();
        // The switch opens camera 1.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, camera.getCameraFacing());
        assertEquals("on", parameters(1).getFlashMode());
    }
}
