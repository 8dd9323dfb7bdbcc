/*
 * Describes a complete makeup look as one mutable record: for each part (blush, brow, deye,
 * shadow, fundation, lash, lips, line, pupil, beard, nose, er) a String entry with a float
 * intensity, plus dynamic entries with their own intensities, an originfilter entry, a style name,
 * a cover string and an order id. Values are stored and returned exactly as passed, with no range
 * checks or defaults beyond Java's null, 0 and 0.0f.
 */
package com.elriren.makeup.filters.api;

/**
 * 妆容主题
 */
public class MaterialMakeupTheme {

    /**
     * dynamic_there_01 pairs with dynamic_there_01_intensity and common_dynamic pairs with
     * common_dynamic_intensity; each String starts null and each float starts 0.0f.
     */
    private String dynamic_there_01;

    private float dynamic_there_01_intensity;

    private String common_dynamic;
    private String originfilter;

    private float common_dynamic_intensity;


    /**
     * Part entries start null; a theme that leaves one unset hands null to whatever reads it, so
     * readers must treat null as an absent part.
     */
    private String blush;
    private String brow;
    private String deye;
    private String shadow;
    private String fundation;
    private String lash;
    private String lips;
    private String line;
    private String style_name;
    private String cover;

    private String pupil;

    private String beard;

    private String nose;
    private String er;


    //强度
    private float blush_intensity;
    /**
     * Intensities are not clamped, unlike BeautityFiltere.setIntensity, which forces its input
     * into [0, 1]; a value such as 1.5 stored here is returned as 1.5.
     */
    private float brow_intensity;
    private float deye_intensity;
    private float shadow_intensity;
    private float fundation_intensity;
    private float lash_intensity;
    private float lips_intensity;
    private float line_intensity;

    /**
     * Defaults to 0 and is only stored; any ordering of themes by this value is done by the
     * caller.
     */
    private int order_id;

    private float pupil_intensity;
    private float beard_intensity;

    private float nose_intensity;
    private float er_intensity;

    private float originfilter_intensity;

    /**
     * Each getter returns the current field value as is; an intensity never set reads back as
     * 0.0f.
     */
    public float getBlush_intensity() {
        return blush_intensity;
    }

    public float getBrow_intensity() {
        return brow_intensity;
    }

    public float getDeye_intensity() {
        return deye_intensity;
    }

    public float getLash_intensity() {
        return lash_intensity;
    }

    public float getLine_intensity() {
        return line_intensity;
    }

    public float getLips_intensity() {
        return lips_intensity;
    }

    public float getShadow_intensity() {
        return shadow_intensity;
    }

    public float getFundation_intensity() {
        return fundation_intensity;
    }

    public float getPupil_intensity() {
        return pupil_intensity;
    }

    public float getBeard_intensity() {
        return beard_intensity;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getBlush() {
        return blush;
    }

    public String getBrow() {
        return brow;
    }

    public String getDeye() {
        return deye;
    }

    public String getLash() {
        return lash;
    }

    public String getPupil() {
        return pupil;
    }

    public String getBeard() {
        return beard;
    }

    public String getNose() {
        return nose;
    }


    public String getEr() {
        return er;
    }

    public float getNose_intensity() {
        return nose_intensity;
    }

    public float getEr_intensity() {
        return er_intensity;
    }

    public String getLine() {
        return line;
    }

    public String getLips() {
        return lips;
    }

    public String getShadow() {
        return shadow;
    }

    public String getFundation() {
        return fundation;
    }

    public String getStyle_name() {
        return style_name;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Setters assign with no validation, so an empty or null String replaces the previous entry.
     */
    public void setBlush(String blush) {
        this.blush = blush;
    }

    public void setBlush_intensity(float blush_intensity) {
        this.blush_intensity = blush_intensity;
    }

    public void setBrow(String brow) {
        this.brow = brow;
    }

    public void setBrow_intensity(float brow_intensity) {
        this.brow_intensity = brow_intensity;
    }

    public void setDeye(String deye) {
        this.deye = deye;
    }

    public void setDeye_intensity(float deye_intensity) {
        this.deye_intensity = deye_intensity;
    }

    public void setLash(String lash) {
        this.lash = lash;
    }

    public void setLash_intensity(float lash_intensity) {
        this.lash_intensity = lash_intensity;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setLine_intensity(float line_intensity) {
        this.line_intensity = line_intensity;
    }

    public void setLips(String lips) {
        this.lips = lips;
    }

    public void setLips_intensity(float lips_intensity) {
        this.lips_intensity = lips_intensity;
    }

    public void setShadow(String shadow) {
        this.shadow = shadow;
    }

    public void setShadow_intensity(float shadow_intensity) {
        this.shadow_intensity = shadow_intensity;
    }

    public void setFundation(String fundation) {
        this.fundation = fundation;
    }

    private void setFundation_intensity(float fundation_intensity) {
        this.fundation_intensity = fundation_intensity;
    }

    public void setStyle_name(String style_name) {
        this.style_name = style_name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getDynamic_there_01() {
        return dynamic_there_01;
    }

    public void setDynamic_there_01(String dynamic_there_01) {
        this.dynamic_there_01 = dynamic_there_01;
    }

    public float getDynamic_there_01_intensity() {
        return dynamic_there_01_intensity;
    }

    public void setDynamic_there_01_intensity(float dynamic_there_01_intensity) {
        this.dynamic_there_01_intensity = dynamic_there_01_intensity;
    }

    public String getCommon_dynamic() {
        return common_dynamic;
    }

    public String getOriginfilter() {
        return originfilter;
    }

    public void setOriginfilter_intensity(String originfilter) {
        this.originfilter = originfilter;
    }

    public void setCommon_dynamic(String common_dynamic) {
        this.common_dynamic = common_dynamic;
    }

    public float getCommon_dynamic_intensity() {
        return common_dynamic_intensity;
    }

    public void setCommon_dynamic_intensity(float common_dynamic_intensity) {
        this.common_dynamic_intensity = common_dynamic_intensity;
    }

    @Override
    public String toString() {
        // Delegating to Object.toString prints only the class name and hash code, not the theme
        // contents.
        return super.toString();
    }
}
