package com.elriren.a1986.camera.ads.omoshiroilib.e.e;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.elriren.a1986.Emotion;
import com.elriren.a1986.binary.mvvm.ui.base64.DensityUtils;

/**
 * Effect thumbnails: each emotion is shown as a round mark in its own colour.
 */
public class e_2 {
    private static final int[] COLORS = {
            Color.rgb(0xF4, 0x8F, 0xB1), // LOVELY: pink
            Color.rgb(0x64, 0xB5, 0xF6), // CRY: blue
            Color.rgb(0x9E, 0x9E, 0x9E), // SAD: grey
            Color.rgb(0xFF, 0xD5, 0x4F)  // LAUGH: yellow
    };

    /**
     * The thumbnail of the given emotion, 60dp square.
     */
    public static Bitmap a(Context context, Emotion emotion) {
        int size = DensityUtils.dpToPx(context, 60f);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(COLORS[emotion.ordinal()]);
        new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return bitmap;
    }
}
