/*
 * Lets the image picker draw its pictures through Glide.
 */
package com.elriren.a1986.binary.mvvm.ui.base64;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yancy.imageselector.ImageLoader;

/**
 * Loads the image picker's pictures with Glide.
 */
public class GlideImageSelectorLoader implements ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // centerCrop fills the whole view and trims the overflow.
        Glide.with(context).load(path).centerCrop().into(imageView);
    }
}
