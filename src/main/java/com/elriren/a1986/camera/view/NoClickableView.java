package com.elriren.a1986.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Root of the camera screen. While it is locked it takes every touch itself, so none of its
 * children can be clicked.
 */
public class NoClickableView extends RelativeLayout {
    /**
     * False by default, so children get touches until setLocked(true).
     */
    private boolean locked;

    public NoClickableView(Context context) {
        this(context, null);
    }

    public NoClickableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoClickableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting while locked sends the touch to this view's onTouchEvent instead of any
        // child.
        return locked || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the touch, so it doesn't reach the parent either.
        return locked || super.onTouchEvent(event);
    }
}
