/*
 * A LinearLayout for the top bar, holding the personal icon, the camera-switch icon and the flash
 * checkbox, inflated from an Activity context. The constructor registers this object as the click
 * and checked-change handler. Switch taps and flash toggles are forwarded to the TopListener when
 * one is set. The personal icon pulses and then opens PersonalActivity, but only when the network
 * is available and the app key passes validation; otherwise it shows a toast.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.example.smartalbums.app.utils.ActivityStack;
import com.elriren.a1986.app.constant.AppConfig;
import com.elriren.a1986.app.util.NetworkUtil;
import com.elriren.a1986.app.util.ToastUtils;
import com.elriren.a1986.app.util.ValidationUtils;
import com.elriren.a1986.binary.mvvm.ui.activity.PersonalActivity;
import com.elriren.a1986.binary.mvvm.ui.base64.AnimationUtil;
import com.elriren.a1986.binding.TopViewBinding;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.TopListener;
import com.elriren.ti.R;

/**
 * 自定义view（用户头像，开关，闪光灯）
 */

public class TopView extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Context context;
    private TopViewBinding binding;
    private TopListener topListener;

    public TopView(Context context) {
        this(context, null);
    }

    public TopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The context is cast to Activity, so constructing with any other context throws.
        binding = TopViewBinding.inflate(((Activity) context).getLayoutInflater(), this, true);
        // Listeners are registered after inflation because they need the binding's views.
        setListeners();
        init();
    }

    private void setListeners() {
        binding.ivPersonal.setOnClickListener(this);
        binding.ivSwitch.setOnClickListener(this);
        binding.cbLight.setOnCheckedChangeListener(this);
    }

    private void init() {
    }


    @Override
    public void onClick(View v) {
        // Stays null, so PersonalActivity is started with no extras.
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.iv_personal:
                // The pulse plays before the checks, so the icon animates even when navigation is
                // refused.
                AnimationUtil.pulseSmall(binding.ivPersonal);
                // The network is checked before the key, so an offline user sees the network toast
                // even if the key is invalid.
                if (NetworkUtil.isNetworkAvailable(context)) {
                    if (ValidationUtils.isStringInvalid(AppConfig.appKey)) {
                        ToastUtils.showShort("您获取的APK版本有误");
                        return;
                    }
                    ActivityStack.startActivity(PersonalActivity.class, bundle);
                } else {
                    ToastUtils.showShort("当前网络状态异常，请检测网络!");
                }
                break;
            case R.id.iv_switch:
                AnimationUtil.pulseSmall(binding.ivSwitch);
                // Without a listener, a tap only plays the pulse.
                if (topListener != null) {
                    topListener.switchCamera();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Only cb_light is registered for this callback; the id check ignores any other
            // button.
            case R.id.cb_light:
                if (topListener != null) {
                    topListener.flashLampchange(isChecked);
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    public void setOnTopListener(TopListener topListener) {
        this.topListener = topListener;
    }
}
