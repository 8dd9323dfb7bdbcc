/*
 * Describes the app's account calls in two halves. LoginModelApi maps each method onto a
 * form-encoded POST to the server path in its annotation and returns an RxJava Observable of the
 * parsed reply. The remaining interfaces pair a request side with a view side that receives the
 * reply. Several request sides repeat getTokenid, since the login, password and start screens all
 * fetch a token from the same endpoint. Replies come either as a bare TokenBean or wrapped in Bean
 * or BeanList, which carry the server's code.
 */
package com.elriren.a1986.binary.mvvm.contract;

import com.elriren.a1986.binary.mvvm.model.entity.Login.DeviceBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.ForgetBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.LoginBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.TokenBean;
import com.elriren.a1986.binary.mvvm.model.entity.Login.VersionBean;
import com.elriren.a1986.binary.mvvm.model.entity.bean.Bean;
import com.elriren.a1986.binary.mvvm.model.entity.bean.BeanList;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Token, login, password, version and device calls: the server's API (LoginModelApi) and what the
 * view models and their views offer each other.
 */
public interface LoginContract {

    /**
     * AppModel.create has Retrofit build the implementation of this interface. Nothing is sent
     * until the returned Observable is subscribed.
     */
    interface LoginModelApi {
        /**
         * Sends only devicesn, whereas gettokenid below also sends packagename, cpuid and appver.
         * Both reply with a bare TokenBean, not a Bean wrapper, so there is no code to check.
         */
        @FormUrlEncoded
        @POST("updatetokenid")
        Observable<TokenBean> updatetokenid(@Field("devicesn") String devicesn);

        @FormUrlEncoded
        @POST("gettokenid")
        Observable<TokenBean> gettokenid(@Field("packagename") String packagename, @Field("cpuid") String cpuid,
                                         @Field("appver") String appver, @Field("devicesn") String devicesn);

        /**
         * Eleven form fields. The ints sharestatus, typeid and uploadusercpu travel as decimal
         * text. The reply is wrapped in Bean, so check for code 1000 before reading the LoginBean
         * from getData.
         */
        @FormUrlEncoded
        @POST("login")
        Observable<Bean<LoginBean>> login(@Field("pass") String pass, @Field("sharestatus") int sharestatus,
                                          @Field("appver") String appver, @Field("cpuid") String cpuid,
                                          @Field("key") String key, @Field("thirdpartynick") String thirdpartynick,
                                          @Field("thirdpartyping") String thirdpartyping,
                                          @Field("thirdpartyheadurl") String thirdpartyheadurl,
                                          @Field("typeid") int typeid, @Field("thirdpartyid") String thirdpartyid,
                                          @Field("uploadusercpu") int uploadusercpu);

        /**
         * The reply's data is a ForgetBean. A failure shows as a code other than 1000, with the
         * error field set.
         */
        @FormUrlEncoded
        @POST("forgetpass")
        Observable<Bean<ForgetBean>> forgetpass(@Field("newpwd") String newpwd, @Field("userphone") String userphone,
                                                @Field("code") String code, @Field("cpuid") String cpuid,
                                                @Field("packagename") String packagename);

        /**
         * The only call here whose reply is a BeanList rather than a Bean; this matches
         * VersionView.onVersion.
         */
        @FormUrlEncoded
        @POST("updateversion")
        Observable<BeanList<VersionBean>> updateversion(@Field("tryonsn") String tryonsn,
                                                        @Field("barcodetype") int barcodetype,
                                                        @Field("picsource") int picsource,
                                                        @Field("picstatus") int picstatus);

        /**
         * Ten fields describing the device. baseurl is just a string sent as data; the address the
         * request itself goes to comes from AppModel.baseUrl.
         */
        @FormUrlEncoded
        @POST("uploaddeviceinfo")
        Observable<Bean<DeviceBean>> uploaddeviceinfo(@Field("cpuid") String cpuid, @Field("picsource") int picsource,
                                                      @Field("devicesn") String devicesn,
                                                      @Field("devicetype") int devicetype,
                                                      @Field("devicetoken") String devicetoken,
                                                      @Field("deviceinfo") String deviceinfo,
                                                      @Field("baseurl") String baseurl,
                                                      @Field("devicename") String devicename,
                                                      @Field("appver") String appver,
                                                      @Field("writesnversion") String writesnversion);
    }

    /**
     * Request side for tokens. The view listed next, BaseView, takes the TokenBean that either
     * call yields.
     */
    interface TokenContract {
        void updatetokenid(String devicesn);

        void getTokenid(String packagename, String cpuid, String appver, String devicesn);
    }

    /**
     * A failed request arrives as null.
     */
    interface BaseView {
        void success(TokenBean tokenBean);
    }

    /**
     * Pairs the password change with a token fetch, so its view has both onForgetPass and
     * onTokenSuccess.
     */
    interface ForgetPassContract {
        void forgetpass(String newpwd, String userphone, String code, String cpuid, String packagename);

        void getTokenid(String packagename, String cpuid, String appver, String devicesn);
    }

    /**
     * A failed request arrives as null.
     */
    interface ForgetPassView {
        void onForgetPass(Bean<ForgetBean> bean);

        void onTokenSuccess(TokenBean tokenBean);
    }

    /**
     * login takes the same eleven values, in the same order and with the same names, as
     * LoginModelApi.login, so an implementation can pass them straight through.
     */
    interface LoginPresenterContract {
        void getTokenid(String packagename, String cpuid, String appver, String devicesn);

        void login(String pass, int sharestatus, String appver, String cpuid, String key, String thirdpartynick,
                   String thirdpartyping, String thirdpartyheadurl, int typeid, String thirdpartyid, int uploadusercpu);
    }

    /**
     * A failed request arrives as null.
     */
    interface LoginView {
        void success(Bean<LoginBean> bean);

        void onTokenSuccess(TokenBean tokenBean);
    }

    /**
     * checkVersion takes the four values of updateversion in the same order.
     */
    interface VersionContract {
        void checkVersion(String tryonsn, int barcodetype, int picsource, int picstatus);
    }

    interface VersionView {
        void onVersion(BeanList<VersionBean> beanList);
    }

    /**
     * Covers every call of LoginModelApi except forgetpass and updateversion.
     */
    interface UserInfoContract {
        void getTokenid(String packagename, String cpuid, String appver, String devicesn);

        void updatetokenid(String devicesn);

        void uploaddeviceinfo(String cpuid, int picsource, String devicesn, int devicetype, String devicetoken,
                              String deviceinfo, String baseurl, String devicename, String appver, String writesnversion);

        void login(String pass, int sharestatus, String appver, String cpuid, String key, String thirdpartynick,
                   String devicetoken, String thirdpartyheadurl, int typeid, String thirdpartyid, int uploadusercpu);
    }

    /**
     * The start screen's callback: the token, the device reply, the login reply, and any failed
     * request.
     */
    interface LoginCallback {
        void onTokenSuccess(TokenBean tokenBean);

        void onDeviceInfo(Bean<DeviceBean> bean);

        void onLoginInfo(Bean<LoginBean> bean);

        /**
         * Takes no argument, so the callback learns that some request failed but not which one.
         */
        void onError();
    }
}
