/*
 * Turns a file path into a bitmap for thumbnail display.
 */
package com.elriren.a1986.camera.view;

import android.graphics.Bitmap;

public interface ThumbnailSource {

    Bitmap loadThumbnail(String path);
}
