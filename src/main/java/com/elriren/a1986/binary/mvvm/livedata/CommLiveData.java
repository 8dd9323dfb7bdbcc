package com.elriren.a1986.binary.mvvm.livedata;

import android.arch.lifecycle.MutableLiveData;

/**
 * The LiveData through which a view model hands a server reply to its view; setData is called on
 * the main thread.
 */
public class CommLiveData<T> extends MutableLiveData<T> {

    /**
     * setValue throws off the main thread, and it notifies active observers before it returns.
     */
    public void setData(T data) {
        setValue(data);
    }
}
