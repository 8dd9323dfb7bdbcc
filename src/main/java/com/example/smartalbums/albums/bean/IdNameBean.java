/*
 * Holds an entry id and an entry name. The id is a boxed Long and the name is not defaulted, so
 * either can read back as null.
 */
package com.example.smartalbums.albums.bean;

public class IdNameBean {
    private Long entryId;
    private String entryName;

    public IdNameBean(Long entryId, String entryName) {
        this.entryId = entryId;
        this.entryName = entryName;
    }

    public IdNameBean() {
    }

    public Long getEntryId() {
        return entryId;
    }

    public void setEntryId(Long entryId) {
        this.entryId = entryId;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }
}
