package com.elriren.a1986.binary.mvvm.ui.base64;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps one item of a list marked as selected (its view's selected state) and hands the taps,
 * long presses and clicks on the items to a listener.
 */
public class SelectionHelper<T> {

    public interface OnItemActionListener {
        /** A touch that ended on the item (a tap, not a scroll). */
        void onItemTouch(View view, int position, Object item);

        void onItemLongClick(View view, int position, Object item);

        void onItemClick(View view, int position, Object item);
    }

    private OnItemActionListener listener;
    private RecyclerView recyclerView;
    /**
     * NO_POSITION means nothing is selected, and mark ignores it.
     */
    private int selected = RecyclerView.NO_POSITION;

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void clear() {
        // The old view is unmarked before its position is forgotten.
        mark(selected, false);
        selected = RecyclerView.NO_POSITION;
    }

    public void select(int position) {
        // Selecting the current position again unmarks and then re-marks it, so it stays selected.
        mark(selected, false);
        selected = position;
        mark(position, true);
    }

    /** Called when an item is bound: shows its selection and sends its gestures to the listener. */
    public void dispatchClick(View view, final int position, final T item) {
        // mark only reaches views on screen when select runs, so a recycled view gets its state
        // here at bind time.
        view.setSelected(position == selected);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener is read when the event happens, so one set after binding still
                // receives it.
                if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onItemTouch(v, position, item);
                }
                // Returning false leaves the event to the view, so a click or long click can still
                // follow onItemTouch.
                return false;
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(v, position, item);
                }
                // True consumes the long press, so no click follows it.
                return true;
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position, item);
                }
            }
        });
    }

    private void mark(int position, boolean isSelected) {
        if (recyclerView == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        // Null for an item that is off screen or not laid out. Its state is set by dispatchClick
        // when it is bound.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.setSelected(isSelected);
        }
    }
}
