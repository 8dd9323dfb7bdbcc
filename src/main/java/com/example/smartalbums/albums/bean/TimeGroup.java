/*
 * Describes one grid cell of grouped photos: a title, a list of preview photo paths, and two long
 * keys.
 */
package com.example.smartalbums.albums.bean;

import java.util.List;

public class TimeGroup {

    private String title;
    private List<String> photoNames;
    private long id;
    /**
     * The place tab stores its place id here, not in id, so a reader must pick the field by tab.
     */
    private long time;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getPhotoNames() {
        return photoNames;
    }

    public void setPhotoNames(List<String> photoNames) {
        this.photoNames = photoNames;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
