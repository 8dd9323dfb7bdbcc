/*
 * Loads a bitmap from a path and returns the most recent one.
 */
package com.elriren.a1986.camera.core;

import android.graphics.Bitmap;

public interface ImageProvider {

    Bitmap loadBitmap(String path);

    Bitmap getBitmap();
}
