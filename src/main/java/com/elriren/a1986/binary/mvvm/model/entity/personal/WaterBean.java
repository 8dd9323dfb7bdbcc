package com.elriren.a1986.binary.mvvm.model.entity.personal;

/**
 * 水印款式: one watermark style, the greenDAO entity of table WATER_BEAN (see gen/WaterBeanDao).
 * Its 38 fields, their accessors and the parcel form are those of WaterCopyBean; the constructor
 * below takes them in the column order that WaterBeanDao.readEntity uses. Gson fills it from
 * watermark.json. Flags use "0" for set and "1" for cleared.
 */
public class WaterBean extends WaterCopyBean {

    /**
     * Gson uses this constructor when it reads watermark.json; fields missing from the JSON keep
     * whatever WaterCopyBean gives them.
     */
    public WaterBean() {
    }

    /**
     * Parameters are matched by position in WaterBeanDao's column order. Many neighbours share a
     * type (locationX and locationY, rotateX and rotateY), so a swap compiles and puts columns
     * into the wrong fields.
     */
    public WaterBean(Long Id, String type, String attach, String isText, String text,
            String textBgPic, String stickerPicture, String isChoice, float locationX,
            float locationY, float rotateOldX, float rotateOldY, float rotateX, float rotateY,
            float lastMoveX, float lastMoveY, String isCommon, String isPreinstall,
            String editTimeStamp, String parentfolder, String subfolder, String typeId,
            int limitline, float limitlineinterval, String textTypeface, String textColor,
            String textStrokeColor, float textSize, int textSizeLimit, float textSizeLimitInterval,
            float reduceInterval, String isVerticalText, String isTextStroke, String isSan,
            String sanPic, String isTheme, String themePic, String themeSmallPic) {
        // Every value goes through WaterCopyBean's setter, so whatever a setter does with its
        // value also applies to rows read from the database.
        setId(Id);
        setType(type);
        setAttach(attach);
        setIsText(isText);
        setText(text);
        setTextBgPic(textBgPic);
        setStickerPicture(stickerPicture);
        setIsChoice(isChoice);
        setLocationX(locationX);
        setLocationY(locationY);
        setRotateOldX(rotateOldX);
        setRotateOldY(rotateOldY);
        setRotateX(rotateX);
        setRotateY(rotateY);
        setLastMoveX(lastMoveX);
        setLastMoveY(lastMoveY);
        setIsCommon(isCommon);
        setIsPreinstall(isPreinstall);
        setEditTimeStamp(editTimeStamp);
        setParentfolder(parentfolder);
        setSubfolder(subfolder);
        setTypeId(typeId);
        setLimitline(limitline);
        setLimitlineinterval(limitlineinterval);
        setTextTypeface(textTypeface);
        setTextColor(textColor);
        setTextStrokeColor(textStrokeColor);
        setTextSize(textSize);
        setTextSizeLimit(textSizeLimit);
        setTextSizeLimitInterval(textSizeLimitInterval);
        setReduceInterval(reduceInterval);
        setIsVerticalText(isVerticalText);
        setIsTextStroke(isTextStroke);
        setIsSan(isSan);
        setSanPic(sanPic);
        setIsTheme(isTheme);
        setThemePic(themePic);
        setThemeSmallPic(themeSmallPic);
    }
}
