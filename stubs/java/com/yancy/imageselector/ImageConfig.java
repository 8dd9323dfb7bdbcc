package com.yancy.imageselector;

/**
 * Stand-in for yancy ImageSelector (not served here): what to pick and how. The stand-in picks
 * one image through the system picker, so the colours of the library's own screens don't apply.
 */
public class ImageConfig {
    private final String filePath;

    private ImageConfig(Builder builder) {
        filePath = builder.filePath;
    }

    /** The folder, under the app's external files, where a picked image is kept. */
    public String getFilePath() {
        return filePath;
    }

    public static class Builder {
        private String filePath = "/ImageSelector/Pictures";

        public Builder(ImageLoader loader) {
        }

        public Builder singleSelect() {
            return this;
        }

        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
