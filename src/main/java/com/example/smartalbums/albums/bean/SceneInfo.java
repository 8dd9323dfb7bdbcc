/*
 * Holds the id, name and cover image path of a scene. The three-argument constructor fills every
 * field, and the empty one leaves them null for the setters.
 */
package com.example.smartalbums.albums.bean;

/**
 * 数据实体类-场景
 */
public class SceneInfo {

    private Long id;
    private String name;
    private String coverPath;

    public SceneInfo(Long id, String name, String coverPath) {
        this.id = id;
        this.name = name;
        this.coverPath = coverPath;
    }

    public SceneInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returned as stored, with no empty-string default, unlike the text getters of the other
     * beans.
     */
    public String getCoverPath() {
        return this.coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
