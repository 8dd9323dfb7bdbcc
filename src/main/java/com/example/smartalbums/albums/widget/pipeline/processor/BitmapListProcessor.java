/*
 * Group-processor singleton whose process() does nothing and which reports LABEL_PERSON_SCENE. If
 * added as a child of a group, it would be chosen by the same dispatch that selects
 * PersonSceneProcessor. PipelineManager does not add it.
 */
package com.example.smartalbums.albums.widget.pipeline.processor;

import android.graphics.Bitmap;

import com.example.smartalbums.albums.bean.ExifInfoBean;
import com.example.smartalbums.albums.widget.pipeline.base.GroupProcessor;

import java.util.List;

public class BitmapListProcessor extends GroupProcessor {

    private static BitmapListProcessor instance;

    public static BitmapListProcessor getInstance() {
        synchronized (BitmapListProcessor.class) {
            if (instance == null) {
                instance = new BitmapListProcessor();
            }
            return instance;
        }
    }

    private List<Bitmap> bitmaps;

    @Override
    public void process(ExifInfoBean fileInfo) {
    }

    @Override
    public Object getLabel() {
        return ProcessorConstants.LABEL_PERSON_SCENE;
    }
}
