package com.umeng.socialize.media;

/** Stand-in for the Umeng share SDK (not served here): a web link to share, sent as text. */
public class UMWeb {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
    }

    public String getText() {
        return title + "\n" + description + "\n" + url;
    }
}
