/*
 * Declares the share-record call in three layers. CameraModelApi is the Retrofit interface that
 * posts the form to the server's sharerecord path. CameraImageContract is what a caller asks for.
 * CameraImageView receives the parsed ShareRecordBean.
 */
package com.elriren.a1986.binary.mvvm.contract;

import com.elriren.a1986.binary.mvvm.model.entity.camera.ShareRecordBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The share record of a made-up picture: the server's API and the view's side.
 */
public interface CameraContract {

    interface CameraModelApi {
        @FormUrlEncoded
        @POST("sharerecord")
        Observable<ShareRecordBean> sharerecord(@Field("tryonsn") String tryonsn, @Field("uploadpic") int uploadpic,
                                                @Field("picsource") int picsource, @Field("picstatus") int picstatus,
                                                @Field("taobaourl") String taobaourl);
    }

    interface CameraImageContract {
        void share(String tryonsn, int uploadpic, int picsource, int picstatus, String taobaourl);
    }

    interface CameraImageView {
        void onShareRecord(ShareRecordBean shareRecordBean);
    }
}
