package com.elriren.a1986.binary.mvvm.ui.common;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elriren.ti.R;
import com.example.smartalbums.app.utils.ActivityStack;
import com.example.smartalbums.app.utils.PermissionUtils;
import com.example.smartalbums.app.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the camera app's screens: sets getLayoutId() as the content, gets the view model, then
 * runs initView, initData, initListener and loadData in that order. While it lives the screen is
 * on ActivityStack and receives the String events of EventBus in onEvent.
 */
public abstract class BaseActivity<T> extends AppCompatActivity implements View.OnClickListener {
    protected T viewModel;
    /**
     * Created with the activity, but usable only after setContentView, since it looks up views in
     * the bar it is given.
     */
    protected final TitleBarHelper titleBarHelper = new TitleBarHelper();

    protected abstract int getLayoutId();

    protected abstract T getViewModel();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void loadData();

    /** Runs before the content is set, e.g. for window flags. */
    protected void beforeSetContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed first and removed in onDestroy. The two must stay paired.
        ActivityStack.push(this);
        // EventBus throws when a class has no @Subscribe method, and onEvent below provides one
        // for every subclass.
        EventBus.getDefault().register(this);
        beforeSetContent();
        setContentView(getLayoutId());
        // Set before initView, so initView and the later steps can use viewModel.
        viewModel = getViewModel();
        initView();
        initData();
        initListener();
        loadData();
    }

    /**
     * Runs on the main thread. Override it to handle events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
    }

    /** Called with true when every asked permission was granted. */
    protected void onPermissionResult(boolean granted) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // No request code is checked here, unlike BaseNullActivity, so every permission answer
        // reaches onPermissionResult.
        onPermissionResult(PermissionUtils.allGranted(grantResults));
    }

    /** Lays the title bar under a see-through status bar. */
    protected void statusBarSetting(LinearLayout titleBar) {
        StatusBarUtils.setStatusBarImmersive(this, titleBar);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered to a screen being
        // destroyed.
        EventBus.getDefault().unregister(this);
        ActivityStack.remove(this);
        super.onDestroy();
    }

    /** The title bar (layout_title_bar): its title text and its back button. */
    public class TitleBarHelper {
        private View backView;

        public void initTitle(LinearLayout titleBar, String title) {
            ((TextView) titleBar.findViewById(R.id.title)).setText(title);
            // The bar must contain back_off; otherwise setOnClickListener below throws.
            backView = titleBar.findViewById(R.id.back_off);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the enclosing activity's finish(), which is reachable because
                    // TitleBarHelper is an inner class.
                    finish();
                }
            });
        }

        public View getBackView() {
            // Null until initTitle has run.
            return backView;
        }
    }
}
