package com.elriren.a1986.binary.mvvm.model.entity.personal;

import com.elriren.a1986.binary.mvvm.livedata.CommLiveData;
import com.elriren.a1986.binary.mvvm.model.entity.bean.Bean;

/**
 * The server's reply to a phone binding; its LiveData carries the replies to the view.
 */
public class BindingTypeBean {
    /**
     * transient means Gson skips this, so each parsed reply gets its own empty LiveData.
     */
    private final transient CommLiveData<Bean<BindingTypeBean>> liveData = new CommLiveData<>();

    public CommLiveData<Bean<BindingTypeBean>> getLiveData() {
        return liveData;
    }
}
