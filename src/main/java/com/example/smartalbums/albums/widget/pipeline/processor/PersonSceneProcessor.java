/*
 * Leaf for images in which faces were detected. Under a lock, it signals the callback and stores
 * the image under the TAG_DEFAULT_LABEL scene together with its time, date and location rows.
 */
package com.example.smartalbums.albums.widget.pipeline.processor;

import com.example.smartalbums.albums.bean.ExifInfoBean;
import com.example.smartalbums.albums.widget.pipeline.base.ChainProcessor;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PersonSceneProcessor extends ChainProcessor {

    private static PersonSceneProcessor instance;

    public static PersonSceneProcessor getInstance() {
        synchronized (PersonSceneProcessor.class) {
            if (instance == null) {
                instance = new PersonSceneProcessor();
            }
            return instance;
        }
    }

    /**
     * Serialises whole process() calls on this singleton, so the shared id fields are not
     * interleaved between concurrent images. The unlock sits in finally, so the lock is released
     * even when recording throws.
     */
    private Lock lock = new ReentrantLock();

    @Override
    public void process(ExifInfoBean fileInfo) {
        try {
            lock.lock();
            if (callback != null) {
                callback.onComplete();
            }
            recordScene(fileInfo, ProcessorConstants.TAG_DEFAULT_LABEL);
            recordAll(fileInfo);
            saveResult(fileInfo);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Object getLabel() {
        return ProcessorConstants.LABEL_PERSON_SCENE;
    }
}
