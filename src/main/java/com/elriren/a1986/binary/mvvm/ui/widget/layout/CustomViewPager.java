package com.elriren.a1986.binary.mvvm.ui.widget.layout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager whose current page is also held in a public field, which OtherView sets by
 * reflection.
 */
public class CustomViewPager extends ViewPager {
    public int mCurItem;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurItem = position;
            }
        });
    }
}
