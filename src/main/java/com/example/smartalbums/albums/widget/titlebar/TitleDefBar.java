/*
 * Plain title-bar view that inflates a layout and only colors its title_bar child from XML
 * attributes. The default color comes from the titlebarcolor color resource. A
 * def_background_drawable, when given, replaces that color, because both set the same view's
 * background.
 */
package com.example.smartalbums.albums.widget.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.example.smartalbums.ResourceIds;

/**
 * @description: 一个默认的只有背景颜色的TitlBar
 */

public class TitleDefBar extends LinearLayout {

    public TitleDefBar(Context context) {
        this(context, null);
    }

    public TitleDefBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleDefBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context,ResourceIds.layout.title_bar_def_albums,this);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs){
        LinearLayout  titleDef=findViewById(ResourceIds.id.title_bar);

        TypedArray ta= context.obtainStyledAttributes(attrs, ResourceIds.Styleable.TitleDefBar);
        int color = ta.getColor(ResourceIds.Styleable.TitleDefBar_def_background_color, context.getResources().getColor(ResourceIds.ColorIds.titlebarcolor));
        // 0 means no drawable attribute was given, which the check below relies on.
        int drawableRes=ta.getResourceId(ResourceIds.Styleable.TitleDefBar_def_background_drawable,0);
        titleDef.setBackgroundColor(color);
        if (drawableRes != 0) {
            titleDef.setBackgroundResource(drawableRes);
        }
        // Recycled after both values are read; the TypedArray must not be used afterwards.
        if (ta != null) {
            //回收
            ta.recycle();
        }
    }


}
