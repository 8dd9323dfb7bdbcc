/*
 * Describes an image corner for the title bar. The Integer value is the drawable resource the
 * corner shows, and cornerRes is an optional background behind it. addCorner builds the view and
 * stores its ImageView back here, so setCornerImage can later swap the picture.
 */
package com.example.smartalbums.albums.widget.titlebar;

import android.view.View;
import android.widget.ImageView;

/**
 * @description: 图片作为标题栏中的角
 */
public class ImageCorner extends TitleBarCorner<Integer>{
    /**
     * createCorner fills this in when the corner is added; it stays null until then.
     */
    private ImageView imageView;

    public ImageCorner(int corner){
        setValue(corner);
    }

    public ImageCorner(int corner, View.OnClickListener clickListener){
        setValue(corner);
        setClickListener(clickListener);
    }

    public ImageCorner(int corner, int res){
        setValue(corner);
        setCornerRes(res);
    }

    public ImageCorner(int corner, int res, View.OnClickListener clickListener){
        setValue(corner);
        setClickListener(clickListener);
        setCornerRes(res);
    }

    public void updateCornerRes(int res){
        setCornerRes(res);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
