package com.elriren.a1986.app.util;

import android.view.View;

/**
 * Value-and-listener holder for String values.
 */
public class StringHolder extends ValueClickHolder<String> {
    public StringHolder(String value){
        this.setValue(value);
    }

    public StringHolder(String value, View.OnClickListener listener){
        this.setValue(value);
        this.setClickListener(listener);
    }
}
