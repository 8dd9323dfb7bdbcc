/*
 * Sends a share record for a try-on picture through CameraModel and reports the server's reply to
 * a CameraContract.CameraImageView. init casts the passed object to both the view and a
 * LifecycleOwner, creates the model and subscribes onShareRecord to shareRecordBean's live data.
 * share must come after init, since it uses the model.
 */
package com.elriren.a1986.binary.mvvm.viewmodel;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.util.Log;

import com.elriren.a1986.binary.mvvm.contract.CameraContract;
import com.elriren.a1986.binary.mvvm.model.CameraModel;
import com.elriren.a1986.binary.mvvm.model.entity.camera.ShareRecordBean;

public class CameraImageViewModel extends BaseViewModel implements CameraContract.CameraImageContract {

    private LifecycleOwner lifecycleOwner;
    private CameraContract.CameraModelApi model;
    private ShareRecordBean shareRecordBean=new ShareRecordBean();
    private CameraContract.CameraImageView view;

    @Override
    public void share(String tryonsn, int uploadpic, int picsource, int picstatus, String taobaourl) {
        new Launcher<ShareRecordBean>().launch(model.sharerecord(tryonsn,uploadpic,picsource,picstatus,taobaourl), new Launcher.Receiver<ShareRecordBean>() {
            @Override
            public void onSuccess(ShareRecordBean bean) {
                shareRecordBean.getLiveData().setData(bean);
            }

            // A failure is only logged and nothing is posted, so the view gets no callback.
            @Override
            public void onFail(Throwable e) {
                Log.e("Bug","e="+e);
            }
        });
    }

    @Override
    public void init(Object v) {
        this.view= (CameraContract.CameraImageView) v;
        lifecycleOwner= (LifecycleOwner) v;
        this.model=new CameraModel();
        this.shareRecordBean.getLiveData().observe(lifecycleOwner, new Observer<ShareRecordBean>() {
            @Override
            public void onChanged(@Nullable ShareRecordBean bean) {
                // Null values are skipped, so only non-null replies reach onShareRecord.
                if (null!=bean){
                    view.onShareRecord(bean);
                }
            }
        });
    }
}
