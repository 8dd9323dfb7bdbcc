/*
 * Labels used to route images between processors by getLabel() equality, plus the name of the
 * cache subdirectory.
 */
package com.example.smartalbums.albums.widget.pipeline.processor;

public class ProcessorConstants {

    public static final String TAG_DEFAULT_LABEL = "";
    public static final String LABEL_NOT_SCREENSHOT = "不是截屏图片";
    public static final String LABEL_OTHER_SCENE = "人物截屏之外的场景";
    public static final String LABEL_PERSON_SCENE = "处理人物场景 ";

    /**
     * Cache subdirectory used by saveBitmap(); ScreenshotProcessor skips any path containing this
     * name.
     */
    public static final String FACE_ALBUMS_FILE = "faceAlbumsFile";
    public static final double RATIO = 0.5;


}
