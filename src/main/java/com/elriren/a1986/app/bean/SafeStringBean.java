/*
 * Wraps a string, with an optional click listener, in a ValueClickHolder so one value can be both
 * shown and clicked.
 */
package com.elriren.a1986.app.bean;

import android.view.View;

import com.elriren.a1986.app.util.ValueClickHolder;

public class SafeStringBean extends ValueClickHolder<String> {
    public SafeStringBean(String value){
        this.setValue(value);
    }

    public SafeStringBean(String value, View.OnClickListener listener){
        this.setValue(value);
        this.setClickListener(listener);
    }
}
