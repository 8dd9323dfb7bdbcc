/*
 * Singleton that wires the processor singletons into a two-level tree and feeds images to it.
 * init() collects the five processors and gives each a callback that forwards to this manager's
 * callback. process() then attaches the children and starts at the screenshot processor. init()
 * must run before process(), since process() uses the fields init() assigns.
 */
package com.example.smartalbums.albums.widget.pipeline.manager;

import com.example.smartalbums.albums.bean.ExifInfoBean;
import com.example.smartalbums.albums.widget.pipeline.processor.DefaultProcessor;
import com.example.smartalbums.albums.widget.pipeline.processor.FaceCountProcessor;
import com.example.smartalbums.albums.widget.pipeline.processor.FaceDetectProcessor;
import com.example.smartalbums.albums.widget.pipeline.processor.PersonSceneProcessor;
import com.example.smartalbums.albums.widget.pipeline.processor.ScreenshotProcessor;
import com.example.smartalbums.albums.widget.pipeline.base.AbstractProcessor;
import com.example.smartalbums.albums.widget.pipeline.base.TaskCallback;

import java.util.ArrayList;
import java.util.List;

public class PipelineManager {

    private static PipelineManager instance;
    private ScreenshotProcessor screenshotProcessor;
    private DefaultProcessor defaultProcessor;
    private FaceCountProcessor faceCountProcessor;
    private FaceDetectProcessor faceDetectProcessor;
    private PersonSceneProcessor personSceneProcessor;
    private List<AbstractProcessor> processors;

    /**
     * Lazy creation inside a class lock, so concurrent first calls still get a single instance.
     */
    public static PipelineManager getInstance() {
        synchronized (PipelineManager.class) {
            if (instance == null) {
                instance = new PipelineManager();
            }
            return instance;
        }
    }

    /**
     * The processors are process-wide singletons, so calling init() again replaces the callbacks
     * on the same objects.
     */
    public void init() {
        processors = new ArrayList<>();

        screenshotProcessor = ScreenshotProcessor.getInstance();
        defaultProcessor = DefaultProcessor.getInstance();
        faceCountProcessor = FaceCountProcessor.getInstance();
        faceDetectProcessor = FaceDetectProcessor.getInstance();
        personSceneProcessor = PersonSceneProcessor.getInstance();

        processors.add(screenshotProcessor);
        processors.add(defaultProcessor);
        processors.add(faceCountProcessor);
        processors.add(faceDetectProcessor);
        processors.add(personSceneProcessor);
        bindCallbacks();
    }

    /**
     * The tree is rebuilt on every call because dispatchLabel() clears children. Screenshot routes
     * TAG_DEFAULT_LABEL to Default and LABEL_NOT_SCREENSHOT to FaceCount. FaceCount routes
     * LABEL_OTHER_SCENE to FaceDetect and LABEL_PERSON_SCENE to PersonScene.
     */
    public void process(ExifInfoBean fileInfo) {
        screenshotProcessor.add(defaultProcessor);
        screenshotProcessor.add(faceCountProcessor);
        faceCountProcessor.add(faceDetectProcessor);
        faceCountProcessor.add(personSceneProcessor);
        screenshotProcessor.process(fileInfo);
    }

    /**
     * Each forwarder reads the manager's callback field when it fires, so setCallback() works
     * whether it is called before or after init().
     */
    private void bindCallbacks() {
        for (AbstractProcessor processor : processors) {
            processor.setCallback(new TaskCallback() {
                @Override
                public void onComplete() {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });
        }
    }

    protected TaskCallback callback;

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }


}
