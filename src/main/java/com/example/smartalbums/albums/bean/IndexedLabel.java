/*
 * Pairs an int index with a text label. Only the label getter turns an unset value into an empty
 * string.
 */
package com.example.smartalbums.albums.bean;

/**
 * 以数字为索引的标签
 */
public class IndexedLabel {

    private int index;
    private String label;

    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
