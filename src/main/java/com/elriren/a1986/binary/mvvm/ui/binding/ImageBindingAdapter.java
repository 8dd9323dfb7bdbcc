package com.elriren.a1986.binary.mvvm.ui.binding;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Image setters that the binding classes call from executeBindings.
 */
public class ImageBindingAdapter {

    /** Shows the bitmap; null clears the image. */
    public static void lazyLoad(ImageView imageView, Bitmap bitmap) {
        // Sets the bitmap as it is. Sizing is left to the view's scale type.
        imageView.setImageBitmap(bitmap);
    }
}
