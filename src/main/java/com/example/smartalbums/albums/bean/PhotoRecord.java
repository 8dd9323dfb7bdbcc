/*
 * Holds one photo row: its path, location names, long date and stamp fields, several text fields,
 * dimensions, and the ids tying it to scene, time, year, month, day, place, province and city. A
 * record is either built with the all-fields constructor or created empty and filled from an
 * ExifInfoBean through fillFromInfo, which sets no id. SceneOtherActivity reads photoId, path,
 * provinceName, cityName and takePicStamp from records returned by AlbumCache.
 */
package com.example.smartalbums.albums.bean;

/**
 * @description photo表记录
 */
public class PhotoRecord {
    /**
     * 照片id
     */
    private Long photoId;
    /**
     * 路径
     */
    private String path;
    /**
     * 是否是截屏
     */
    private boolean isCapture;
    /**
     * 创建时间
     */
    private long createDate;
    /**
     * 修改时间
     */
    private long modifyDate;
    /**
     * 省份
     */
    private String provinceName;
    /**
     * 城市
     */
    private String cityName;
    /**
     * 区县
     */
    private String address;
    /**
     * 拍照时间
     */
    private long takePicStamp;
    /**
     * The String fields from here to takeParam are null on a record made with the no-argument
     * constructor, until a setter or fillFromInfo fills them.
     */
    private String takePicDate;
    private String takePicTime;
    private String takePicWeek;
    private long addPicStamp;
    private String addPicDate;
    private String addPicTime;
    private String addPicWeek;
    private String takeParam;
    /**
     * 宽
     */
    private int width;
    /**
     * 高
     */
    private int height;
    /**
     * Like every id here except photoId, this is a primitive long, so an unset id reads as 0
     * rather than null.
     */
    private long sceneId;
    private long timeId;
    /**
     * 年份id
     */
    private long yearId;
    private long monthId;
    /**
     * 日期dayId
     */
    private long dayId;

    /**
     * 地址placeId
     */
    private long placeId;

    /**
     * Fields are paired exactly as written, not by name. For example, provinceName takes getCountry,
     * takePicStamp takes getFileSize, addPicStamp takes getDateTaken and isCapture takes isValid.
     * photoId and every id are left as they were.
     */
    public void fillFromInfo(ExifInfoBean infoBean)
    {
        // Every String field set here is non-null afterwards, because ExifInfoBean's getters map
        // null to "" and a missing district to "无".
        this.path = infoBean.getPath();
        this.isCapture = infoBean.isValid();
        this.createDate = infoBean.getCaptureTime();
        this.modifyDate = infoBean.getModifiedTime();
        // SceneOtherActivity joins provinceName and cityName into its place key, so for a filled
        // record that key is the country followed by the province. For example, "X" and "Y" give
        // "XY". A missing country leaves provinceName "", and no key is added.
        this.provinceName = infoBean.getCountry();
        this.cityName = infoBean.getProvinceName();
        this.address = infoBean.getDistrictName();
        // takePicStamp is filled from the file size getter.
        this.takePicStamp = infoBean.getFileSize();
        this.takePicDate = infoBean.getDescription();
        this.takePicTime = infoBean.getMake();
        this.takePicWeek = infoBean.getModel();
        // addPicStamp is filled from the date-taken getter.
        this.addPicStamp = infoBean.getDateTaken();
        this.addPicDate = infoBean.getArtist();
        this.addPicTime = infoBean.getCopyright();
        this.addPicWeek = infoBean.getSoftware();
        this.takeParam = infoBean.getLens();
        this.width = infoBean.getWidth();
        this.height = infoBean.getHeight();
    }

    /**
     * 省份id
     */
    private long provinceId;
    /**
     * 城市id
     */
    private long cityId;


    /**
     * SceneOtherActivity passes this boxed value straight to PictureBean.setAllphotoId(long),
     * which unboxes it, so records shown there need a non-null id.
     */
    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    /**
     * Returned as stored, so it may be null, unlike PictureBean.getPath. SceneOtherActivity
     * compares consecutive values to skip adjacent repeats.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getIsCapture() {
        return isCapture;
    }

    public void setIsCapture(boolean isCapture) {
        this.isCapture = isCapture;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    /**
     * SceneOtherActivity uses this only when both it and getCityName are non-empty.
     */
    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getTakePicStamp() {
        return takePicStamp;
    }

    public void setTakePicStamp(long takePicStamp) {
        this.takePicStamp = takePicStamp;
    }

    public String getTakePicDate() {
        return takePicDate;
    }

    public void setTakePicDate(String takePicDate) {
        this.takePicDate = takePicDate;
    }

    public String getTakePicTime() {
        return takePicTime;
    }

    public void setTakePicTime(String takePicTime) {
        this.takePicTime = takePicTime;
    }

    public String getTakePicWeek() {
        return takePicWeek;
    }

    public void setTakePicWeek(String takePicWeek) {
        this.takePicWeek = takePicWeek;
    }

    public long getAddPicStamp() {
        return addPicStamp;
    }

    public void setAddPicStamp(long addPicStamp) {
        this.addPicStamp = addPicStamp;
    }

    public String getAddPicDate() {
        return addPicDate;
    }

    public void setAddPicDate(String addPicDate) {
        this.addPicDate = addPicDate;
    }

    public String getAddPicTime() {
        return addPicTime;
    }

    public void setAddPicTime(String addPicTime) {
        this.addPicTime = addPicTime;
    }

    public String getAddPicWeek() {
        return addPicWeek;
    }

    public void setAddPicWeek(String addPicWeek) {
        this.addPicWeek = addPicWeek;
    }

    public String getTakeParam() {
        return takeParam;
    }

    public void setTakeParam(String takeParam) {
        this.takeParam = takeParam;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSceneId() {
        return sceneId;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    public long getTimeId() {
        return timeId;
    }

    public void setTimeId(long timeId) {
        this.timeId = timeId;
    }

    public long getYearId() {
        return yearId;
    }

    public void setYearId(long yearId) {
        this.yearId = yearId;
    }

    public long getMonthId() {
        return monthId;
    }

    public void setMonthId(long monthId) {
        this.monthId = monthId;
    }

    public long getDayId() {
        return dayId;
    }

    public void setDayId(long dayId) {
        this.dayId = dayId;
    }

    public long getPlaceId() {
        return placeId;
    }

    public void setPlaceId(long placeId) {
        this.placeId = placeId;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    /**
     * Assigns all 27 fields in declaration order, with provinceId and cityId last. Because many
     * neighbours share a type, such as the long ids, a caller swapping two arguments still
     * compiles.
     */
    public PhotoRecord(Long photoId, String path, boolean isCapture, long createDate, long modifyDate, String provinceName, String cityName, String address, long takePicStamp, String takePicDate, String takePicTime, String takePicWeek, long addPicStamp, String addPicDate, String addPicTime, String addPicWeek, String takeParam, int width, int height, long sceneId, long timeId, long yearId, long monthId, long dayId, long placeId, long provinceId, long cityId) {
        this.photoId = photoId;
        this.path = path;
        this.isCapture = isCapture;
        this.createDate = createDate;
        this.modifyDate = modifyDate;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.address = address;
        this.takePicStamp = takePicStamp;
        this.takePicDate = takePicDate;
        this.takePicTime = takePicTime;
        this.takePicWeek = takePicWeek;
        this.addPicStamp = addPicStamp;
        this.addPicDate = addPicDate;
        this.addPicTime = addPicTime;
        this.addPicWeek = addPicWeek;
        this.takeParam = takeParam;
        this.width = width;
        this.height = height;
        this.sceneId = sceneId;
        this.timeId = timeId;
        this.yearId = yearId;
        this.monthId = monthId;
        this.dayId = dayId;
        this.placeId = placeId;
        this.provinceId = provinceId;
        this.cityId = cityId;
    }

    /**
     * Leaves photoId and every String null, isCapture false and all numbers 0.
     */
    public PhotoRecord() {
    }
}
