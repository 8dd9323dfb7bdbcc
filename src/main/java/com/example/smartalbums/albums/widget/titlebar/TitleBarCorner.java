/*
 * Holds the data every title-bar corner shares: the displayed value, an optional click listener
 * that goes on the whole corner view, and cornerRes, a background drawable resource id where -1
 * means none.
 */
package com.example.smartalbums.albums.widget.titlebar;

import android.view.View;

/**
 * @description: 基础角类 此类保存所有角类的共同字段 包括点击事件、角的背景
 */

public class TitleBarCorner<T> {
    private T value;
    private View.OnClickListener clickListener;
    private int cornerRes=-1;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public int getCornerRes() {
        return cornerRes;
    }

    public void setCornerRes(int res) {
        this.cornerRes = res;
    }
}
