package com.elriren.a1986.camera.ads.omoshiroilib.glessential;

import android.app.Activity;
import android.hardware.Camera;

import com.elriren.a1986.camera.ads.omoshiroilib.camera.CameraDeviceWrapper;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.gpuimage.FilterChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.nio.FloatBuffer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * The draw path on Robolectric's GLES: nothing is drawn, but the renderer hands each stage its
 * input and the points that turn, mirror and crop the camera frame.
 */
@RunWith(RobolectricTestRunner.class)
public class GLRendererTest {

    /** Keeps what the renderer last asked it to draw. */
    static class RecordingChain extends FilterChain {
        /**
         * Eight floats are four x,y corners, in the order the renderer fills them.
         */
        int texture;
        float[] cube = new float[8];
        float[] points = new float[8];

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            texture = textureId;
            // Rewind first, because the renderer may leave the buffer advanced. get then copies
            // exactly eight floats, or throws if fewer remain.
            cubeBuffer.position(0);
            cubeBuffer.get(cube);
            textureBuffer.position(0);
            textureBuffer.get(points);
            // The values are copied before the chain draws, so they are what the renderer passed
            // in.
            super.onDraw(textureId, cubeBuffer, textureBuffer);
        }
    }

    @Test
    public void drawsCameraFramesThroughTheArtFilterAndTheChainTurnedAndCropped() {
        // Only these two cameras exist afterwards. Facing = id relies on CAMERA_FACING_BACK being
        // 0 and CAMERA_FACING_FRONT being 1.
        ShadowCamera.clearCameraInfo();
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            info.orientation = id == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(id, info);
            // A single supported size, so 640x480 is the frame size whatever the ratio.
            Camera.open(id).getParameters().set("preview-size-values", "640x480");
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraDeviceWrapper device = new CameraDeviceWrapper(4 / 3.0);
        RecordingChain chain = new RecordingChain();
        final GLRenderer renderer = new GLRenderer(activity, device, chain);
        device.setRenderer(renderer);
        // Without this the render surface never learns the frame size, and the crop below cannot
        // be computed.
        device.setSizeCallback((width, height) -> renderer.getRenderSurface().setSize(width, height));
        renderer.onSurfaceCreated(null, null);
        // A 480x480 surface, so the turned 480x640 frame is too tall by 640/480 = 4/3.
        renderer.onSurfaceChanged(null, 480, 480);
        renderer.startRendering();

        // The back camera's 640x480 frames turn a quarter to 480x640 and are cropped top and
        // bottom to fill the square view.
        renderer.onPreviewFrame(new byte[640 * 480 * 3 / 2], null);
        renderer.onDrawFrame(null);
        // Full width maps to ±1, so the height reaches ±4/3 in clip space. The parts beyond ±1
        // fall off screen.
        assertArrayEquals(new float[]{-1f, -4f / 3, 1f, -4f / 3, -1f, 4f / 3, 1f, 4f / 3}, chain.cube, 1e-6f);
        assertArrayEquals(new float[]{1f, 1f, 1f, 0f, 0f, 1f, 0f, 0f}, chain.points, 0f);
        int frameTexture = chain.texture;

        // With an art filter the filter takes the frame, and the chain the filter's output.
        renderer.setEffectFilter(ArtAndSootItem.VIVID);
        renderer.onPreviewFrame(new byte[640 * 480 * 3 / 2], null);
        renderer.onDrawFrame(null);
        // The art filter draws into its own texture, which replaces the camera texture as the
        // chain's input.
        assertNotEquals(frameTexture, chain.texture);
        // The filter's output is already upright and fitted, so the chain gets the plain
        // full-screen quad.
        assertArrayEquals(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f}, chain.cube, 0f);
        assertArrayEquals(new float[]{0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f}, chain.points, 0f);

        // The front camera turns the other way and is mirrored.
        renderer.setEffectFilter(ArtAndSootItem.NONE);
        device.switchCamera();
        renderer.onPreviewFrame(new byte[640 * 480 * 3 / 2], null);
        renderer.onDrawFrame(null);
        assertArrayEquals(new float[]{0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f}, chain.points, 0f);
    }
}
