package com.elriren.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.elriren.vface.Vface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The app's native libraries, loaded from stubs/jni by the test runner. */
@RunWith(RobolectricTestRunner.class)
public class NativeLibrariesTest {

    @Test
    public void convertsNv21FramesToPixels() {
        // 4 x 2: the left 2 x 2 block is grey (U = V = 128), the right one has V = 200, U = 50.
        byte[] nv21 = {0, 100, 0, (byte) 200, (byte) 255, 30, (byte) 255, (byte) 128,
                (byte) 128, (byte) 128, (byte) 200, 50};
        int[] argb = new int[8];
        GPUImageNativeLibrary.YUVtoARBG(nv21, 4, 2, argb);
        assertArrayEquals(new int[]{
                Color.rgb(0, 0, 0), Color.rgb(100, 100, 100), Color.rgb(101, 0, 0), Color.rgb(255, 175, 62),
                Color.rgb(255, 255, 255), Color.rgb(30, 30, 30), Color.rgb(255, 230, 117), Color.rgb(229, 103, 0)},
                argb);
        int[] rgba = new int[8];
        GPUImageNativeLibrary.YUVtoRBGA(nv21, 4, 2, rgba);
        assertEquals(0xff3eafff, rgba[3]);
    }

    @Test
    public void faceModelUnpacksAndDetects() {
        Context context = RuntimeEnvironment.getApplication();
        Vface vface = new Vface(context);
        assertTrue(new File(context.getExternalFilesDir(null), "model_net/model.json").isFile());
        assertFalse(vface.hasFaces(vface.detectFaces(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))));
        vface.release();
    }
}
