package com.elriren.a1986.camera.ads.omoshiroilib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elriren.a1986.Emotion;

import java.io.IOException;
import java.io.InputStream;

/**
 * Effect thumbnails: each emotion's picture from the assets, filter/thumbs/<emotion>.png.
 */
public class EffectThumbnailUtils {

    /**
     * The thumbnail of the given emotion; null if it can't be read.
     */
    public static Bitmap loadThumbnail(Context context, Emotion emotion) {
        InputStream stream = null;
        try {
            // The enum name is lowercased in the default locale: a constant ABC reads
            // filter/thumbs/abc.png.
            stream = context.getAssets().open("filter/thumbs/" + emotion.name().toLowerCase() + ".png");
            // A file that isn't an image gives null rather than an exception.
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on success and failure alike.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
