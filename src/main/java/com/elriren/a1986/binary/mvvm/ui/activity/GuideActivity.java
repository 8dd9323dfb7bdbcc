/*
 * Shows the guide layout full-screen and sends its one enter button, with this activity as the
 * click listener, to ActivityStack.startActivityAndFinish for FirstActivity with no extras.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.elriren.a1986.binary.mvvm.ui.common.BaseNullActivity;
import com.elriren.ti.R;
import com.example.smartalbums.app.utils.ActivityStack;

/**
 * @category 引导页: the start screen opens it on a first launch; its button leads on to the home
 * screen.
 */
public class GuideActivity extends BaseNullActivity {
    private Button enterButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
        enterButton = (Button) findViewById(R.id.bt_enter);
    }

    @Override
    protected void setListeners() {
        // enterButton must already have been found by initViews, or this call throws; clicks then
        // land in onClick below.
        enterButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Hides the status bar for this window only.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onClick(View v) {
        // Only the enter button is handled; a click on any other view does nothing.
        if (v.getId() == R.id.bt_enter) {
            ActivityStack.startActivityAndFinish(FirstActivity.class, null);
        }
    }
}
