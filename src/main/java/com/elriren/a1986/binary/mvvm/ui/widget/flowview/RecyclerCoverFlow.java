package com.elriren.a1986.binary.mvvm.ui.widget.flowview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that shows its items as a cover flow (CoverFlowLayoutManger).
 */
public class RecyclerCoverFlow extends RecyclerView {

    public RecyclerCoverFlow(Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // getCoverFlowLayout casts to CoverFlowLayoutManger, so setting another layout manager
        // makes it throw ClassCastException.
        setLayoutManager(new CoverFlowLayoutManger());
    }

    public CoverFlowLayoutManger getCoverFlowLayout() {
        return (CoverFlowLayoutManger) getLayoutManager();
    }

    public void setOnItemSelectedListener(CoverFlowLayoutManger.OnSelected listener) {
        getCoverFlowLayout().setOnSelectedListener(listener);
    }

    /** Scrolls the item at position into the middle; it is reported as selected once there. */
    public void scrollToItem(int position) {
        // Goes through the manager's smoothScrollToPosition, which ignores positions out of range.
        smoothScrollToPosition(position);
    }
}
