/*
 * Holds the user fields that Gson fills from a login reply, plus a shared instance whose LiveData
 * carries login replies to observers.
 */
package com.elriren.a1986.binary.mvvm.model.entity.Login;

import com.elriren.a1986.binary.mvvm.livedata.CommLiveData;
import com.elriren.a1986.binary.mvvm.model.entity.bean.Bean;

/**
 * The signed-in user of a login reply; the shared instance's LiveData carries the app's login
 * replies.
 */
public class LoginBean {
    /**
     * Created eagerly when the class loads. No method of the class sets the user fields, so on
     * this instance they stay null.
     */
    private static final LoginBean instance = new LoginBean();

    /**
     * Gson fills these from reply keys that match the field names, for example mobile_phone and
     * user_pic.
     */
    private String token;
    private String user;
    private String sex;
    private String mobile_phone;
    private String user_pic;
    /**
     * transient keeps Gson from reading or writing the LiveData. Each parsed LoginBean still gets
     * its own empty CommLiveData, because Gson's use of the implicit no-argument constructor runs
     * this initializer.
     */
    private final transient CommLiveData<Bean<LoginBean>> liveData = new CommLiveData<>();

    public static LoginBean getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }

    public String getUser() {
        return user;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public CommLiveData<Bean<LoginBean>> getLiveData() {
        return liveData;
    }
}
