package com.yinglan.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for AlphaTabs' AlphaTabView, which no registry serves: a tab showing its text, drawn
 * fully opaque while selected and faded otherwise.
 */
public class AlphaTabView extends TextView {
    private static final float UNSELECTED_ALPHA = 0.6f;

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setAlpha(selected ? 1f : UNSELECTED_ALPHA);
    }
}
