package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Stand-in for the Umeng share SDK (not served here): an image to share. Only an image from a
 * file is sent; one from a bitmap or a resource serves as a thumbnail, which the stand-in does not
 * send.
 */
public class UMImage {
    private File file;

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public UMImage(Context context, Bitmap thumbnail) {
    }

    public UMImage(Context context, int resId) {
    }

    public void setThumb(UMImage thumb) {
    }

    public File getFile() {
        return file;
    }
}
