/*
 * Leaf processor reached when ScreenshotProcessor dispatches TAG_DEFAULT_LABEL. It signals the
 * callback and stores the image under the TAG_DEFAULT_LABEL scene together with its time, date and
 * location rows.
 */
package com.example.smartalbums.albums.widget.pipeline.processor;

import com.example.smartalbums.albums.bean.ExifInfoBean;
import com.example.smartalbums.albums.widget.pipeline.base.ChainProcessor;

public class DefaultProcessor extends ChainProcessor {

    private static DefaultProcessor instance;

    public static DefaultProcessor getInstance() {
        synchronized (DefaultProcessor.class) {
            if (instance == null) {
                instance = new DefaultProcessor();
            }
            return instance;
        }
    }

    @Override
    public void process(ExifInfoBean fileInfo) {
        // Signals before any recording, so the callback fires even if nothing ends up saved.
        if (callback != null) {
            callback.onComplete();
        }
        recordScene(fileInfo, ProcessorConstants.TAG_DEFAULT_LABEL);
        recordAll(fileInfo);
        saveResult(fileInfo);
    }

    @Override
    public Object getLabel() {
        return ProcessorConstants.TAG_DEFAULT_LABEL;
    }
}
