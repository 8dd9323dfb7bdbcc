/*
 * Plain album id and name pair. SceneOtherActivity reads these from loadAllPicTimes, using the id
 * to query that album's photos and the name as the group title.
 */
package com.example.smartalbums.albums.bean;

/**
 * @description 相册bean
 */
public class AlbumBean {
    private Long albumId;
    private String albumName;

    public AlbumBean(Long albumId, String albumName) {
        this.albumId = albumId;
        this.albumName = albumName;
    }

    public AlbumBean() {
    }

    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }
}
