/*
 * Forwards share records to the Retrofit client that AppModel.create builds for CameraModelApi.
 */
package com.elriren.a1986.binary.mvvm.model;

import com.elriren.a1986.binary.mvvm.contract.CameraContract;
import com.elriren.a1986.binary.mvvm.model.entity.camera.ShareRecordBean;

import io.reactivex.Observable;

/**
 * Share records on the app's API server.
 */
public class CameraModel implements CameraContract.CameraModelApi {

    /**
     * Built once per CameraModel from AppModel.baseUrl as it stands at that moment. A later change
     * to baseUrl affects only models made afterwards.
     */
    private final CameraContract.CameraModelApi api = AppModel.create(CameraContract.CameraModelApi.class);

    @Override
    public Observable<ShareRecordBean> sharerecord(String tryonsn, int uploadpic, int picsource, int picstatus, String taobaourl) {
        return api.sharerecord(tryonsn, uploadpic, picsource, picstatus, taobaourl);
    }
}
