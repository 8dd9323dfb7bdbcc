/*
 * Key and value pair of strings whose getters turn null into "", so callers can compare or show
 * them without null checks; there is no no-argument constructor.
 */
package com.example.smartalbums.albums.bean;

public class StringPairBean {
    private String key;
    private String value;

    public StringPairBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
