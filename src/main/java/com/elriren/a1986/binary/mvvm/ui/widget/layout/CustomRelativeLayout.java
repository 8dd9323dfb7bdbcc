/*
 * A RelativeLayout with the three usual constructors, the shorter two chaining to the
 * three-argument one; it adds no behaviour of its own.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The slider row of the beauty and filter panels.
 */
public class CustomRelativeLayout extends RelativeLayout {

    public CustomRelativeLayout(Context context) {
        this(context, null);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A defStyleAttr of 0 applies no default style attribute.
     */
    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
