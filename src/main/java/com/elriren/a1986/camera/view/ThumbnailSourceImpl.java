/*
 * Loads thumbnails by handing the path to a BitmapLoader built from the activity, so large images
 * come back compressed to that activity's screen width.
 */
package com.elriren.a1986.camera.view;

import android.app.Activity;
import android.graphics.Bitmap;

import com.elriren.a1986.camera.core.BitmapLoader;
import com.elriren.a1986.camera.core.ImageProvider;

public class ThumbnailSourceImpl implements ThumbnailSource {
    private Activity activity;
    private ImageProvider imageProvider;

    public ThumbnailSourceImpl(Activity activity){
        this.activity = activity;
        imageProvider = new BitmapLoader(activity);

    }
    @Override
    public Bitmap loadThumbnail(String path) {

        return imageProvider.loadBitmap(path);
    }
}
