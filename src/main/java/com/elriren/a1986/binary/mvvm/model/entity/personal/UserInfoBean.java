package com.elriren.a1986.binary.mvvm.model.entity.personal;

import com.elriren.a1986.binary.mvvm.livedata.CommLiveData;
import com.elriren.a1986.binary.mvvm.model.entity.bean.Bean;

/**
 * The server's reply to a phone change; its LiveData carries the replies to the view.
 */
public class UserInfoBean {
    /**
     * transient means Gson skips this, so each parsed reply gets its own empty LiveData.
     */
    private final transient CommLiveData<Bean<UserInfoBean>> liveData = new CommLiveData<>();

    public CommLiveData<Bean<UserInfoBean>> getLiveData() {
        return liveData;
    }
}
