/*
 * Leaf for images without faces. It decodes the file, scales an ARGB_8888 copy to the detector's
 * input size and asks the app's network detector for a type string. The part before any '='
 * becomes the scene name, and the image is stored under that scene with its other rows.
 * Undecodable files are skipped after the callback has fired.
 */
package com.example.smartalbums.albums.widget.pipeline.processor;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.example.smartalbums.albums.bean.ExifInfoBean;
import com.example.smartalbums.albums.widget.pipeline.base.ChainProcessor;
import com.example.smartalbums.app.AlbumsAppliction;

public class FaceDetectProcessor extends ChainProcessor {

    private static FaceDetectProcessor instance;

    public static FaceDetectProcessor getInstance() {
        synchronized (FaceDetectProcessor.class) {
            if (instance == null) {
                instance = new FaceDetectProcessor();
            }
            return instance;
        }
    }

    @Override
    public void process(ExifInfoBean fileInfo) {
        if (callback != null) {
            callback.onComplete();
        }
        Bitmap bitmap = decodeBitmap(fileInfo.getPath());
        if (bitmap != null) {
            // copy(..., true) returns a mutable ARGB_8888 bitmap, independent of the decoded one.
            Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // The detector is fed a 227x227 copy of the image
            Bitmap bitmapScale = Bitmap.createScaledBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true), 227, 227, false);
            String type = AlbumsAppliction.getVFace().getSqueezeNcnn().Detect(bitmapScale);
            // Keeps only the text before the first '='; for example "x=y" becomes "x".
            if (type.contains("=")) {
                type = type.split("=")[0];
            }
            if (TextUtils.isEmpty(type)) {
                type = "";
            }
            // The detector's type string becomes the scene key, so each distinct type gets its own
            // scene row.
            recordScene(fileInfo, type);
            recordAll(fileInfo);
            saveResult(fileInfo);

            // Recycling happens only after saveResult(), since nothing reads the pixels after
            // detection.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if (!bitmapCopy.isRecycled()) {
                bitmapCopy.recycle();
            }
            if (!bitmapScale.isRecycled()) {
                bitmapScale.recycle();
            }
        }
    }

    @Override
    public Object getLabel() {
        return ProcessorConstants.LABEL_OTHER_SCENE;
    }
}
