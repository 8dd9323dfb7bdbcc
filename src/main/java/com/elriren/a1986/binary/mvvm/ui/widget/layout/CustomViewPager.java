package com.elriren.a1986.binary.mvvm.ui.widget.layout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager with a public mCurItem, the field that OtherView sets by reflection before it turns
 * the page.
 */
public class CustomViewPager extends ViewPager {
    /**
     * This is this class's own field; ViewPager's getCurrentItem does not read it.
     */
    public int mCurItem;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
