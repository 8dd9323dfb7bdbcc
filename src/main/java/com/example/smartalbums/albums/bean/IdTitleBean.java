/*
 * Holds an item id and an item title. Both are returned as stored, so a record made with the
 * no-argument constructor gives null for each.
 */
package com.example.smartalbums.albums.bean;

public class IdTitleBean {
    private Long itemId;
    private String itemTitle;

    public IdTitleBean(Long itemId, String itemTitle) {
        this.itemId = itemId;
        this.itemTitle = itemTitle;
    }

    public IdTitleBean() {
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }
}
