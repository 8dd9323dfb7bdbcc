/*
 * Holds one item's editable state: texts, image paths, position and rotation coordinates, text
 * styling numbers, and flags kept as strings. Values arrive through setters or in bulk from a
 * WaterBean via copyData. They travel between Android components through Parcel, where
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. String
 * getters turn a stored null into "", but setters store whatever they are given.
 */
package com.elriren.a1986.binary.mvvm.model.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Implements two separate serialization paths. Serializable uses Java's default serialization of
 * every instance field. Parcelable uses the hand-written sequence of 38 values in writeToParcel
 * and the Parcel constructor, so a new field needs code in both of them for the Parcel path.
 */
public class WaterCopyBean implements Parcelable, Serializable {
    /**
     * Id
     */

    private Long Id;
    /**
     * 类型
     */

    private String type;

    /**
     * 文件路径
     */

    private String attach;

    /**
     * 是否创建了Text
     */

    private String isText;

    private String text;

    /**
     * 文字牌的背景图片
     */

    private  String textBgPic;
    /**
     * 贴纸类型的图片路径
     */

    private String stickerPicture;

    /**
     * Like the other is-prefixed fields, this flag is a String rather than a boolean. An unset
     * flag reads back as "" from its getter, never as null.
     */
    private String isChoice;
    /**
     * 图片位置X
     */

    private float locationX;
    /**
     * 图片位置Y
     */

    private float locationY;
    /**
     * 旋转参数  旋转部件左侧按钮x
     */

    private float rotateOldX;
    /**
     * 旋转参数 旋转部件左侧按钮Y
     */

    private float rotateOldY;
    /**
     * 旋转参数 旋转部件中心X
     */

    private float rotateX;
    /**
     * 旋转参数 旋转部件中心y
     */

    private float rotateY;
    /**
     * 旋转参数 旋转部件上一个位置x
     */

    private float lastMoveX;
    /**
     * 旋转参数 旋转部件上一个位置y
     */

    private float lastMoveY;
    /**
     * 是否常用水印
     */

    private String isCommon;
    /**
     * 是否预定义
     */

    private String isPreinstall;
    /**
     * 编辑时间戳
     */

    private String editTimeStamp;
    /**
     * 父目录
     */

    private String parentfolder;
    /**
     * 子目录
     */

    private String subfolder;

    private String typeId;

    /**
     *水印信息
     */
    private int limitline;
    private float limitlineinterval;
    /**
     * Typeface and colors are kept as plain strings. Nothing in this class parses or checks them,
     * so an invalid value is only found by whatever code consumes it.
     */
    private String textTypeface;
    private String textColor;
    private String textStrokeColor;

    /**
     * Reads the textSize field declared a few lines below. A method may refer to a field declared
     * later in the class, so this position does not matter.
     */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    private float textSize;
    /**
     * This value and limitline are the only int fields. They are written with writeInt and read
     * with readInt, and swapping either call for a float one would misread every value after it.
     */
    private int   textSizeLimit;
    private float textSizeLimitInterval;
    private float reduceInterval;
    private String isVerticalText;
    private String isTextStroke;
    private String isSan;
    private String sanPic;
    private String isTheme;
    private String themePic;
    private String themeSmallPic;

    /**
     * Leaves Id null, every String null (so the string getters return ""), and all numbers at 0.
     */
    public WaterCopyBean() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. A
     * Parcel holds no field names, so one missing, extra or reordered read shifts every later
     * value into the wrong field. CREATOR is the route that reaches this constructor.
     */
    protected WaterCopyBean(Parcel in) {
        // A leading 0 byte means Id was written as null and no long follows. Any other byte means
        // a long comes next. For example, Id 42 is sent as byte 1 then long 42, while a null Id is
        // sent as the single byte 0.
        if (in.readByte() == 0) {
            Id = null;
        } else {
            Id = in.readLong();
        }
        // readString returns null wherever null was written, so such fields stay null here and
        // their getters turn them into "".
        type = in.readString();
        attach = in.readString();
        isText = in.readString();
        text = in.readString();
        textBgPic = in.readString();
        stickerPicture = in.readString();
        isChoice = in.readString();
        locationX = in.readFloat();
        locationY = in.readFloat();
        rotateOldX = in.readFloat();
        rotateOldY = in.readFloat();
        rotateX = in.readFloat();
        rotateY = in.readFloat();
        lastMoveX = in.readFloat();
        lastMoveY = in.readFloat();
        isCommon = in.readString();
        isPreinstall = in.readString();
        editTimeStamp = in.readString();
        parentfolder = in.readString();
        subfolder = in.readString();
        typeId = in.readString();
        limitline = in.readInt();
        limitlineinterval = in.readFloat();
        textTypeface = in.readString();
        textColor = in.readString();
        textStrokeColor = in.readString();
        textSize = in.readFloat();
        textSizeLimit = in.readInt();
        textSizeLimitInterval = in.readFloat();
        reduceInterval = in.readFloat();
        isVerticalText = in.readString();
        isTextStroke = in.readString();
        isSan = in.readString();
        sanPic = in.readString();
        isTheme = in.readString();
        themePic = in.readString();
        themeSmallPic = in.readString();
    }

    /**
     * Unlike the String getters, this one passes null straight through, so callers must handle a
     * missing Id themselves.
     */
    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    /**
     * Turns a stored null into "". For example, on a freshly constructed bean getType() returns ""
     * while the type field itself is still null.
     */
    public String getType() {
        if(type == null){
            return "";
        }
        return type;
    }

    /**
     * Stores null as given. Only the getter hides it, so writeToParcel and Java serialization
     * still see the null.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getAttach() {
        if(attach == null){
            return "";
        }
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getIsText() {
        if(isText == null){
            return "";
        }
        return isText;
    }

    public void setIsText(String isText) {
        this.isText = isText;
    }

    public String getText() {
        if(text == null){
            return "";
        }
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextBgPic() {
        if(textBgPic == null){
            return "";
        }
        return textBgPic;
    }

    public void setTextBgPic(String textBgPic) {
        this.textBgPic = textBgPic;
    }

    public String getStickerPicture() {
        if(stickerPicture == null){
            return "";
        }
        return stickerPicture;
    }

    public void setStickerPicture(String stickerPicture) {
        this.stickerPicture = stickerPicture;
    }

    public String getIsChoice() {
        if(isChoice == null){
            return "";
        }
        return isChoice;
    }

    public void setIsChoice(String isChoice) {
        this.isChoice = isChoice;
    }

    /**
     * Float fields have no unset state: a bean that was never given a location reports 0f. That
     * cannot be told apart from a real coordinate of 0.
     */
    public float getLocationX() {
        return locationX;
    }

    public void setLocationX(float locationX) {
        this.locationX = locationX;
    }

    public float getLocationY() {
        return locationY;
    }

    public void setLocationY(float locationY) {
        this.locationY = locationY;
    }

    public float getRotateOldX() {
        return rotateOldX;
    }

    public void setRotateOldX(float rotateOldX) {
        this.rotateOldX = rotateOldX;
    }

    public float getRotateOldY() {
        return rotateOldY;
    }

    public void setRotateOldY(float rotateOldY) {
        this.rotateOldY = rotateOldY;
    }

    public float getRotateX() {
        return rotateX;
    }

    public void setRotateX(float rotateX) {
        this.rotateX = rotateX;
    }

    public float getRotateY() {
        return rotateY;
    }

    public void setRotateY(float rotateY) {
        this.rotateY = rotateY;
    }

    public float getLastMoveX() {
        return lastMoveX;
    }

    public void setLastMoveX(float lastMoveX) {
        this.lastMoveX = lastMoveX;
    }

    public float getLastMoveY() {
        return lastMoveY;
    }

    public void setLastMoveY(float lastMoveY) {
        this.lastMoveY = lastMoveY;
    }

    public String getIsCommon() {
        if(isCommon == null){
            return "";
        }
        return isCommon;
    }

    public void setIsCommon(String isCommon) {
        this.isCommon = isCommon;
    }

    public String getIsPreinstall() {
        if(isPreinstall == null){
            return "";
        }
        return isPreinstall;
    }

    public void setIsPreinstall(String isPreinstall) {
        this.isPreinstall = isPreinstall;
    }

    public String getEditTimeStamp() {
        if(editTimeStamp == null){
            return "";
        }
        return editTimeStamp;
    }

    public void setEditTimeStamp(String editTimeStamp) {
        this.editTimeStamp = editTimeStamp;
    }

    public String getParentfolder() {
        if(parentfolder == null){
            return "";
        }
        return parentfolder;
    }

    public void setParentfolder(String parentfolder) {
        this.parentfolder = parentfolder;
    }

    public String getSubfolder() {
        if(subfolder == null){
            return "";
        }
        return subfolder;
    }

    public void setSubfolder(String subfolder) {
        this.subfolder = subfolder;
    }

    public String getTypeId() {
        if(typeId == null){
            return "";
        }
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getLimitline() {
        return limitline;
    }

    public void setLimitline(int limitline) {
        this.limitline = limitline;
    }

    public float getLimitlineinterval() {
        return limitlineinterval;
    }

    public void setLimitlineinterval(float limitlineinterval) {
        this.limitlineinterval = limitlineinterval;
    }

    public String getTextTypeface() {
        if(textTypeface == null){
            return "";
        }
        return textTypeface;
    }

    public void setTextTypeface(String textTypeface) {
        this.textTypeface = textTypeface;
    }

    public String getTextColor() {
        if(textColor == null){
            return "";
        }
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextStrokeColor() {
        if(textStrokeColor == null){
            return "";
        }
        return textStrokeColor;
    }

    public void setTextStrokeColor(String textStrokeColor) {
        this.textStrokeColor = textStrokeColor;
    }

    public int getTextSizeLimit() {
        return textSizeLimit;
    }

    public void setTextSizeLimit(int textSizeLimit) {
        this.textSizeLimit = textSizeLimit;
    }

    public float getTextSizeLimitInterval() {
        return textSizeLimitInterval;
    }

    public void setTextSizeLimitInterval(float textSizeLimitInterval) {
        this.textSizeLimitInterval = textSizeLimitInterval;
    }

    public float getReduceInterval() {
        return reduceInterval;
    }

    public void setReduceInterval(float reduceInterval) {
        this.reduceInterval = reduceInterval;
    }

    public String getIsVerticalText() {
        if(isVerticalText == null){
            return "";
        }
        return isVerticalText;
    }

    public void setIsVerticalText(String isVerticalText) {
        this.isVerticalText = isVerticalText;
    }

    public String getIsTextStroke() {
        if(isTextStroke == null){
            return "";
        }
        return isTextStroke;
    }

    public void setIsTextStroke(String isTextStroke) {
        this.isTextStroke = isTextStroke;
    }

    public String getIsSan() {
        if(isSan == null){
            return "";
        }
        return isSan;
    }

    public void setIsSan(String isSan) {
        this.isSan = isSan;
    }

    public String getSanPic() {
        if(sanPic == null){
            return "";
        }
        return sanPic;
    }

    public void setSanPic(String sanPic) {
        this.sanPic = sanPic;
    }

    public String getIsTheme() {
        if(isTheme ==null){
            return "";
        }
        return isTheme;
    }

    public void setIsTheme(String isTheme) {
        this.isTheme = isTheme;
    }

    public String getThemePic() {
        if(themePic == null){
            return "";
        }
        return themePic;
    }

    public void setThemePic(String themePic) {
        this.themePic = themePic;
    }

    public String getThemeSmallPic() {
        if(themeSmallPic ==null){
            return "";
        }
        return themeSmallPic;
    }

    public void setThemeSmallPic(String themeSmallPic) {
        this.themeSmallPic = themeSmallPic;
    }
    /**
     * Copies all 38 values from waterBean, each through its getter into this class's setter. The
     * setters have no side effects, so the order of the calls does not matter. A null argument
     * throws NullPointerException on the first call. A field left out of this list keeps its
     * previous value here, so new fields need a line added.
     */
    public void copyData(WaterBean waterBean){
        // Id is copied as a Long, so a null Id from the source stays null instead of being
        // unboxed.
        setId(waterBean.getId());
        setType(waterBean.getType());
        setAttach(waterBean.getAttach());
        setIsText(waterBean.getIsText());
        setText(waterBean.getText());
        setTextBgPic(waterBean.getTextBgPic());
        setStickerPicture(waterBean.getStickerPicture());
        setIsChoice(waterBean.getIsChoice());
        setLocationX(waterBean.getLocationX());
        setLocationY(waterBean.getLocationY());
        setRotateOldX(waterBean.getRotateOldX());
        setRotateOldY(waterBean.getRotateOldY());
        setRotateX(waterBean.getRotateX());
        setRotateY(waterBean.getRotateY());
        setLastMoveX(waterBean.getLastMoveX());
        setLastMoveY(waterBean.getLastMoveY());
        setIsCommon(waterBean.getIsCommon());
        setIsPreinstall(waterBean.getIsPreinstall());
        setEditTimeStamp(waterBean.getEditTimeStamp());
        setParentfolder(waterBean.getParentfolder());
        setSubfolder(waterBean.getSubfolder());
        setTypeId(waterBean.getTypeId());
        setLimitline(waterBean.getLimitline());
        setLimitlineinterval(waterBean.getLimitlineinterval());
        setTextTypeface(waterBean.getTextTypeface());
        setTextColor(waterBean.getTextColor());
        setTextStrokeColor(waterBean.getTextStrokeColor());
        setTextSize(waterBean.getTextSize());
        setTextSizeLimit(waterBean.getTextSizeLimit());
        setTextSizeLimitInterval(waterBean.getTextSizeLimitInterval());
        setReduceInterval(waterBean.getReduceInterval());
        setIsVerticalText(waterBean.getIsVerticalText());
        setIsTextStroke(waterBean.getIsTextStroke());
        setIsSan(waterBean.getIsSan());
        setSanPic(waterBean.getSanPic());
        setIsTheme(waterBean.getIsTheme());
        setThemePic(waterBean.getThemePic());
        setThemeSmallPic(waterBean.getThemeSmallPic());
    }

    /**
     * Returns 0 because writeToParcel writes only primitives and strings, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used: every field is always written the same way. The write order
     * here is the contract the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong takes a primitive, and unboxing a null Long would throw NullPointerException,
        // so a marker byte is written first to record whether a value follows.
        if (Id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(Id);
        }
        // writeString accepts null, so null String fields are carried across as null rather than
        // being turned into "" the way the getters do.
        dest.writeString(type);
        dest.writeString(attach);
        dest.writeString(isText);
        dest.writeString(text);
        dest.writeString(textBgPic);
        dest.writeString(stickerPicture);
        dest.writeString(isChoice);
        dest.writeFloat(locationX);
        dest.writeFloat(locationY);
        dest.writeFloat(rotateOldX);
        dest.writeFloat(rotateOldY);
        dest.writeFloat(rotateX);
        dest.writeFloat(rotateY);
        dest.writeFloat(lastMoveX);
        dest.writeFloat(lastMoveY);
        dest.writeString(isCommon);
        dest.writeString(isPreinstall);
        dest.writeString(editTimeStamp);
        dest.writeString(parentfolder);
        dest.writeString(subfolder);
        dest.writeString(typeId);
        // limitline goes out as an int and limitlineinterval as a float, matching the readInt and
        // readFloat pair in the constructor.
        dest.writeInt(limitline);
        dest.writeFloat(limitlineinterval);
        dest.writeString(textTypeface);
        dest.writeString(textColor);
        dest.writeString(textStrokeColor);
        dest.writeFloat(textSize);
        dest.writeInt(textSizeLimit);
        dest.writeFloat(textSizeLimitInterval);
        dest.writeFloat(reduceInterval);
        dest.writeString(isVerticalText);
        dest.writeString(isTextStroke);
        dest.writeString(isSan);
        dest.writeString(sanPic);
        dest.writeString(isTheme);
        dest.writeString(themePic);
        dest.writeString(themeSmallPic);
    }

    /**
     * Parcelable implementations must expose a public static field named CREATOR that Android uses
     * to rebuild instances. createFromParcel delegates to the protected constructor. newArray
     * returns an array of the requested size whose slots are all null.
     */
    public static final Creator<WaterCopyBean> CREATOR = new Creator<WaterCopyBean>() {
        @Override
        public WaterCopyBean createFromParcel(Parcel in) {
            return new WaterCopyBean(in);
        }

        @Override
        public WaterCopyBean[] newArray(int size) {
            return new WaterCopyBean[size];
        }
    };
}
