package com.elriren.a1986.binary.mvvm.model.entity.Login;

import com.elriren.a1986.binary.mvvm.livedata.CommLiveData;
import com.elriren.a1986.binary.mvvm.model.entity.bean.Bean;

/**
 * The server's reply to a device upload; its LiveData carries the replies to the view.
 */
public class DeviceBean {
    /**
     * transient means Gson neither fills nor writes this, so each parsed reply starts with its own
     * empty LiveData.
     */
    private final transient CommLiveData<Bean<DeviceBean>> liveData = new CommLiveData<>();

    public CommLiveData<Bean<DeviceBean>> getLiveData() {
        return liveData;
    }
}
