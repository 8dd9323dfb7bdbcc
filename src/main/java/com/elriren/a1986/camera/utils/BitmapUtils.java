package com.elriren.a1986.camera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decoding of large images at the size they are shown.
 */
public class BitmapUtils {

    /**
     * Decodes the image at path down to width x height: it is subsampled by the largest power of
     * two that keeps it at least that big, then scaled to the exact size.
     */
    public static Bitmap compressBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // With a 0 target the loop test below would stay true until sampleSize overflows.
        width = Math.max(1, width);
        height = Math.max(1, height);
        int sampleSize = 1;
        // 4000x3000 to 1080x810: 2000x1500 still fits, 1000 is below 1080, so sampleSize is 2
        // before the final scale.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap sampled = BitmapFactory.decodeFile(path, options);
        if (sampled == null || (sampled.getWidth() == width && sampled.getHeight() == height)) {
            return sampled;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(sampled, width, height, true);
        // createScaledBitmap can return its input unchanged, which must not be recycled.
        if (scaled != sampled) {
            sampled.recycle();
        }
        return scaled;
    }
}
