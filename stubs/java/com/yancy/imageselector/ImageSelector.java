package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for yancy ImageSelector (not served here): opens the picker for a result under
 * IMAGE_REQUEST_CODE, which hands back the picked file paths under "select_result".
 */
public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;

    public static void open(Activity activity, ImageConfig config) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                .putExtra(ImageSelectorActivity.EXTRA_FILE_PATH, config.getFilePath()), IMAGE_REQUEST_CODE);
    }
}
