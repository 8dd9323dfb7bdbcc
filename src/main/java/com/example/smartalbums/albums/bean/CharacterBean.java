/*
 * Parcelable holder for one face-based person: an id, a cover picture, a name, that person's
 * PictureBean list and an expanded flag. The Parcel constructor and writeToParcel must keep the
 * same field order.
 */
package com.example.smartalbums.albums.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @description 根据脸识别的人物bean
 */
public class CharacterBean implements Parcelable {


    /**
     * Lets Android rebuild instances and arrays from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<CharacterBean> CREATOR = new Parcelable.Creator<CharacterBean>() {

        @Override
        public CharacterBean createFromParcel(Parcel source) {
            return new CharacterBean(source);
        }

        @Override
        public CharacterBean[] newArray(int size) {
            return new CharacterBean[size];
        }
    };

    /**
     * 人物脸id(人物id)
     */
    private long faceId;
    /**
     * 显示缩略图
     */
    private PictureBean firstPic;
    /**
     * 人物姓名
     */
    private String characterName;
    /**
     * 该人物下所有的照片
     */
    private List<PictureBean> lists;
    /**
     * 是否展开
     */
    private boolean isOpen = true;

    /**
     * Leaves faceId 0, firstPic, characterName and lists null, and isOpen true.
     */
    public CharacterBean() {
    }

    /**
     * Reads firstPic, characterName, lists, isOpen and faceId in exactly the order writeToParcel
     * writes them. Changing one order without the other shifts every later value. The nested
     * pictures are rebuilt through PictureBean's class loader and CREATOR.
     */
    protected CharacterBean(Parcel in) {
        this.firstPic = in.readParcelable(PictureBean.class.getClassLoader());
        this.characterName = in.readString();
        this.lists = in.createTypedArrayList(PictureBean.CREATOR);
        this.isOpen = in.readByte() != 0;
        this.faceId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * isOpen travels as one byte, 1 for true and 0 for false; the reader treats any non-zero byte
     * as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.firstPic, flags);
        dest.writeString(this.characterName);
        dest.writeTypedList(this.lists);
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
        dest.writeLong(this.faceId);
    }

    public long getFaceId() {
        return faceId;
    }

    public void setFaceId(long faceId) {
        this.faceId = faceId;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public PictureBean getFirstPic() {
        return firstPic;
    }

    public void setFirstPic(PictureBean firstPic) {
        this.firstPic = firstPic;
    }

    /**
     * Returns "" instead of null, so a nameless person still yields a displayable string.
     */
    public String getCharacterName() {
        return characterName == null ? "" : characterName;
    }

    public void setCharacterName(String characterName) {
        this.characterName = characterName;
    }

    public List<PictureBean> getLists() {
        return lists;
    }

    public void setLists(List<PictureBean> lists) {
        this.lists = lists;
    }
}
