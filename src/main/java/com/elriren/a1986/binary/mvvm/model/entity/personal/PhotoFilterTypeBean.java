package com.elriren.a1986.binary.mvvm.model.entity.personal;

/**
 * One makeup category of the photo editor: its name, its icons when chosen and not, the
 * MakeupHandler style id and part key it stands for (-1 and "无" for none).
 */
public class PhotoFilterTypeBean {
    /**
     * All fields are final and there are no setters, so to change a category, build a new one.
     */
    private final String name;
    private final int iconOnRes;
    private final int iconOffRes;
    private final int styleIndex;
    private final String partKey;

    public PhotoFilterTypeBean(String name, int iconOnRes, int iconOffRes, int styleIndex, String partKey) {
        this.name = name;
        this.iconOnRes = iconOnRes;
        this.iconOffRes = iconOffRes;
        this.styleIndex = styleIndex;
        this.partKey = partKey;
    }

    public String getName() {
        return name;
    }

    public int getIconOnRes() {
        return iconOnRes;
    }

    public int getIconOffRes() {
        return iconOffRes;
    }

    /**
     * This is -1 for the none entry, so check it before using it as an index.
     */
    public int getStyleIndex() {
        return styleIndex;
    }

    public String getPartKey() {
        return partKey;
    }
}
