/*
 * Forwards the two phone calls to a Retrofit proxy of PersonalModelApi and returns its Observables
 * unchanged.
 */
package com.elriren.a1986.binary.mvvm.model;

import com.elriren.a1986.binary.mvvm.contract.PersonalContract;
import com.elriren.a1986.binary.mvvm.model.entity.bean.Bean;
import com.elriren.a1986.binary.mvvm.model.entity.personal.BindingTypeBean;
import com.elriren.a1986.binary.mvvm.model.entity.personal.UserInfoBean;

import io.reactivex.Observable;

/**
 * The user's phone on the app's API server.
 */
public class PersonalModel implements PersonalContract.PersonalModelApi {

    /**
     * Created with the model, from AppModel.baseUrl as it stands at that moment.
     */
    private final PersonalContract.PersonalModelApi api = AppModel.create(PersonalContract.PersonalModelApi.class);

    @Override
    public Observable<Bean<UserInfoBean>> updateUserPhone(String cpuid, String userphone, int validcode, String appid) {
        // validcode keeps its int type all the way into the form body.
        return api.updateUserPhone(cpuid, userphone, validcode, appid);
    }

    @Override
    public Observable<Bean<BindingTypeBean>> bindingPhone(String userphone, String thirdpartytoken, String cpuid) {
        return api.bindingPhone(userphone, thirdpartytoken, cpuid);
    }
}
