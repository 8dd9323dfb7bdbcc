/*
 * Root of the pipeline. It ignores images already stored or lying in the processor cache
 * directory. It sends valid images to children labelled TAG_DEFAULT_LABEL and all others to
 * children labelled LABEL_NOT_SCREENSHOT.
 */
package com.example.smartalbums.albums.widget.pipeline.processor;

import com.example.smartalbums.albums.bean.ExifInfoBean;
import com.example.smartalbums.albums.widget.pipeline.base.GroupProcessor;
import com.example.smartalbums.app.db.AlbumCache;

public class ScreenshotProcessor extends GroupProcessor {

    private static ScreenshotProcessor instance;

    public static ScreenshotProcessor getInstance() {
        synchronized (ScreenshotProcessor.class) {
            if (instance == null) {
                instance = new ScreenshotProcessor();
            }
            return instance;
        }
    }

    @Override
    public void process(ExifInfoBean fileInfo) {
        // A skipped image causes no dispatch, so the children are not cleared; add()'s contains
        // check keeps the next rebuild free of duplicates.
        if (!AlbumCache.hasPhoto(fileInfo.getPath()) && !fileInfo.getPath().contains(ProcessorConstants.FACE_ALBUMS_FILE)) {
            if (fileInfo.isValid()) {
                dispatchLabel(ProcessorConstants.TAG_DEFAULT_LABEL, fileInfo);
            } else {
                dispatchLabel(ProcessorConstants.LABEL_NOT_SCREENSHOT, fileInfo);
            }
        }
    }
}
