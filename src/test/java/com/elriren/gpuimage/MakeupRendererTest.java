/*
 * Drives MakeupRenderer as the editor does: load a 40 by 30 photo, hand it a MakeupHandler, run
 * the surface callbacks and a draw, then add a lips layer and draw again. It checks that a layer
 * added after the first draw is initialized on the next one and that a pick yields a file at the
 * photo's size, not the 100 by 200 surface.
 */
package com.elriren.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.elriren.a1986.camera.ads.omoshiroilib.glessential.MakeupRenderer;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;
import com.elriren.makeup.filters.api.MakeupHandler;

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
        // Constructed so the materials that makeLips reads are on disk.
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
        // The base chain ends with a NormalFilter, so the entry before last is taken as the newly
        // added lips layer.
        FilterChain lips = handler.filterList.get(handler.filterList.size() - 2);
        renderer.applyMakeup(handler);
        // One-slot array so the lambda can hand back the picked uri.
        final Uri[] picked = new Uri[1];
        renderer.requestPick(uri -> picked[0] = uri);
        renderer.onDrawFrame(null);
        assertTrue(lips.isInitialized());
        // Runs work posted to the main looper, which includes delivering the pick, before
        // picked[0] is read.
        shadowOf(getMainLooper()).idle();
        Bitmap result = BitmapFactory.decodeFile(picked[0].getPath());
        assertEquals(40, result.getWidth());
        assertEquals(30, result.getHeight());
    }
}
