/*
 * Holds the settings of one makeup element as plain mutable state: five numbered path strings,
 * coordinate, screen, face-coordinate, rule-method and verrule slots, plus a style name, cover
 * string, method, order id and intensity factor. Every field is private and read only through a
 * getter, and most are written through a setter that stores the value unchanged. No method checks,
 * copies or combines values, so any validation or pairing of slots is left to the code that reads
 * this object.
 */
package com.elriren.makeup.filters.api;

/**
 * 具体某一个单元素部件
 */
public class MaterialMakeup {

    /**
     * First of the five numbered path strings that run through mpath5; each starts null and is
     * changed only by its own setter.
     */
    private String mpath;

    private String mpath2;
    private String mpath3;
    private String mpath4;
    private String mpath5;

    /**
     * Defaults to 0.0f until setIntensity_factor runs; no range check is made, so a negative value
     * or one above 1 is kept as given.
     */
    private float intensity_factor;

    /**
     * Stays null until setCover is called.
     */
    private String cover;

    /**
     * coordl and coordr sit with coord3, coord4 and coord5 as float arrays of any length; nothing
     * here checks that they hold whole x,y pairs or match one another in size.
     */
    private float[] coordl;
    private float[] coordr;

    private float[] coord3;
    private float[] coord4;
    private float[] coord5;
    private float[] coordup;
    private float[] coordlower;
    private float[] coordclose;

    /**
     * screen through screen5 line up by number with the path and verrule slots, but no code in
     * this class links them; a caller must keep the same index in step by hand.
     */
    private float[] screen;
    private float[] screen2;
    private float[] screen3;
    private float[] screen4;
    private float[] screen5;

    /**
     * Integer coordinate arrays, kept apart from the float coord arrays; they start null like
     * every other array field.
     */
    private int[]  facecoord3;
    private int[]  facecoord4;
    private int[]  facecoord5;
    private int[]  facecoordl;
    private int[]  facecoordr;

    private String styleName;
    /**
     * method and the five rulemethod values default to 0 and are never range-checked, so any int a
     * caller stores is returned unchanged.
     */
    private int method;
    private int rulemethod1;
    private int rulemethod2;
    private int rulemethod3;
    private int rulemethod4;
    private int rulemethod5;


    /**
     * Defaults to 0; the class does nothing with it beyond storing it, so any sorting by order_id
     * happens in the caller.
     */
    private int order_id;

    /**
     * verrule through verrule5 are float arrays stored by reference, the same as every other array
     * field here.
     */
    private float[] verrule;
    private float[] verrule2;
    private float[] verrule3;
    private float[] verrule4;
    private float[] verrule5;

    public String getStyleName() {
        return styleName;
    }

    public String getMpath() {
        return mpath;
    }

    public String getCover() {
        return cover;
    }

    public float[] getCoordl() {
        return coordl;
    }

    public float[] getCoordr() {
        return coordr;
    }

    public int getMethod() {
        return method;
    }

    public String getMpath2() {
        return mpath2;
    }

    public int getOrder_id() {
        return order_id;
    }

    public float getIntensity_factor() {
        return intensity_factor;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void setMpath(String mpath) {
        this.mpath = mpath;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * The caller's array reference is stored, not a copy, so later writes to that array show
     * through getCoordl, and writes to the returned array change this object.
     */
    public void setCoordl(float[] coordl) {
        this.coordl = coordl;
    }

    public void setCoordr(float[] coordr) {
        this.coordr = coordr;
    }

    public void setMpath2(String mpath2) {
        this.mpath2 = mpath2;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setIntensity_factor(float intensity_factor) {
        this.intensity_factor = intensity_factor;
    }

    public String getMpath3() {
        return mpath3;
    }

    public void setMpath3(String mpath3) {
        this.mpath3 = mpath3;
    }

    public String getMpath4() {
        return mpath4;
    }

    public void setMpath4(String mpath4) {
        this.mpath4 = mpath4;
    }

    public String getMpath5() {
        return mpath5;
    }

    public void setMpath5(String mpath5) {
        this.mpath5 = mpath5;
    }

    public float[] getCoord3() {
        return coord3;
    }

    public void setCoord3(float[] coord3) {
        this.coord3 = coord3;
    }

    public float[] getCoord4() {
        return coord4;
    }

    public float[] getCoordclose() {
        return coordclose;
    }

    public float[] getCoordUp() {
        return coordup;
    }

    public float[] getCoordlower() {
        return coordlower;
    }

    public void setCoord4(float[] coord4) {
        this.coord4 = coord4;
    }

    public float[] getCoord5() {
        return coord5;
    }

    public void setCoord5(float[] coord5) {
        this.coord5 = coord5;
    }

    /**
     * Screen arrays follow the same rule: the reference passed in is the one later returned.
     */
    public void setScreen(float[] screen) {
        this.screen = screen;
    }

    public float[] getScreen() {
        return screen;
    }

    public float[] getScreen2() {
        return screen2;
    }

    public void setScreen2(float[] screen2) {
        this.screen2 = screen2;
    }

    public float[] getScreen3() {
        return screen3;
    }

    public void setScreen3(float[] screen3) {
        this.screen3 = screen3;
    }

    public float[] getScreen4() {
        return screen4;
    }

    public void setScreen4(float[] screen4) {
        this.screen4 = screen4;
    }

    public float[] getScreen5() {
        return screen5;
    }

    public void setScreen5(float[] screen5) {
        this.screen5 = screen5;
    }

    public int[] getFacecoord5() {
        return facecoord5;
    }

    public void setFacecoord5(int[] facecoord5) {
        this.facecoord5 = facecoord5;
    }

    public float[] getVerrule() {
        return verrule;
    }

    public void setVerrule(float[] verrule) {
        this.verrule = verrule;
    }

    public float[] getVerrule2() {
        return verrule2;
    }

    public void setVerrule2(float[] verrule2) {
        this.verrule2 = verrule2;
    }

    public float[] getVerrule3() {
        return verrule3;
    }

    public void setVerrule3(float[] verrule3) {
        this.verrule3 = verrule3;
    }

    public float[] getVerrule4() {
        return verrule4;
    }

    public void setVerrule4(float[] verrule4) {
        this.verrule4 = verrule4;
    }

    public float[] getVerrule5() {
        return verrule5;
    }

    public void setVerrule5(float[] verrule5) {
        this.verrule5 = verrule5;
    }

    public int[] getFacecoordl() {
        return facecoordl;
    }

    /**
     * The int arrays are shared by reference in the same way as the float arrays.
     */
    public void setFacecoordl(int[] facecoordl) {
        this.facecoordl = facecoordl;
    }

    public int[] getFacecoordr() {
        return facecoordr;
    }

    public void setFacecoordr(int[] facecoordr) {
        this.facecoordr = facecoordr;
    }

    public int[] getFacecoord3() {
        return facecoord3;
    }

    public void setFacecoord3(int[] facecoord3) {
        this.facecoord3 = facecoord3;
    }

    public int[] getFacecoord4() {
        return facecoord4;
    }

    public void setFacecoord4(int[] facecoord4) {
        this.facecoord4 = facecoord4;
    }

    public int getRulemethod1() {
        return rulemethod1;
    }

    public void setRulemethod1(int rulemethod1) {
        this.rulemethod1 = rulemethod1;
    }

    public int getRulemethod2() {
        return rulemethod2;
    }

    public void setRulemethod2(int rulemethod2) {
        this.rulemethod2 = rulemethod2;
    }

    public int getRulemethod3() {
        return rulemethod3;
    }

    public void setRulemethod3(int rulemethod3) {
        this.rulemethod3 = rulemethod3;
    }

    public int getRulemethod4() {
        return rulemethod4;
    }

    public void setRulemethod4(int rulemethod4) {
        this.rulemethod4 = rulemethod4;
    }

    public int getRulemethod5() {
        return rulemethod5;
    }

    public void setRulemethod5(int rulemethod5) {
        this.rulemethod5 = rulemethod5;
    }

    @Override
    public String toString() {
        // Object.toString gives the class name and hash code, so logging an instance shows none of
        // its field values.
        return super.toString();
    }
}
