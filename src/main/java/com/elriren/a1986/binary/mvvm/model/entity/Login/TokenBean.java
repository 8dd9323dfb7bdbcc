package com.elriren.a1986.binary.mvvm.model.entity.Login;

import com.elriren.a1986.binary.mvvm.livedata.CommLiveData;

/**
 * The server's token reply; its LiveData carries the replies to the view.
 */
public class TokenBean {
    private String token;
    /**
     * transient means Gson skips this; only token comes from the reply.
     */
    private final transient CommLiveData<TokenBean> liveData = new CommLiveData<>();

    public String getToken() {
        return token;
    }

    public CommLiveData<TokenBean> getLiveData() {
        return liveData;
    }
}
