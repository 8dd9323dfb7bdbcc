/*
 * Holds a value of any type together with an optional click listener, both null until set, so data
 * and the action for it travel together.
 */
package com.elriren.a1986.app.util;

import android.view.View;

public class ValueClickHolder<T> {
    private T value;

    private View.OnClickListener clickListener;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
