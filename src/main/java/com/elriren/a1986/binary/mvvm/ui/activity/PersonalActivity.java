package com.elriren.a1986.binary.mvvm.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elriren.a1986.app.constant.AppConfig;
import com.elriren.ti.R;

/**
 * @category 个人中心: the signed-in user as the login put it into AppConfig; opened from the
 * camera's top bar.
 */
public class PersonalActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppConfig is read once, at creation; a change made while this screen is open shows only
        // when it is opened again.
        setContentView(R.layout.activity_personal);
        ((TextView) findViewById(R.id.tv_name)).setText(AppConfig.userName);
        ((TextView) findViewById(R.id.tv_sex)).setText(AppConfig.sex);
        ((TextView) findViewById(R.id.tv_phone)).setText(AppConfig.mobilePhone);
        // Glide ties this load to the activity, so it stops when the screen is destroyed.
        Glide.with(this).load(AppConfig.userPic).into((ImageView) findViewById(R.id.iv_head));
    }
}
