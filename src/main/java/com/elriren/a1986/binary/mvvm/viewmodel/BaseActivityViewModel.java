/*
 * Fetches or refreshes a token through LoginModel and hands each reply to a
 * LoginContract.BaseView. init must run first: it casts the passed object to both the view and a
 * LifecycleOwner, creates the model and subscribes the view's success callback to tokenBean's live
 * data. Each request goes through Launcher, whose callback writes the reply, or null on failure,
 * into that same live data, so both token calls end in success.
 */
package com.elriren.a1986.binary.mvvm.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.elriren.a1986.binary.mvvm.contract.LoginContract;
import com.elriren.a1986.binary.mvvm.model.LoginModel;
import com.elriren.a1986.binary.mvvm.model.entity.Login.TokenBean;

public class BaseActivityViewModel extends BaseViewModel implements LoginContract.TokenContract {

    private LifecycleOwner lifecycleOwner;
    /**
     * Holder whose live data carries every token reply; both request methods write to it and the
     * single observer added in init reads it.
     */
    private TokenBean tokenBean = new TokenBean();
    private LoginContract.LoginModelApi mModel;
    private LoginContract.BaseView view;

    /**
     * A failed refresh reaches the view as a null token.
     */
    @Override
    public void updatetokenid(String devicesn) {
        new Launcher<TokenBean>().launch(mModel.updatetokenid(devicesn), new Launcher.Receiver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean data) {
                tokenBean.getLiveData().setData(data);
            }

            @Override
            public void onFail(Throwable e) {
                tokenBean.getLiveData().setData(null);
            }
        });
    }


    /**
     * Same flow as updatetokenid, but it fetches a new token from the package, cpu id, app version
     * and device serial; success and failure land in the same live data.
     */
    @Override
    public void getTokenid(String packagename, String cpuid, String appver, String devicesn) {
        new Launcher<TokenBean>().launch(mModel.gettokenid(packagename, cpuid, appver, devicesn), new Launcher.Receiver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean data) {
                tokenBean.getLiveData().setData(data);
            }

            @Override
            public void onFail(Throwable e) {
                tokenBean.getLiveData().setData(null);
            }
        });

    }

    @Override
    public void init(Object v) {
        this.view = (LoginContract.BaseView) v;
        this.lifecycleOwner = (LifecycleOwner) v;
        this.mModel = new LoginModel();
        // Observing with the owner stops delivery once that owner is destroyed; a failure posts
        // null, which reaches the view as it is.
        this.tokenBean.getLiveData().observe(this.lifecycleOwner, new Observer<TokenBean>() {
            @Override
            public void onChanged(@Nullable TokenBean tokenBean) {
                view.success(tokenBean);
            }
        });
    }
}
