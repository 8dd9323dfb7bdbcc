/*
 * Fetches a view model scoped to an activity or fragment from ViewModelProviders and runs its init
 * with that same object.
 */
package com.elriren.a1986.binary.mvvm.viewmodel;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class InjectViewModel<T extends BaseViewModel> {

    /**
     * Returns null and skips init for any object that is neither a FragmentActivity nor a support
     * Fragment. init runs on every call, even on a retained instance.
     */
    public T inject(Object object, Class<T> modelClass) {
        T viewModel = null;
        //判断是Activity还是Fragment ，传入相应的viewmodel
        if (object instanceof FragmentActivity) {
            viewModel = ViewModelProviders.of(((FragmentActivity) object)).get(modelClass);
        } else if (object instanceof Fragment) {
            viewModel = ViewModelProviders.of(((Fragment) object)).get(modelClass);
        }
        //初始化ViewModel
        if (viewModel != null) {
            //初始化
            viewModel.init(object);
        }
        //返回ViewModel
        return viewModel;
    }
}
