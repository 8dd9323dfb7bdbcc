package com.elriren.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;

import com.elriren.a1986.camera.ads.omoshiroilib.glessential.MakeupRenderer;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;
import com.elriren.makeup.filters.api.MakeupHandler;
import com.elriren.vface.FaceInfo;
import com.elriren.vface.Vface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo renderer as the editor drives it, on Robolectric's GLES, which draws nothing. */
@RunWith(RobolectricTestRunner.class)
public class MakeupRendererTest {

    @Test
    public void picksThePhotoAtItsSizeAndReadiesLayersAddedLater() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new GetMakeupStyleNames(context);
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MakeupRenderer renderer = new MakeupRenderer(context);
        renderer.loadPhoto(photo.getPath());
        MakeupHandler handler = new MakeupHandler(context);
        renderer.applyMakeup(handler);
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 100, 200);
        renderer.onDrawFrame(null);
        assertTrue(handler.isInitialized());

        handler.makeLips("coral");
        FilterChain lips = handler.filterList.get(handler.filterList.size() - 2);
        renderer.applyMakeup(handler);
        final Uri[] picked = new Uri[1];
        renderer.requestPick(uri -> picked[0] = uri);
        renderer.onDrawFrame(null);
        assertTrue(lips.isInitialized());
        shadowOf(getMainLooper()).idle();
        Bitmap result = BitmapFactory.decodeFile(picked[0].getPath());
        assertEquals(40, result.getWidth());
        assertEquals(30, result.getHeight());
    }

    @Test
    public void theDetectorReadsEachFacesRectInThePixelsOfTheFrameItWasGiven() {
        // Two faces, each a block of 216: the count first, then per face its rect and 106 x and 106 y.
        final int[] found = new int[1 + 2 * 216];
        found[0] = 2;
        for (int i = 0; i < 2; i++) {
            System.arraycopy(new int[]{10 + 100 * i, 20, 60 + 100 * i, 80}, 0, found, 216 * i + 1, 4);
        }
        Vface vface = new Vface(RuntimeEnvironment.getApplication()) {
            @Override
            public int[] FaceDetect(byte[] image, int width, int height, int channel) {
                return found;
            }
        };
        // After a large photo, searched at a quarter of its size.
        vface.detectFaces(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888));
        FaceInfo[] faces = vface.detectFaceRects(new byte[640 * 480 * 4], 0, 640, 480, false);
        assertEquals(new RectF(10, 20, 60, 80), faces[0].getRect());
        assertEquals(new RectF(110, 20, 160, 80), faces[1].getRect());
    }
}
