package com.elriren.a1986.binary.mvvm.model.entity.Login;

import com.elriren.a1986.binary.mvvm.livedata.CommLiveData;
import com.elriren.a1986.binary.mvvm.model.entity.bean.BeanList;

/**
 * An entry of the server's version reply; its LiveData carries the replies to the view.
 */
public class VersionBean {
    /**
     * transient means Gson skips this, so each parsed entry gets its own empty LiveData.
     */
    private final transient CommLiveData<BeanList<VersionBean>> liveData = new CommLiveData<>();

    public CommLiveData<BeanList<VersionBean>> getLiveData() {
        return liveData;
    }
}
