/*
 * Asks LoginModel for version information and passes the resulting BeanList<VersionBean> to a
 * LoginContract.VersionView. init takes the view and a LifecycleOwner from the same object,
 * creates the model and subscribes onVersion to versionBean's live data. That live data holds the
 * whole list, not a single VersionBean. checkVersion needs init to have run first because it uses
 * the model.
 */
package com.elriren.a1986.binary.mvvm.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.util.Log;

import com.elriren.a1986.binary.mvvm.contract.LoginContract;
import com.elriren.a1986.binary.mvvm.model.LoginModel;
import com.elriren.a1986.binary.mvvm.model.entity.Login.VersionBean;
import com.elriren.a1986.binary.mvvm.model.entity.bean.BeanList;

public class CameraPreviewViewModel extends BaseViewModel implements LoginContract.VersionContract {

    private LifecycleOwner lifecycleOwner;
    private LoginContract.LoginModelApi model;
    private VersionBean versionBean=new VersionBean();
    private LoginContract.VersionView view;


    @Override
    public void checkVersion(String tryonsn, int barcodetype, int picsource, int picstatus) {
        new Launcher<BeanList<VersionBean>>().launch(model.updateversion(tryonsn, barcodetype,picsource,picstatus), new Launcher.Receiver<BeanList<VersionBean>>() {
            @Override
            public void onSuccess(BeanList<VersionBean> data) {
                    versionBean.getLiveData().setData(data);
            }

            // Failures are logged only; no value is posted, so onVersion does not run.
            @Override
            public void onFail(Throwable e) {
                Log.e("Bug","e="+e);
            }
        });
    }

    @Override
    public void init(Object v) {
        this.view= (LoginContract.VersionView) v;
        this.lifecycleOwner= (LifecycleOwner) v;
        this.model=new LoginModel();
        this.versionBean.getLiveData().observe(lifecycleOwner, new Observer<BeanList<VersionBean>>() {
            @Override
            public void onChanged(@Nullable BeanList<VersionBean> data) {
                // Null is skipped, so onVersion only ever receives a list.
                if (null!=data){
                    view.onVersion(data);
                }
            }
        });
    }
}
