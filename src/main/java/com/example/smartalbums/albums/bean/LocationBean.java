/*
 * Holds a location id with separate province and city strings. PhotoRecord's names are joined into
 * one key in SceneOtherActivity, but these stay apart. The getters return fields unchanged, so
 * unset values read as null.
 */
package com.example.smartalbums.albums.bean;

public class LocationBean {
    /**
     * 地址Id
     */
    private Long locationId;
    /**
     * 省份
     */
    private String province;
    /**
     * 城市
     */
    private String city;

    public LocationBean(Long locationId, String province, String city) {
        this.locationId = locationId;
        this.province = province;
        this.city = city;
    }

    public LocationBean() {
    }

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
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
}
