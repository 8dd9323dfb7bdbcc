package com.elriren.a1986.binary.mvvm.ui.base64;

import android.media.MediaScannerConnection;

import com.elriren.a1986.app.BaseAppliction;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * Has the media store scan the path again, so that a deleted picture leaves the gallery.
     */
    public static void notifyFileDeleted(File file) {
        // No mime types and no callback are passed. The scan runs in the background and nobody is
        // told when it ends.
        MediaScannerConnection.scanFile(BaseAppliction.getAppContext(),
                new String[]{file.getAbsolutePath()}, null, null);
    }
}
