/*
 * Checks that ThumbnailSourceImpl scales images wider than the screen down to its width while
 * keeping their proportions. Narrower images keep their size, a null path gives back the last
 * bitmap, and a file that is not an image gives null.
 */
package com.elriren.a1986.camera.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailSourceImplTest {

    /**
     * Writes a blank PNG of the given size to a new temp file and returns its path; the quality
     * argument has no effect on PNG.
     */
    private static String png(int width, int height) throws Exception {
        File file = File.createTempFile("thumb", ".png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    @Test
    public void decodesLargeImagesToTheScreenWidthAndSmallOnesAsTheyAre() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ThumbnailSourceImpl source = new ThumbnailSourceImpl(activity);

        // For a screen w pixels wide the 4w by 3w image must come back w by 3w/4, for example 360
        // by 270 when w is 360.
        Bitmap large = source.loadThumbnail(png(metrics.widthPixels * 4, metrics.widthPixels * 3));
        assertEquals(metrics.widthPixels, large.getWidth());
        assertEquals(metrics.widthPixels * 3 / 4, large.getHeight());

        // Half the screen width, so no scaling is expected.
        Bitmap small = source.loadThumbnail(png(metrics.widthPixels / 2, 10));
        assertEquals(metrics.widthPixels / 2, small.getWidth());
        assertEquals(10, small.getHeight());
        // A null path gives the last bitmap again.
        assertEquals(small, source.loadThumbnail(null));
    }

    @Test
    public void aFileThatIsNoImageGivesNoBitmap() throws Exception {
        ThumbnailSourceImpl source = new ThumbnailSourceImpl(Robolectric.buildActivity(Activity.class).setup().get());

        // createTempFile makes an empty file, so there is nothing to decode.
        assertNull(source.loadThumbnail(File.createTempFile("thumb", ".txt").getPath()));
    }
}
