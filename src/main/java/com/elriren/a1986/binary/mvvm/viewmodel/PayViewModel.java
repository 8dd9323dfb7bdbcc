/*
 * Requests weixin and alipay payment data through AppModel and passes each reply to a
 * PayContract.PayCallback. Each payment type has its own CommLiveData. init casts the passed
 * object to the callback and to a LifecycleOwner, creates the model and observes both, forwarding
 * to onWxPay and onAlipay. Requests go through Launcher and post either the reply or null, so init
 * must run before weixin or alipay.
 */
package com.elriren.a1986.binary.mvvm.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.elriren.a1986.binary.mvvm.contract.PayContract;
import com.elriren.a1986.binary.mvvm.livedata.CommLiveData;
import com.elriren.a1986.binary.mvvm.model.AppModel;
import com.elriren.a1986.binary.mvvm.model.entity.pay.AlipayBean;
import com.elriren.a1986.binary.mvvm.model.entity.pay.WXPayBean;

public class PayViewModel extends BaseViewModel implements PayContract.PayPresenterContract {

    private LifecycleOwner lifecycleOwner;
    /**
     * Holds the latest weixin reply for onWxPay; kept apart from alipayLiveData so the two payment
     * flows never share a value.
     */
    private CommLiveData<WXPayBean> winxinLiveData=new CommLiveData<>();
    private CommLiveData<AlipayBean> alipayLiveData=new CommLiveData<>();
    private PayContract.PayCallback view;
    private PayContract.PayModelApi model;

    @Override
    public void init(Object v) {
        this.view= (PayContract.PayCallback) v;
        this.lifecycleOwner= (LifecycleOwner) v;
        this.model=new AppModel();
         winxinLiveData.observe(lifecycleOwner, new Observer<WXPayBean>() {
             @Override
             public void onChanged(@Nullable WXPayBean wxPayBean) {
                 // A failure posts null, which reaches the view as a null bean.
                 view.onWxPay(wxPayBean);
             }
         });
        // Alipay replies, or null on failure, go to onAlipay unfiltered.
        alipayLiveData.observe(lifecycleOwner, new Observer<AlipayBean>() {
            @Override
            public void onChanged(@Nullable AlipayBean alipayBean) {
                view.onAlipay(alipayBean);
            }
        });
    }

    /**
     * On failure null is posted, and the view gets it.
     */
    @Override
    public void weixin(String thirdpartyid, String useraccountmoney, String picmodel) {
        // Arguments go straight to the model's getWinXinData in order.
        new Launcher<WXPayBean>().launch(model.getWinXinData(thirdpartyid,useraccountmoney,picmodel), new Launcher.Receiver<WXPayBean>() {
            @Override
            public void onSuccess(WXPayBean bean) {
               winxinLiveData.setData(bean);
            }

            @Override
            public void onFail(Throwable e) {
                winxinLiveData.setData(null);
            }
        });
    }

    /**
     * Same failure handling as weixin: null is posted to the view.
     */
    @Override
    public void alipay(String thirdpartyid, String useraccountmoney, String appver, String picmodel) {
        // Takes an extra appver argument that the weixin request does not.
        new Launcher<AlipayBean>().launch(model.getAlipayData(thirdpartyid,useraccountmoney,appver,picmodel), new Launcher.Receiver<AlipayBean>() {
            @Override
            public void onSuccess(AlipayBean bean) {
                alipayLiveData.setData(bean);
            }

            @Override
            public void onFail(Throwable e) {
                alipayLiveData.setData(null);
            }
        });
    }

}
