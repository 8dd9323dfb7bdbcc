package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for Luban's listener (top.zibin.luban, not served): told on the calling thread that the
 * compression starts, and on the main thread of its result.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
