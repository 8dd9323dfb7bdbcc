package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Stand-in for yancy ImageSelector (not served here): how the library's screens load a picture
 * into a view. The stand-in picks through the system picker, which shows its own pictures.
 */
public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
