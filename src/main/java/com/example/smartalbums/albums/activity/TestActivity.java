/*
 * Single-button screen that opens the albums screen once storage read access is available, asking
 * for it first when needed.
 */
package com.example.smartalbums.albums.activity;

import android.Manifest;
import android.view.View;

import com.example.smartalbums.app.base.BaseActivity;
import com.example.smartalbums.app.utils.ActivityStack;
import com.example.smartalbums.app.utils.PermissionUtils;
import com.example.smartalbums.databinding.ActivityTestBinding;
import com.example.smartalbums.R;

public class TestActivity extends BaseActivity<ActivityTestBinding> {

    /**
     * The only permission checked and requested before the albums open.
     */
    public String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initData() {
        useBinding = true;
    }

    @Override
    protected void initListener() {

        // The activity itself is the click listener, so taps reach onClick.
        binding.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt) {
            // On true the albums open at once; otherwise
            // onPermissionResult opens them once the user answers.
            if (PermissionUtils.checkAndRequestPermissions(TestActivity.this, permissions, PermissionUtils.REQUEST_CODE)) {
                openAlbums();
            }
        }
    }

    /**
     * A refusal leaves the user on this screen; no further request is made from here.
     */
    @Override
    protected void onPermissionResult(boolean granted) {
        if (granted) {
            openAlbums();
        }
    }

    /**
     * Starts AlbumsActivity with no extras.
     */
    private void openAlbums(){
        ActivityStack.startActivity(AlbumsActivity.class, null);
    }
}
