/*
 * Describes a text corner for the title bar: the String value is the label, and the optional size,
 * color and background are applied when addCorner builds the view.
 */
package com.example.smartalbums.albums.widget.titlebar;

import android.view.View;

/**
 * @description: 文字角，传入的内容，点击事件
 */
public class TextCorner extends TitleBarCorner<String>{
    /**
     * -1 in either field means keep the TextView's own value; textColor holds a color resource id,
     * not a color value.
     */
    private float textSize=-1;
    private int textColor=-1;

    public TextCorner(String corner){
        setValue(corner);
    }

    public TextCorner(String corner, View.OnClickListener clickListener){
        setValue(corner);
        setClickListener(clickListener);
    }
    public float getTextSize(){
        return textSize;
    }

    public int getTextColor(){
        return textColor;
    }

    public void setTextSize(float size){
        textSize=size;
    }

    public void setTextColor(int color){
        textColor=color;
    }

    public void updateCornerRes(int res){
        setCornerRes(res);
    }


}
