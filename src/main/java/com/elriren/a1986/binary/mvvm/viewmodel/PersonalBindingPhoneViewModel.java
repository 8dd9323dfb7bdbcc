/*
 * Updates the user's phone number and binds a phone through PersonalModel, returning results to a
 * PersonalContract.BindingPhoneView. Each request has its own holder whose live data feeds one
 * callback: userInfoBean feeds onUserInfo and bindingTypeBean feeds onBindingType. init casts the
 * passed object to the view and to a LifecycleOwner, creates the model and registers both
 * observers. Both requests use the model, so init must come first. Launcher delivers replies on
 * the main thread, and they are posted unchanged.
 */
package com.elriren.a1986.binary.mvvm.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.elriren.a1986.binary.mvvm.contract.PersonalContract;
import com.elriren.a1986.binary.mvvm.model.PersonalModel;
import com.elriren.a1986.binary.mvvm.model.entity.bean.Bean;
import com.elriren.a1986.binary.mvvm.model.entity.personal.BindingTypeBean;
import com.elriren.a1986.binary.mvvm.model.entity.personal.UserInfoBean;

public class PersonalBindingPhoneViewModel extends BaseViewModel implements PersonalContract.BindingPhoneContract {

    private LifecycleOwner lifecycleOwner;
    private UserInfoBean userInfoBean=new UserInfoBean();
    private PersonalContract.BindingPhoneView view;
    private PersonalContract.PersonalModelApi model;
    /**
     * Holds bindingPhone replies; userInfoBean holds updateUserPhone replies, so the two results
     * never mix.
     */
    private BindingTypeBean bindingTypeBean=new BindingTypeBean();


    /**
     * A failure reaches onUserInfo as null.
     */
    @Override
    public void updateUserPhone(String cpuid, String userphone, int validcode, String appid) {
        // validcode is an int, so a code typed with leading zeros, such as "0123", reaches the
        // model as 123 once parsed.
        new Launcher<Bean<UserInfoBean>>().launch(model.updateUserPhone(cpuid,userphone,validcode,appid), new Launcher.Receiver<Bean<UserInfoBean>>() {
            @Override
            public void onSuccess(Bean<UserInfoBean> userInfoBeanBean) {
                userInfoBean.getLiveData().setData(userInfoBeanBean);
            }

            @Override
            public void onFail(Throwable e) {
                userInfoBean.getLiveData().setData(null);
            }
        });
    }

    /**
     * A failure reaches onBindingType as null.
     */
    @Override
    public void bindingPhone(String userphone, String thirdpartytoken, String cpuid) {
        // The phone, third-party token and cpu id are handed to the model unchanged.
        new Launcher<Bean<BindingTypeBean>>().launch(model.bindingPhone(userphone,thirdpartytoken,cpuid), new Launcher.Receiver<Bean<BindingTypeBean>>() {
            @Override
            public void onSuccess(Bean<BindingTypeBean> bindingTypeBeanBean) {
                bindingTypeBean.getLiveData().setData(bindingTypeBeanBean);
            }

            @Override
            public void onFail(Throwable e) {
                bindingTypeBean.getLiveData().setData(null);
            }
        });
    }

    @Override
    public void init(Object v) {
        this.view= (PersonalContract.BindingPhoneView) v;
        this.lifecycleOwner= (LifecycleOwner) v;
        this.model=new PersonalModel();
        this.userInfoBean.getLiveData().observe(lifecycleOwner, new Observer<Bean<UserInfoBean>>() {
            @Override
            public void onChanged(@Nullable Bean<UserInfoBean> userInfoBeanBean) {
                view.onUserInfo(userInfoBeanBean);
            }
        });
        // Each reply goes to its own callback; a failure posts null, which reaches it as it is.
        this.bindingTypeBean.getLiveData().observe(lifecycleOwner, new Observer<Bean<BindingTypeBean>>() {
            @Override
            public void onChanged(@Nullable Bean<BindingTypeBean> bindingTypeBeanBean) {
                view.onBindingType(bindingTypeBeanBean);
            }
        });
    }
}
