/*
 * Serializable list item holding a description, an int image value and a type string that marks
 * the item as a cover or an image. Each constructor sets only the fields it takes; the rest keep
 * Java defaults, which are null for strings and 0 for imageUrl.
 */
package com.elriren.a1986.camera.model;

import java.io.Serializable;

public class ViewModel implements Serializable {
    /**
     * Intended values for type; nothing here checks that type holds one of them.
     */
    public static final String TYPE_COVER = "cover";
    public static final String TYPE_IMAGE = "image";
    private int imageUrl;   //图片地址
    private String description;   //描述
    private String type;    //标记item类型：cover 为封面   image 为图片item

    public ViewModel() {
        super();
    }

    public ViewModel(String type) {
        super();
        this.type = type;
    }

    public ViewModel(String description, int imageUrl) {
        super();
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public ViewModel(String description, int imageUrl, String type) {
        super();
        this.description = description;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(int imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Builds a debug string of all three fields; null fields print as null.
        return "ViewModel{" +
                "description='" + description + '\'' +
                ", imageUrl=" + imageUrl +
                ", type='" + type + '\'' +
                '}';
    }
}
