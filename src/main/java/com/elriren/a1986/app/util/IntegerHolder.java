/*
 * Specializes ValueClickHolder for Integer, so a value and an optional click listener are set in
 * one constructor call.
 */
package com.elriren.a1986.app.util;

import android.view.View;

public class IntegerHolder extends ValueClickHolder<Integer> {
    public IntegerHolder(int value){
        this.setValue(value);
    }

    public IntegerHolder(int value, View.OnClickListener listener){
        this.setValue(value);
        this.setClickListener(listener);
    }
}
