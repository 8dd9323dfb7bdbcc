package com.elriren.a1986.app.bean;

import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;

/**
 * Event of the watermark lists: what happened (the list's tab, "添加选择水印", "删除选择水印",
 * "用户自定义文字水印") and the watermark it happened to.
 */
public class StringWaterBean {
    private String name;
    private WaterBean waterBean;

    /**
     * Leaves the name and the watermark null, for callers that fill them through the setters.
     * Readers of an event built this way must allow for null.
     */
    public StringWaterBean() {
    }

    public StringWaterBean(String name, WaterBean waterBean) {
        this.name = name;
        this.waterBean = waterBean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public WaterBean getWaterBean() {
        return waterBean;
    }

    public void setWaterBean(WaterBean waterBean) {
        this.waterBean = waterBean;
    }
}
