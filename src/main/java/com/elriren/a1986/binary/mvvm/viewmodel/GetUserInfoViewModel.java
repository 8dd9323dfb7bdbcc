/*
 * Runs the token, token-refresh, device-upload and login requests through LoginModel and forwards
 * replies to a LoginContract.LoginCallback. Tokens travel through tokenBean's live data, device
 * results through deviceBean's, and logins through the live data of LoginBean.getInstance(). Each
 * is observed with the owner's lifecycle and filtered of null. Failures bypass the live data and
 * call onError on the callback directly, on the main thread where Launcher delivers them. init
 * must run before any request, since it supplies the model and the callback.
 */
package com.elriren.a1986.binary.mvvm.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.elriren.a1986.binary.mvvm.contract.LoginContract;
import com.elriren.a1986.binary.mvvm.model.LoginModel;
import com.elriren.a1986.binary.mvvm.model.entity.Login.DeviceBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.LoginBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.TokenBean;
import com.elriren.a1986.binary.mvvm.model.entity.bean.Bean;

/**
 * The start screen's token, device and login calls; init(Activity, LoginCallback) also takes the
 * callback apart from its owner.
 */
public class GetUserInfoViewModel extends BaseViewModel implements LoginContract.UserInfoContract {

    private LifecycleOwner lifecycleOwner;
    private LoginContract.LoginModelApi mModel;
    /**
     * Shared by getTokenid and updatetokenid, so both report through onTokenSuccess and the
     * callback cannot tell which request produced a token.
     */
    private TokenBean tokenBean = new TokenBean();
    private DeviceBean deviceBean = new DeviceBean();
    //管理View层回调的管理器
    private LoginContract.LoginCallback view;


    @Override
    public void getTokenid(String packagename, String cpuid, String appver, String devicesn) {

        new Launcher<TokenBean>().launch(mModel.gettokenid(packagename, cpuid, appver, devicesn), new Launcher.Receiver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean data) {
                tokenBean.getLiveData().setData(data);
            }

            @Override
            public void onFail(Throwable e) {
                // Errors are not routed through live data, so onError runs even while the owner is
                // stopped, and it carries no detail of the error.
                view.onError();
            }
        });
    }

    @Override
    public void updatetokenid(String devicesn) {
        new Launcher<TokenBean>().launch(mModel.updatetokenid(devicesn), new Launcher.Receiver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean data) {
                tokenBean.getLiveData().setData(data);
            }

            @Override
            public void onFail(Throwable e) {
                view.onError();
            }
        });
    }

    @Override
    public void uploaddeviceinfo(String cpuid, int picsource, String devicesn, int devicetype, String devicetoken, String deviceinfo, String baseurl, String devicename, String appver, String writesnversion) {

        new Launcher<Bean<DeviceBean>>().launch(mModel.uploaddeviceinfo(cpuid, picsource, devicesn, devicetype, devicetoken, deviceinfo, baseurl, devicename, appver, writesnversion), new Launcher.Receiver<Bean<DeviceBean>>() {
            @Override
            public void onSuccess(Bean<DeviceBean> data) {
                deviceBean.getLiveData().setData(data);
            }

            @Override
            public void onFail(Throwable e) {
                view.onError();
            }
        });
    }

    @Override
    public void login(String pass, int sharestatus, String appver, String cpuid, String key, String thirdpartynick, String devicetoken, String thirdpartyheadurl, int typeid, String thirdpartyid, int uploadusercpu) {
        new Launcher<Bean<LoginBean>>().launch(mModel.login(pass, sharestatus, appver, cpuid, key, thirdpartynick, devicetoken, thirdpartyheadurl, typeid, thirdpartyid, uploadusercpu), new Launcher.Receiver<Bean<LoginBean>>() {
            @Override
            public void onSuccess(Bean<LoginBean> data) {
                // Login replies go into the live data of the object LoginBean.getInstance()
                // returns, not into a field of this class, so observers registered on it elsewhere
                // see them as well.
                LoginBean.getInstance().getLiveData().setData(data);
            }

            @Override
            public void onFail(Throwable e) {
                view.onError();
            }
        });
    }

    @Override
    public void init(Object v) {
        // Casts the same object twice, so it must be an Activity that also implements
        // LoginCallback and LifecycleOwner, or a ClassCastException is thrown.
        init((Activity) v, (LoginContract.LoginCallback) v);
    }

    /**
     * The activity must implement LifecycleOwner or the cast below throws; its lifecycle scopes
     * all three observers.
     */
    public void init(Activity v, LoginContract.LoginCallback
            loginCallback) {
        this.view = loginCallback;
        this.lifecycleOwner = (LifecycleOwner) v;
        this.mModel = new LoginModel();
        tokenBean.getLiveData().observe(lifecycleOwner, new Observer<TokenBean>() {
            @Override
            public void onChanged(@Nullable TokenBean tokenBean) {
                // A null reply is dropped rather than passed on, so failures reach the view only
                // through onError.
                if (null != tokenBean) {
                    view.onTokenSuccess(tokenBean);
                }
            }
        });
        deviceBean.getLiveData().observe(lifecycleOwner, new Observer<Bean<DeviceBean>>() {
            @Override
            public void onChanged(@Nullable Bean<DeviceBean> deviceBean) {
                if (null != deviceBean) {
                    view.onDeviceInfo(deviceBean);
                }
            }
        });
        LoginBean.getInstance().getLiveData().observe(lifecycleOwner, new Observer<Bean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable Bean<LoginBean> loginBeanBean) {
                if (null != loginBeanBean) {
                    view.onLoginInfo(loginBeanBean);
                }
            }
        });
    }
}
