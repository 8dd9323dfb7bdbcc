package com.elriren.a1986.binary.mvvm.ui.base64;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Uri工具
 */
public class UriUtils {

    /**
     * A content:// uri for the file, served by the app's FileProvider (res/xml/file_paths.xml).
     */
    public static Uri toContentUri(Context context, File file) {
        // The authority is the package name plus ".fileprovider". The manifest's provider must
        // declare the same authority.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
