/*
 * Pairs a place id with its name. SceneOtherActivity's place view uses the name as page title and
 * group description, and the id to query that place's photos.
 */
package com.example.smartalbums.albums.bean;

public class PlaceBean {
    /**
     * 地点Id
     */
    private Long placeId;
    /**
     * 地点名称
     */
    private String placeName;

    public PlaceBean(Long placeId, String placeName) {
        this.placeId = placeId;
        this.placeName = placeName;
    }

    public PlaceBean() {
    }

    public Long getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Long placeId) {
        this.placeId = placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
