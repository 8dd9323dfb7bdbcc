/*
 * Splash screen that reads the stored device id, app key, secret and first-launch flag, then picks
 * a splash image and stay time from the distribution channel. When it is the task's root, it puts
 * the device id into AppConfig, starts a token request if key and secret are both stored, and
 * requests four runtime permissions. Once permissions are granted, onCameraPermissionGranted posts
 * a delayed jump to the next screen; the two buttons cancel that jump and leave at once. The token
 * callback chains into a login call, whose result fills AppConfig and the stored user profile.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.smartalbums.app.utils.ActivityStack;
import com.elriren.a1986.app.constant.AppConfig;
import com.elriren.a1986.app.util.ChannelHelper;
import com.elriren.a1986.app.util.ToastUtils;
import com.elriren.a1986.app.util.ValidationUtils;
import com.elriren.a1986.app.util.PermissionUtils;
import com.elriren.a1986.binary.mvvm.contract.LoginContract;
import com.elriren.a1986.binary.mvvm.model.entity.Login.DeviceBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.LoginBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.TokenBean;
import com.elriren.a1986.binary.mvvm.model.entity.bean.Bean;
import com.elriren.a1986.binary.mvvm.ui.base64.Base64Utils;
import com.elriren.a1986.binary.mvvm.ui.base64.PrefsUtils;
import com.elriren.a1986.binary.mvvm.ui.base64.WatermarkUtil;
import com.elriren.a1986.binary.mvvm.ui.common.BaseNullActivity;
import com.elriren.a1986.binary.mvvm.viewmodel.InjectViewModel;
import com.elriren.a1986.binary.mvvm.viewmodel.GetUserInfoViewModel;
import com.elriren.ti.R;

import java.util.Date;

/**
 * @category 启动页
 */
public class StartActivity extends BaseNullActivity implements LoginContract.LoginCallback {
    /**
     * Read from prefs, and copied to AppConfig only after a successful login when it is non-empty.
     */
    private String referrer;
    /**
     * Stored encoded, and decoded with Base64Utils.decodeWithSalt for both the token request and
     * the login call.
     */
    private String appKey;
    private String appSecret;
    private String deviceId;
    private Button skipButton;
    private Button startButton;
    private ImageView splashImage;

    private GetUserInfoViewModel viewModel;

    private static final int PERMISSION_REQUEST_CODE = 100;

    /**
     * 所需权限
     */
    private String[] requiredPermissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 启动页停留时长（毫秒）
     */
    private long splashDuration;
    /**
     * Created on the thread that constructs the activity, the main thread, so jumpRunnable runs on
     * the UI thread.
     */
    private Handler handler = new Handler();
    private Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            // true leads to FirstActivity and false to GuideActivity; both calls finish this
            // screen.
            if (firstLaunch) {
                ActivityStack.startActivityAndFinish(FirstActivity.class, null);
            } else {
                ActivityStack.startActivityAndFinish(GuideActivity.class, null);
            }
        }
    };
    private boolean firstLaunch;
    /**
     * Gates the skip button; set by onCameraPermissionGranted and onPermissionResult.
     */
    private boolean cameraPermissionGranted = false;
    private int settingsRequestCode = 111;

    @Override
    protected void initViews() {
        skipButton = (Button) findViewById(R.id.bt_jump);
        startButton = (Button) findViewById(R.id.bt_go);
        splashImage = (ImageView) findViewById(R.id.iv_start);
    }

    @Override
    protected void setListeners() {
        skipButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        viewModel = new InjectViewModel<GetUserInfoViewModel>().inject(this, GetUserInfoViewModel.class);
        deviceId = PrefsUtils.getDeviceId(this);
        appKey = PrefsUtils.getAppKey(this);
        appSecret = PrefsUtils.getAppSecret(this);
        // The flag is read before it is overwritten with true, so this launch acts on the value
        // left by an earlier one.
        firstLaunch = PrefsUtils.isFirstLaunch(this);
        PrefsUtils.setFirstLaunch(this, true);
        // Defaults apply to any channel not matched below; one channel also lengthens the stay to
        // 4000 ms.
        splashDuration = 3000;
        int splashImageRes = R.mipmap.start;
        String channel = ChannelHelper.getChannel(this);
        if (channel.equals("huawei")) {
            splashImageRes = R.mipmap.start_huawei;
        } else if (channel.equals("xiaomi")) {
            splashImageRes = R.mipmap.start_xiaomi;
        } else if (channel.equals("meizu")) {
            splashImageRes = R.mipmap.start_meizu;
            splashDuration = 4000;
        } else if (channel.equals("qita")) {
            splashImageRes = R.mipmap.start;
        } else if (channel.equals("_360")) {
            splashImageRes = R.mipmap.start_360;
        }
        // Glide loads the chosen drawable resource id into the splash image.
        Glide.with(this).load(Integer.valueOf(splashImageRes)).into(splashImage);
        referrer = PrefsUtils.getReferrer(this);
        // If this is not the task's root, the screen closes at once and no token, permission or
        // jump step runs.
        if (!isTaskRoot()) {
            finish();
        } else {
            // The device id must reach AppConfig before fetchToken, which reads it from there.
            if (deviceId != null && !deviceId.equals(""))
                AppConfig.deviceId = deviceId;
            // 已保存账号信息时获取token
            if (appKey != null && appSecret != null)
                if (!appKey.equals("") && !appSecret.equals(""))
                    fetchToken();
            // The code passed here (43096) is not this screen's PERMISSION_REQUEST_CODE (100).
            // Results for this request therefore go to the default branch of
            // onRequestPermissionsResult, and are presumably handled through onPermissionResult.
            if (PermissionUtils.requestPermissions(this, requiredPermissions, PermissionUtils.PERMISSION_REQUEST_CODE)) {
                // On a true return the jump is scheduled right away; otherwise scheduling waits
                // for a permission result.
                onCameraPermissionGranted();
            }
        }

    }

    private void onCameraPermissionGranted() {
        // Setting the flag first lets the skip button work while the delayed jump is pending.
        cameraPermissionGranted = true;
        //动态获取渠道类型
        AppConfig.channelId = ChannelHelper.getChannelId(this);
        // With the default 3000, the next screen opens three seconds after this call unless a
        // button or onDestroy removes the runnable.
        handler.postDelayed(jumpRunnable, splashDuration);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array, as Android gives when the request is interrupted, does
                // nothing.
                if (grantResults.length != 0) {
                    // Only the first permission's result is checked.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        onCameraPermissionGranted();
                        // This break skips the failure toast.
                        break;
                    }
                    ToastUtils.showToast("获取权限失败，请手动开启");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_view;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is swallowed with a toast; repeated events of a
        // held key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            ToastUtils.showToast("正在拼命启动中……");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // A jump still pending would start the next screen over a new instance's own jump.
        handler.removeCallbacks(jumpRunnable);
        super.onDestroy();
    }

    private void fetchToken() {
        // Uses AppConfig.deviceId rather than the deviceId field, so an empty stored id leaves
        // whatever AppConfig already held.
        viewModel.getTokenid(Base64Utils.decodeWithSalt(appKey), Base64Utils.decodeWithSalt(appSecret), AppConfig.deviceId, "0");
    }

    @Override
    public void onTokenSuccess(TokenBean bean) {
        // The token is stored with the prefix WatermarkUtil adds, and it is used at once for the
        // login call below.
        AppConfig.token = WatermarkUtil.withVfPrefix(bean.getToken());
        PrefsUtils.saveLoginTime(this, System.currentTimeMillis());
        //用户进入判断
        viewModel.login(AppConfig.token, 0, AppConfig.deviceId, "", "", "",
                Base64Utils.decodeWithSalt(appKey), Base64Utils.decodeWithSalt(appSecret), -1, "", PrefsUtils.getDeviceModel(this));
    }

    @Override
    public void onDeviceInfo(Bean<DeviceBean> bean) {

    }

    @Override
    public void onLoginInfo(Bean<LoginBean> bean) {
        if (!ValidationUtils.isNull(bean)) {
            // Only code 1000 with non-null data updates state; any other response is ignored.
            if (bean.getCode() == 1000) {
                if (!ValidationUtils.isNull(bean.getData())) {
                    //设置token
                    AppConfig.token = WatermarkUtil.withVfPrefix(bean.getData().getToken());
                    // userName and userId are both filled from getUser.
                    AppConfig.userName = bean.getData().getUser();
                    AppConfig.sex = bean.getData().getSex();
                    AppConfig.mobilePhone = bean.getData().getMobile_phone();
                    AppConfig.userPic = bean.getData().getUser_pic();
                    AppConfig.userId = bean.getData().getUser();
                    AppConfig.loggedIn = true;
                    if (!WatermarkUtil.isEmptyString(referrer)) {
                        AppConfig.referrer = referrer;
                    }
                    PrefsUtils.saveUserName(this, bean.getData().getUser());
                    // The two timestamps come from separate clock reads, both in epoch
                    // milliseconds.
                    PrefsUtils.saveLoginTime(this, System.currentTimeMillis());
                    PrefsUtils.saveLoginDate(this, new Date().getTime());
                    PrefsUtils.saveUserPic(this, bean.getData().getUser_pic());
                    PrefsUtils.saveSex(this, bean.getData().getSex());
                }
            }
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.bt_go:
                // Cancels the pending jump so it cannot open a second screen after this one; no
                // permission check applies on this path.
                handler.removeCallbacks(jumpRunnable);
                bundle = new Bundle();
                bundle.putBoolean("isFormStart", true);
                ActivityStack.startActivityAndFinish(CameraLaboratoryActivity.class, bundle);
                break;
            case R.id.bt_jump:
                // Skip requires the permission flag and always goes to FirstActivity, whatever
                // firstLaunch holds.
                if (!cameraPermissionGranted) {
                    ToastUtils.showToast("您还未获取相机权限");
                    return;
                }
                handler.removeCallbacks(jumpRunnable);
                ActivityStack.startActivityAndFinish(FirstActivity.class, null);
                break;
        }
    }

    @Override
    protected void onPermissionResult(boolean granted) {
        // A denial closes the splash screen after the toast.
        cameraPermissionGranted = granted;
        if (granted) {
            onCameraPermissionGranted();
        } else {
            ToastUtils.showToast("没有开启相机权限，请设置");
            finish();
        }
    }

    private void requestWriteSettingsPermission() {
        // On API 23 and above, this opens the system page for writing settings, with request code
        // 111, only when writing is not yet allowed; below 23 it goes straight to scheduling the
        // jump.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(getApplicationContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, settingsRequestCode);
            }
        } else {
            onCameraPermissionGranted();
        }
    }
}
