/*
 * Parcelable picture entry holding a photo id, a scene id, a path and a title. SceneOtherActivity
 * builds these from PhotoRecords and later matches them by path on delete; CharacterBean nests
 * lists of them in its own Parcel.
 */
package com.example.smartalbums.albums.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description 单个地址或者人物类型下的图片bean
 */
public class PictureBean implements Parcelable {

    /**
     * Lets Android rebuild instances and arrays from a Parcel, including inside CharacterBean's
     * typed list.
     */
    public static final Parcelable.Creator<PictureBean> CREATOR = new Parcelable.Creator<PictureBean>() {

        @Override
        public PictureBean createFromParcel(Parcel source) {
            return new PictureBean(source);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };

    /**
     * Reads allphotoId, sceneId, path and title in the same order writeToParcel writes them; the
     * two orders must change together.
     */
    protected PictureBean(Parcel in) {
        this.allphotoId = in.readLong();
        this.sceneId = in.readLong();
        this.path = in.readString();
        this.title = in.readString();
    }

    public PictureBean() {
    }

    /**
     * SceneOtherActivity stores PhotoRecord.photoId here.
     */
    private long allphotoId;
    /**
     * 所属场景或者地址Id
     */
    private long sceneId;
    /**
     * 照片路径
     */
    private String path;
    /**
     * 场景或者地址标题
     */
    private String title;

    public long getAllphotoId() {
        return allphotoId;
    }

    public void setAllphotoId(long allphotoId) {
        this.allphotoId = allphotoId;
    }

    public long getSceneId() {
        return sceneId;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * Returns "" for null, so SceneOtherActivity's delete handler can call equals on it without a
     * null check.
     */
    public String getPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.allphotoId);
        dest.writeLong(this.sceneId);
        dest.writeString(this.path);
        dest.writeString(this.title);
    }
}
