package com.elriren.a1986.binary.mvvm.model.entity.Login;

import com.elriren.a1986.binary.mvvm.livedata.CommLiveData;
import com.elriren.a1986.binary.mvvm.model.entity.bean.Bean;

/**
 * The server's reply to a new password; its LiveData carries the replies to the view.
 */
public class ForgetBean {
    /**
     * transient means Gson neither fills nor writes this, so each parsed reply starts with its own
     * empty LiveData.
     */
    private final transient CommLiveData<Bean<ForgetBean>> liveData = new CommLiveData<>();

    public CommLiveData<Bean<ForgetBean>> getLiveData() {
        return liveData;
    }
}
