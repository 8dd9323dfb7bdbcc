package com.example.smartalbums.albums.widget.pipeline.base;

public interface TaskCallback {
    /**
     * Invoked by a processor when it starts handling an image.
     */
    void onComplete();
}
