/*
 * Carries per-photo metadata read for a file: a validity flag, times, location names, size, camera
 * text fields and dimensions. The path is fixed at construction. Most String getters turn null
 * into "" so copied values are non-null. PhotoRecord.fillFromInfo copies every getter into a
 * PhotoRecord.
 */
package com.example.smartalbums.albums.bean;

import android.text.TextUtils;

/**
 * @description 照片的地址等附加信息
 */
public class ExifInfoBean {

    /**
     * 是否有地址等附加信息
     * 有 true
     * 没有 false
     */
    private boolean valid;
    /**
     * 拍摄时间
     */
    private long captureTime;

    /**
     * 修改时间
     */
    private long modifiedTime;

    /**
     * 国家
     */
    private String country;

    /**
     * 省份/城市
     */
    private String provinceName;

    /**
     * 区县
     */
    private String districtName;

    /**
     * 文件大小
     */
    private long fileSize;

    /**
     * 描述
     */
    private String description;

    /**
     * 品牌
     */
    private String make;

    /**
     * 型号
     */
    private String model;

    /**
     * 拍照时间
     */
    private long dateTaken;
    /**
     * 作者
     */
    private String artist;
    /**
     * 版权
     */
    private String copyright;
    /**
     * 软件
     */
    private String software;
    /**
     * Read back through getLens as "" when null.
     */
    private String lens;
    /**
     * 宽
     */
    private int width;
    /**
     * 高
     */
    private int height;
    /**
     * 路径
     */
    private String path;

    /**
     * path is set only here and has no setter, so a bean stays tied to one file path; getPath
     * returns "" if that path was null.
     */
    public ExifInfoBean(String path) {
        this.path = path;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public long getCaptureTime() {
        return captureTime;
    }

    public void setCaptureTime(long captureTime) {
        this.captureTime = captureTime;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    /**
     * Both null and empty give "", whereas getProvinceName maps only null.
     */
    public String getCountry() {
        return TextUtils.isEmpty(country) ? "" : country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Only null becomes ""; an empty string passes through unchanged.
     */
    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Null or empty gives the literal "无" rather than "", so the district is never empty;
     * fillFromInfo stores this value in PhotoRecord.address.
     */
    public String getDistrictName() {
        return TextUtils.isEmpty(districtName) ? "无" : districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMake() {
        return make == null ? "" : make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model == null ? "" : model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public String getArtist() {
        return artist == null ? "" : artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getCopyright() {
        return copyright == null ? "" : copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getSoftware() {
        return software == null ? "" : software;
    }

    public void setSoftware(String software) {
        this.software = software;
    }

    public String getLens() {
        return lens == null ? "" : lens;
    }

    public void setLens(String lens) {
        this.lens = lens;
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

    public String getPath() {
        return path == null ? "" : path;
    }
}
