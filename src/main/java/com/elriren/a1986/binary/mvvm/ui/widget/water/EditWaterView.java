package com.elriren.a1986.binary.mvvm.ui.widget.water;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The area over the photo where the chosen watermarks are placed.
 */
public class EditWaterView extends RelativeLayout {

    public EditWaterView(Context context) {
        this(context, null);
    }

    public EditWaterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditWaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
