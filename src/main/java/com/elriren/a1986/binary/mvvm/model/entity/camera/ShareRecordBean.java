package com.elriren.a1986.binary.mvvm.model.entity.camera;

import com.elriren.a1986.binary.mvvm.livedata.CommLiveData;

/**
 * The server's reply to a share record; its LiveData carries the replies to the view.
 */
public class ShareRecordBean {
    /**
     * transient means Gson skips this, so each parsed reply gets its own empty LiveData.
     */
    private final transient CommLiveData<ShareRecordBean> liveData = new CommLiveData<>();

    public CommLiveData<ShareRecordBean> getLiveData() {
        return liveData;
    }
}
