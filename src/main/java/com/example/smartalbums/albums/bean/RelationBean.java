/*
 * Links one picture id to one scene id together with a tag string. All three are reference types
 * returned as stored, so the no-argument constructor leaves each null.
 */
package com.example.smartalbums.albums.bean;

public class RelationBean {
    /**
     * 某相片
     */
    private Long pictureId;
    /**
     * 对应场景
     */
    private Long sceneId;
    /**
     * 场景的标题
     */
    private String tag;

    public RelationBean(Long pictureId, Long sceneId, String tag) {
        this.pictureId = pictureId;
        this.sceneId = sceneId;
        this.tag = tag;
    }

    public RelationBean() {
    }

    public Long getPictureId() {
        return pictureId;
    }

    public void setPictureId(Long pictureId) {
        this.pictureId = pictureId;
    }

    public Long getSceneId() {
        return sceneId;
    }

    public void setSceneId(Long sceneId) {
        this.sceneId = sceneId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
