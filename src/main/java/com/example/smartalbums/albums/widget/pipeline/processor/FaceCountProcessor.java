/*
 * Middle stage for images ScreenshotProcessor labels LABEL_NOT_SCREENSHOT. It decodes the file,
 * skips bitmaps above a byte limit, and asks the face detector whether faces are present. It then
 * dispatches to its children with LABEL_PERSON_SCENE or LABEL_OTHER_SCENE.
 */
package com.example.smartalbums.albums.widget.pipeline.processor;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.format.Formatter;

import com.example.smartalbums.albums.bean.ExifInfoBean;
import com.example.smartalbums.albums.widget.pipeline.base.GroupProcessor;
import com.example.smartalbums.app.AlbumsAppliction;

public class FaceCountProcessor extends GroupProcessor {

    private static FaceCountProcessor instance;

    public static FaceCountProcessor getInstance() {
        synchronized (FaceCountProcessor.class) {
            if (instance == null) {
                instance = new FaceCountProcessor();
            }
            return instance;
        }
    }

    @Override
    public void process(ExifInfoBean fileInfo) {
        Bitmap bitmap = decodeBitmap(fileInfo.getPath());
        // The limit is in bytes of bitmap memory. Example: 4000×3000 ARGB_8888 is 48,000,000 bytes
        // and passes, while 5000×4000 is 80,000,000 and is skipped without dispatch. The null test
        // short-circuits, so getBitmapSize() never receives null.
        if (bitmap == null || getBitmapSize(bitmap) <= 50000000) {
            if (hasFaces(bitmap)) {
                dispatchLabel(ProcessorConstants.LABEL_PERSON_SCENE, fileInfo);
            } else {
                dispatchLabel(ProcessorConstants.LABEL_OTHER_SCENE, fileInfo);
            }
        }
    }

    private String formatSize(Bitmap bitmap) {
        return Formatter.formatFileSize(AlbumsAppliction.getAppContext(), getBitmapSize(bitmap));
    }

    /**
     * Uses the most precise size the API level offers: allocation size from KITKAT, byte count
     * from HONEYCOMB_MR1, otherwise row bytes times height.
     */
    private int getBitmapSize(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Object getLabel() {
        return ProcessorConstants.LABEL_NOT_SCREENSHOT;
    }
}
