/*
 * Base type whose init receives the activity or fragment passed to InjectViewModel.inject.
 */
package com.elriren.a1986.binary.mvvm.viewmodel;

import android.arch.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
    public abstract void init(Object v);
}
