/*
 * Holds the text details of an album and its list of pictures for display.
 */
package com.example.smartalbums.albums.bean;

import java.util.List;

public class AlbumDetail {

    private String title;
    private String place;
    private String date;
    private String description;
    private List<PictureBean> pictures;

    /**
     * The String getters in this class return an empty string for an unset value, so callers can
     * show them without null checks. The picture list has no such default and may be null.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlace() {
        return place == null ? "" : place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<PictureBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<PictureBean> pictures) {
        this.pictures = pictures;
    }

}
