/*
 * Declares the two phone calls in three layers. PersonalModelApi posts to updateUserPhone or
 * bindingPhone. BindingPhoneContract is the request side, with the same parameters.
 * BindingPhoneView has one reply method per call, each reply wrapped in Bean.
 */
package com.elriren.a1986.binary.mvvm.contract;

import com.elriren.a1986.binary.mvvm.model.entity.bean.Bean;
import com.elriren.a1986.binary.mvvm.model.entity.personal.BindingTypeBean;
import com.elriren.a1986.binary.mvvm.model.entity.personal.UserInfoBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The user's phone: changing it and binding it to a third-party account.
 */
public interface PersonalContract {

    interface PersonalModelApi {
        /**
         * validcode is an int, so a code with leading zeros loses them. For example, the text
         * "012345" parsed to int is sent as 12345.
         */
        @FormUrlEncoded
        @POST("updateUserPhone")
        Observable<Bean<UserInfoBean>> updateUserPhone(@Field("cpuid") String cpuid, @Field("userphone") String userphone,
                                                       @Field("validcode") int validcode, @Field("appid") String appid);

        /**
         * Sends userphone together with thirdpartytoken and cpuid; the reply's data is a
         * BindingTypeBean.
         */
        @FormUrlEncoded
        @POST("bindingPhone")
        Observable<Bean<BindingTypeBean>> bindingPhone(@Field("userphone") String userphone,
                                                       @Field("thirdpartytoken") String thirdpartytoken,
                                                       @Field("cpuid") String cpuid);
    }

    interface BindingPhoneContract {
        void updateUserPhone(String cpuid, String userphone, int validcode, String appid);

        void bindingPhone(String userphone, String thirdpartytoken, String cpuid);
    }

    /**
     * A failed request arrives as null.
     */
    interface BindingPhoneView {
        void onUserInfo(Bean<UserInfoBean> bean);

        void onBindingType(Bean<BindingTypeBean> bean);
    }
}
