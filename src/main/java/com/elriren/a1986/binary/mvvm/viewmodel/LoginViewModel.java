/*
 * Fetches tokens and performs logins through LoginModel, routing each reply through its own live
 * data to a LoginContract.LoginView. init must come first: it casts the passed object to the view
 * and to a LifecycleOwner, creates the model and observes both holders. Requests go through
 * Launcher, so replies and failures are handled on the main thread.
 */
package com.elriren.a1986.binary.mvvm.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.elriren.a1986.app.util.LogUtils;
import com.elriren.a1986.binary.mvvm.contract.LoginContract;
import com.elriren.a1986.binary.mvvm.model.LoginModel;
import com.elriren.a1986.binary.mvvm.model.entity.Login.LoginBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.TokenBean;
import com.elriren.a1986.binary.mvvm.model.entity.bean.Bean;

public class LoginViewModel extends BaseViewModel implements LoginContract.LoginPresenterContract {

    private LifecycleOwner lifecycleOwner;
    /**
     * This view model's own LoginBean instance, rather than the one LoginBean.getInstance()
     * returns, which GetUserInfoViewModel uses.
     */
    private LoginBean loginBean = new LoginBean();
    private TokenBean tokenBean = new TokenBean();
    /**
     * Set in init; both requests dereference it, so calling either one earlier throws
     * NullPointerException.
     */
    private LoginContract.LoginModelApi model;
    private LoginContract.LoginView view;

    /**
     * A failure is logged and reaches the view as a null token.
     */
    @Override
    public void getTokenid(String packagename, String cpuid, String appver, String devicesn) {
        new Launcher<TokenBean>().launch(model.gettokenid(packagename, cpuid, appver, devicesn), new Launcher.Receiver<TokenBean>() {
            @Override
            public void onSuccess(TokenBean data) {
                tokenBean.getLiveData().setData(data);
            }

            @Override
            public void onFail(Throwable e) {
                // Tagged Test111; logging happens before null is posted, so the error text is kept
                // although the view sees only null.
                LogUtils.e("Test111", "e=" + e);
                tokenBean.getLiveData().setData(null);
            }
        });
    }

    /**
     * A failure is logged and reaches the view as a null login result.
     */
    @Override
    public void login(String pass, int sharestatus, String appver, String cpuid, String key, String thirdpartynick, String thirdpartyping, String thirdpartyheadurl, int typeid, String thirdpartyid, int uploadusercpu) {
        // Arguments pass straight through to the model in order; the seventh, thirdpartyping here,
        // fills the slot GetUserInfoViewModel fills with devicetoken.
        new Launcher<Bean<LoginBean>>().launch(model.login(pass, sharestatus, appver, cpuid, key, thirdpartynick, thirdpartyping, thirdpartyheadurl, typeid, thirdpartyid, uploadusercpu), new Launcher.Receiver<Bean<LoginBean>>() {
            @Override
            public void onSuccess(Bean<LoginBean> loginBeanBean) {
                loginBean.getLiveData().setData(loginBeanBean);
            }

            @Override
            public void onFail(Throwable e) {
                LogUtils.e("Test111", "e=" + e);
                loginBean.getLiveData().setData(null);
            }
        });
    }

    @Override
    public void init(Object v) {
        this.view = (LoginContract.LoginView) v;
        this.lifecycleOwner = (LifecycleOwner) v;
        this.model = new LoginModel();
        // Login replies go to success and token replies go to onTokenSuccess; a failure posts
        // null, which reaches the view as it is.
        this.loginBean.getLiveData().observe(lifecycleOwner, new Observer<Bean<LoginBean>>() {
            @Override
            public void onChanged(@Nullable Bean<LoginBean> loginBeanBean) {
                view.success(loginBeanBean);
            }
        });
        this.tokenBean.getLiveData().observe(lifecycleOwner, new Observer<TokenBean>() {
            @Override
            public void onChanged(@Nullable TokenBean data) {
                view.onTokenSuccess(data);
            }
        });
    }
}
