/*
 * Adds a 4 dp gap on each side of every item, so neighbouring items sit 8 dp apart.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.flowview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps a small gap on both sides of each cover.
 */
public class CoverFlowDecoration extends RecyclerView.ItemDecoration {
    private static final float GAP_DP = 4f;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converted to pixels on each call: at density 3.0 that is 12 px per side.
        int gap = Math.round(GAP_DP * parent.getResources().getDisplayMetrics().density);
        outRect.set(gap, 0, gap, 0);
    }
}
