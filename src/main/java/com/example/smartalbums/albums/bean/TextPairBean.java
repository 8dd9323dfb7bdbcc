/*
 * Two-string event payload: SceneOtherActivity.onEvent matches firstText against its delete text
 * and uses secondText as the photo path. Null fields read back as "".
 */
package com.example.smartalbums.albums.bean;

public class TextPairBean {
    private String firstText;
    private String secondText;

    public String getFirstText() {
        return firstText == null ? "" : firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public String getSecondText() {
        return secondText == null ? "" : secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }
}
