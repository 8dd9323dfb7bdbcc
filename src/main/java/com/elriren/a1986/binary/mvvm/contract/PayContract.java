/*
 * Declares how a payment order is requested. PayModelApi posts the form to getWinXinData or
 * getAlipayData. PayPresenterContract is the request side, with one method per provider.
 * PayCallback receives the parsed reply for the provider that was asked.
 */
package com.elriren.a1986.binary.mvvm.contract;

import com.elriren.a1986.binary.mvvm.model.entity.pay.AlipayBean;
import com.elriren.a1986.binary.mvvm.model.entity.pay.WXPayBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * WeChat and Alipay orders: the server's API and the view's side.
 */
public interface PayContract {

    /**
     * The amount travels as the String field useraccountmoney, so it reaches the server in
     * whatever format the caller passes. Only the Alipay call also sends appver.
     */
    interface PayModelApi {
        @FormUrlEncoded
        @POST("getWinXinData")
        Observable<WXPayBean> getWinXinData(@Field("thirdpartyid") String thirdpartyid,
                                            @Field("useraccountmoney") String useraccountmoney,
                                            @Field("picmodel") String picmodel);

        @FormUrlEncoded
        @POST("getAlipayData")
        Observable<AlipayBean> getAlipayData(@Field("thirdpartyid") String thirdpartyid,
                                             @Field("useraccountmoney") String useraccountmoney,
                                             @Field("appver") String appver, @Field("picmodel") String picmodel);
    }

    /**
     * weixin and alipay take the same values, in the same order, as the matching PayModelApi
     * methods.
     */
    interface PayPresenterContract {
        void weixin(String thirdpartyid, String useraccountmoney, String picmodel);

        void alipay(String thirdpartyid, String useraccountmoney, String appver, String picmodel);
    }

    /**
     * A failed order request arrives as null.
     */
    interface PayCallback {
        void onWxPay(WXPayBean wxPayBean);

        void onAlipay(AlipayBean alipayBean);
    }
}
