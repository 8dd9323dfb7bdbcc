/*
 * Pairs a nullable Long id with a label string. The getters return both fields as stored, and the
 * no-argument constructor leaves both null.
 */
package com.example.smartalbums.albums.bean;

public class IdLabelBean {
    private Long labelId;
    private String label;

    public IdLabelBean(Long labelId, String label) {
        this.labelId = labelId;
        this.label = label;
    }

    public IdLabelBean() {
    }

    public Long getLabelId() {
        return labelId;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
