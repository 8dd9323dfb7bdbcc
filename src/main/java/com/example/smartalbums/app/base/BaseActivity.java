package com.example.smartalbums.app.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.smartalbums.app.utils.ActivityStack;
import com.example.smartalbums.app.utils.PermissionUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the album screens: binds getLayoutId(), keeps the screen on ActivityStack while it
 * lives, runs initView, initData and initListener in that order, and registers with EventBus when
 * a subclass sets registerEventBus in initView or initData.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {
    protected B binding;
    protected boolean useBinding;
    protected boolean registerEventBus;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is pushed before anything else and removed in onDestroy, so the stack holds
        // it for its whole life.
        ActivityStack.push(this);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
        initData();
        // The flag is read only here, after initView and initData, so setting it later has no
        // effect.
        if (registerEventBus) {
            EventBus.getDefault().register(this);
        }
        initListener();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * Called with true when every asked permission was granted.
     */
    protected void onPermissionResult(boolean granted) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any refused permission gives false. The request code is not told apart, so one handler
        // covers every request.
        onPermissionResult(PermissionUtils.allGranted(grantResults));
    }

    @Override
    protected void onDestroy() {
        // The screen is unregistered only if it was registered, since registration depended on the
        // flag.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStack.remove(this);
        super.onDestroy();
    }
}
