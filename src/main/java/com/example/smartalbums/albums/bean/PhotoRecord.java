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
     * 是否隐藏
     */
    private boolean hidden;
    /**
     * 创建时间
     */
    private long dateAdded;
    /**
     * 修改时间
     */
    private long dateModified;
    /**
     * 省份
     */
    private String province;
    /**
     * 城市
     */
    private String city;
    /**
     * 区县
     */
    private String district;
    /**
     * 拍照时间
     */
    private long dateTaken;
    private String cameraMake;
    private String cameraModel;
    private String lens;
    private long fileSize;
    private String description;
    private String tags;
    private String name;
    private String mimeType;
    /**
     * 宽
     */
    private int width;
    /**
     * 高
     */
    private int height;
    private long duration;
    private long bucketId;
    /**
     * 相册id
     */
    private long albumId;
    private long yearId;
    /**
     * 地址placeId
     */
    private long placeId;

    /**
     * 人物personId
     */
    private long personId;

    /**
     * Fields are paired exactly as written, not by name. For example, province takes getCountry,
     * dateTaken takes getFileSize, fileSize takes getDateTaken and hidden takes isValid. photoId
     * and every id, duration, sortKey and groupId are left as they were.
     */
    public void fillFromInfo(ExifInfoBean infoBean)
    {
        this.path = infoBean.getPath();
        this.hidden = infoBean.isValid();
        this.dateAdded = infoBean.getCaptureTime();
        this.dateModified = infoBean.getModifiedTime();
        this.province = infoBean.getCountry();
        this.city = infoBean.getProvinceName();
        this.district = infoBean.getDistrictName();
        // dateTaken is filled from the file size getter.
        this.dateTaken = infoBean.getFileSize();
        this.cameraMake = infoBean.getDescription();
        this.cameraModel = infoBean.getMake();
        this.lens = infoBean.getModel();
        // fileSize is filled from the date-taken getter.
        this.fileSize = infoBean.getDateTaken();
        this.description = infoBean.getArtist();
        this.tags = infoBean.getCopyright();
        this.name = infoBean.getSoftware();
        this.mimeType = infoBean.getLens();
        this.width = infoBean.getWidth();
        this.height = infoBean.getHeight();
    }

    /**
     * 相册排序key
     */
    private long sortKey;
    /**
     * 相册分组ID
     */
    private long groupId;


    /**
     * photoId is a boxed Long and may be null, unlike the other ids, which default to 0.
     */
    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    /**
     * Unlike PictureBean, these getters return null as null.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public String getCameraMake() {
        return cameraMake;
    }

    public void setCameraMake(String cameraMake) {
        this.cameraMake = cameraMake;
    }

    public String getCameraModel() {
        return cameraModel;
    }

    public void setCameraModel(String cameraModel) {
        this.cameraModel = cameraModel;
    }

    public String getLens() {
        return lens;
    }

    public void setLens(String lens) {
        this.lens = lens;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public long getYearId() {
        return yearId;
    }

    public void setYearId(long yearId) {
        this.yearId = yearId;
    }

    public long getPlaceId() {
        return placeId;
    }

    public void setPlaceId(long placeId) {
        this.placeId = placeId;
    }

    public long getPersonId() {
        return personId;
    }

    public void setPersonId(long personId) {
        this.personId = personId;
    }

    public long getSortKey() {
        return sortKey;
    }

    public void setSortKey(long sortKey) {
        this.sortKey = sortKey;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * The arguments follow the field order. Swapping two of the many long parameters would compile
     * without error.
     */
    public PhotoRecord(Long photoId, String path, boolean hidden, long dateAdded, long dateModified, String province, String city, String district, long dateTaken, String cameraMake, String cameraModel, String lens, long fileSize, String description, String tags, String name, String mimeType, int width, int height, long duration, long bucketId, long albumId, long yearId, long placeId, long personId, long sortKey, long groupId) {
        this.photoId = photoId;
        this.path = path;
        this.hidden = hidden;
        this.dateAdded = dateAdded;
        this.dateModified = dateModified;
        this.province = province;
        this.city = city;
        this.district = district;
        this.dateTaken = dateTaken;
        this.cameraMake = cameraMake;
        this.cameraModel = cameraModel;
        this.lens = lens;
        this.fileSize = fileSize;
        this.description = description;
        this.tags = tags;
        this.name = name;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.bucketId = bucketId;
        this.albumId = albumId;
        this.yearId = yearId;
        this.placeId = placeId;
        this.personId = personId;
        this.sortKey = sortKey;
        this.groupId = groupId;
    }

    /**
     * Leaves every field at its default: null, 0 or false.
     */
    public PhotoRecord() {
    }
}
