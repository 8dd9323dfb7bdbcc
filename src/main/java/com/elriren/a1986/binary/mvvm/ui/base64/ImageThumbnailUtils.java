package com.elriren.a1986.binary.mvvm.ui.base64;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片缩略图与路径
 */
public class ImageThumbnailUtils {

    /**
     * The picture at path scaled and centre-cropped to width x height, or null if it can't be
     * decoded.
     */
    public static Bitmap createThumbnail(String path, int width, int height) {
        // OPTIONS_RECYCLE_INPUT recycles the full-size decoded bitmap once the thumbnail is cut,
        // so only the thumbnail stays in memory.
        return ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(path), width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * The file path of a file:// uri, or of a media-store content:// uri (null if it has none).
     */
    public static String getPathFromUri(Context context, Uri uri) {
        // Every scheme but content, file included, is read as a plain path. A uri with no scheme
        // also takes this branch.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            // An empty result leaves path null.
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
