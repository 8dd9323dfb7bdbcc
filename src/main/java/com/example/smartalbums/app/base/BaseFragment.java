package com.example.smartalbums.app.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the album tabs: binds getLayoutId(), runs initData and initListener once the view
 * exists, and receives EventBus events while the view lives.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements View.OnClickListener {
    protected B binding;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
        // Registering here works for every tab, since EventBus refuses a class without a
        // @Subscribe method and onEvent supplies one. Registering after initData and initListener
        // means events arrive only once those have run.
        EventBus.getDefault().register(this);
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * The refresh texts posted by the photo scan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
    }

    @Override
    public void onDestroyView() {
        // This pairs with the register in onViewCreated. A rebuilt view registers again, and
        // EventBus throws on a second register without this unregister.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
