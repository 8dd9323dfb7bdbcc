package com.elriren.a1986.camera.ads.omoshiroilib.media.capture.callback;

/**
 * Receives each picture that the camera takes, as the path of the JPEG file it was written to.
 */
public interface CaptureCallback {
    /**
     * Called once per picture taken; the path names a file already written.
     */
    void onCaptured(String path);
}
