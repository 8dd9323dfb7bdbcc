package com.elriren.a1986.binary.mvvm.ui.common;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.elriren.a1986.app.util.PermissionUtils;
import com.example.smartalbums.app.utils.ActivityStack;

/**
 * Base of the screens with a plain layout and no binding: sets getLayoutId(), keeps the screen on
 * ActivityStack while it lives and runs initViews, setListeners and initData in that order. The
 * answer to a request made with PermissionUtils.PERMISSION_REQUEST_CODE (43096) comes back through
 * onPermissionResult, true when every permission was granted.
 */
public abstract class BaseNullActivity extends FragmentActivity implements View.OnClickListener {

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void setListeners();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removed again in onDestroy. Push and remove must stay paired.
        ActivityStack.push(this);
        setContentView(getLayoutId());
        initViews();
        setListeners();
        initData();
    }

    /**
     * A screen that asks for permissions overrides this; the others never get it.
     */
    protected void onPermissionResult(boolean granted) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to any other request code are dropped.
        if (requestCode == PermissionUtils.PERMISSION_REQUEST_CODE) {
            // This uses two PermissionUtils classes: the request code comes from the app's own,
            // and the grant check from the smartalbums one.
            onPermissionResult(com.example.smartalbums.app.utils.PermissionUtils.allGranted(grantResults));
        }
    }

    @Override
    protected void onDestroy() {
        ActivityStack.remove(this);
        super.onDestroy();
    }
}
