/*
 * Horizontal layout manager whose only scroll state is offset, in pixels. Item i is centred when
 * offset equals i times itemWidth, and clamp keeps offset between the first and the last item.
 * itemWidth is measured once from item 0 and used for every item. Each layout or scroll rebuilds
 * the visible items from offset and scales them by their distance from the centre. When scrolling
 * goes idle, settle snaps to the nearest item with a smooth scroll and, once that lands, reports
 * the item through OnSelected.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.flowview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lays its items in one row, the selected one in the middle and the others smaller the farther
 * they are from it. A scroll settles on the nearest item, which is then reported as selected.
 */
public class CoverFlowLayoutManger extends RecyclerView.LayoutManager {

    public interface OnSelected {
        void onItemSelected(int position);
    }

    /**
     * Smallest scale, reached one item width or more from the centre.
     */
    private static final float MIN_SCALE = 0.7f;

    private RecyclerView recyclerView;
    private OnSelected onSelected;
    private int itemWidth;
    private int offset;
    /**
     * Last reported position, so settle reports each new selection only once.
     */
    private int selected = RecyclerView.NO_POSITION;
    /**
     * Set by scrollToPosition and turned into an offset at the next layout, once itemWidth is
     * known.
     */
    private int pendingPosition = RecyclerView.NO_POSITION;

    public void setOnSelectedListener(OnSelected onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter clears the views and the selection, so a later data set is reported
        // afresh.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            selected = RecyclerView.NO_POSITION;
            return;
        }
        // Measured with decorations, so item offsets such as CoverFlowDecoration's gaps count in
        // the width. This happens only once, so later width changes are not picked up.
        if (itemWidth == 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(first);
            recycler.recycleView(first);
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offset = pendingPosition * itemWidth;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        offset = clamp(offset);
        layoutItems(recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Posted rather than run at once, so settle runs after the layout pass has finished.
        if (getItemCount() > 0 && recyclerView != null
                && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    settle();
                }
            });
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = clamp(offset + dx);
        // Less than dx at either end: at offset 0, a dx of -50 consumes 0, which tells
        // RecyclerView the edge is reached.
        int consumed = target - offset;
        offset = target;
        layoutItems(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        if (position >= 0 && position < getItemCount()) {
            view.smoothScrollBy(position * itemWidth - offset, 0);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            settle();
        }
    }

    /** Scrolls onto the nearest item, or reports it once it is in the middle. */
    private void settle() {
        if (getItemCount() == 0 || itemWidth == 0) {
            return;
        }
        // Rounds to the nearest item. Offset 440 with itemWidth 300 gives 1.47, so position is 1
        // and dx is -140. After that scroll lands idle, settle runs again with dx 0 and reports 1.
        int position = Math.round((float) offset / itemWidth);
        int dx = position * itemWidth - offset;
        if (dx != 0 && recyclerView != null) {
            recyclerView.smoothScrollBy(dx, 0);
        } else if (position != selected) {
            selected = position;
            if (onSelected != null) {
                onSelected.onItemSelected(position);
            }
        }
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(value, (getItemCount() - 1) * itemWidth));
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        // Detaches all current views to scrap; those not added again below are recycled at the
        // end.
        detachAndScrapAttachedViews(recycler);
        float middle = getWidth() / 2f;
        for (int i = 0; i < getItemCount(); i++) {
            // With width 1080 and itemWidth 300, the centre is 540 and item 0 starts at 390 when
            // offset is 0; offset 300 moves item 1 there.
            int left = Math.round(middle - itemWidth / 2f) + i * itemWidth - offset;
            // Items wholly outside the visible width are not added.
            if (left + itemWidth < 0 || left > getWidth()) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int height = getDecoratedMeasuredHeight(view);
            int top = (getHeight() - height) / 2;
            layoutDecorated(view, left, top, left + itemWidth, top + height);
            float distance = Math.abs(left + itemWidth / 2f - middle) / itemWidth;
            // Distance is in item widths from the centre: 0 keeps scale 1, half an item gives
            // 0.85, and one or more gives 0.7.
            float scale = Math.max(MIN_SCALE, 1f - (1f - MIN_SCALE) * distance);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        // Walks backwards because removeAndRecycleView takes each view out of the same scrap list.
        for (int i = scrap.size() - 1; i >= 0; i--) {
            removeAndRecycleView(scrap.get(i).itemView, recycler);
        }
    }
}
