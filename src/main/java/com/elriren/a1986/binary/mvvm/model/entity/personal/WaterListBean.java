package com.elriren.a1986.binary.mvvm.model.entity.personal;

import java.util.List;

/**
 * The bundled watermark styles as watermarksmuseum/watermark.json holds them: {"data": [...]}.
 */
public class WaterListBean {

    /**
     * Stays null if the JSON has no data key, and getData then returns null, not an empty list.
     */
    private List<WaterBean> data;

    public List<WaterBean> getData() {
        return data;
    }
}
