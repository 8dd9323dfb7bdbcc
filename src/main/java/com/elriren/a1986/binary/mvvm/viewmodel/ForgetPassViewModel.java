/*
 * Resets a forgotten password and fetches a token through LoginModel. Each request has its own
 * holder whose live data feeds one LoginContract.ForgetPassView callback. init must run before
 * either call: it casts the passed object to the view and to a LifecycleOwner, creates the model
 * and registers both observers. Success posts the server reply; failure logs the error and posts
 * null. Neither observer filters null, so the view must handle it.
 */
package com.elriren.a1986.binary.mvvm.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.util.Log;

import com.elriren.a1986.binary.mvvm.contract.LoginContract;
import com.elriren.a1986.binary.mvvm.model.LoginModel;
import com.elriren.a1986.binary.mvvm.model.entity.Login.ForgetBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.TokenBean;
import com.elriren.a1986.binary.mvvm.model.entity.bean.Bean;

/**
 * Forgotten-password and token calls for a LoginContract.ForgetPassView.
 */
public class ForgetPassViewModel extends BaseViewModel implements LoginContract.ForgetPassContract {

    private LifecycleOwner lifecycleOwner;
    private LoginContract.LoginModelApi model;
    private TokenBean tokenBean=new TokenBean();
    /**
     * Holds the password-reset reply for onForgetPass; token replies use tokenBean, so the two
     * never share a value.
     */
    private ForgetBean forgetBean=new ForgetBean();
    private LoginContract.ForgetPassView view;


    /**
     * A failure is logged and reaches the view as a null reply.
     */
    @Override
    public void forgetpass(String newpwd, String userphone, String code, String cpuid, String packagename) {
        new Launcher<Bean<ForgetBean>>().launch(model.forgetpass(newpwd,userphone,code,cpuid,packagename), new Launcher.Receiver<Bean<ForgetBean>>() {
            @Override
            public void onSuccess(Bean<ForgetBean> bean) {
                forgetBean.getLiveData().setData(bean);
            }

            @Override
            public void onFail(Throwable e) {
                // Logging comes before posting null, so the error is recorded even though the view
                // only sees null.
                Log.e("Bug","e="+e);
                forgetBean.getLiveData().setData(null);
            }
        });
    }

    /**
     * Fetches a token from the package, cpu id, app version and device serial; the reply, or null
     * after a logged failure, reaches onTokenSuccess.
     */
    @Override
    public void getTokenid(String packagename, String cpuid, String appver, String devicesn) {
        new Launcher<TokenBean>().launch(model.gettokenid(packagename,cpuid,appver,devicesn), new Launcher.Receiver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean bean) {
                tokenBean.getLiveData().setData(bean);
            }

            @Override
            public void onFail(Throwable e) {
                Log.e("Bug","e="+e);
                tokenBean.getLiveData().setData(null);
            }
        });
    }

    @Override
    public void init(Object v) {
        this.view= (LoginContract.ForgetPassView) v;
        this.lifecycleOwner= (LifecycleOwner) v;
        this.model=new LoginModel();
        this.forgetBean.getLiveData().observe(lifecycleOwner, new Observer<Bean<ForgetBean>>() {
            @Override
            public void onChanged(@Nullable Bean<ForgetBean> bean) {
                // A failure posts null, which reaches the view as it is.
                view.onForgetPass(bean);
            }
        });
        this.tokenBean.getLiveData().observe(lifecycleOwner, new Observer<TokenBean>() {
            @Override
            public void onChanged(@Nullable TokenBean bean) {
                // Null is passed on here as well, so onTokenSuccess must accept a missing token.
                view.onTokenSuccess(bean);
            }
        });
    }
}
