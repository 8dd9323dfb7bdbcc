package com.elriren.a1986.binary.mvvm.model;

import com.elriren.a1986.binary.mvvm.contract.PayContract;
import com.elriren.a1986.binary.mvvm.model.entity.pay.AlipayBean;
import com.elriren.a1986.binary.mvvm.model.entity.pay.WXPayBean;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Pay orders from the app's API server; also the server's address and the Retrofit client that
 * every model uses.
 */
public class AppModel implements PayContract.PayModelApi {

    /**
     * The API server: the system property "a1986.api.url" when given, else this machine. A model
     * reads it when it is made.
     */
    public static String baseUrl = System.getProperty("a1986.api.url", "http://127.0.0.1:8080/");

    /**
     * Built once, with baseUrl as it is now; a later change to baseUrl doesn't reach this model.
     */
    private final PayContract.PayModelApi api = create(PayContract.PayModelApi.class);

    static <T> T create(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    @Override
    public Observable<WXPayBean> getWinXinData(String thirdpartyid, String useraccountmoney, String picmodel) {
        return api.getWinXinData(thirdpartyid, useraccountmoney, picmodel);
    }

    @Override
    public Observable<AlipayBean> getAlipayData(String thirdpartyid, String useraccountmoney, String appver, String picmodel) {
        return api.getAlipayData(thirdpartyid, useraccountmoney, appver, picmodel);
    }
}
