package com.example.smartalbums.albums.widget.titlebar;

import android.view.View;
import android.widget.LinearLayout;

/**
 * @description: 标题的动作
 */

public interface TitleBarApi {
    /*给布局root里的statusBar设置对应的背景色*/
    void bindLayout(LinearLayout layout);
    /*给布局root里的statusBar设置对应的背景*/
    void bindLayoutBackground(LinearLayout layout, int resId);
    /*给布局root里的statusBar设置对应的标题对应的名称*/
    void bindLayoutTitle(LinearLayout layout, String titles);
    /*给布局root里的statusBar设置对应的标题、布局对应的具体操作*/
    void bindLayoutFull(LinearLayout layout, String titles, boolean fullScreen);
    /*增加角*/
    LinearLayout addCorner(TitleBarCorner corner);
    /*移除角*/
    void removeCorners();
    /*更改角的图片*/
    void setCornerImage(TitleBarCorner corner, int imageRes);
    /*设置标题*/
    void setTitle(String title);
    /*设置标题大小*/
    void setTitleSize(float size);
    /*设置标题的颜色*/
    void setTitleColor(int color);
    /*隐藏标题*/
    void hideTitle();
    /*设置标题栏颜色*/
    void setStatusBarBackground(int resId);
    /*隐藏返回箭头*/
    void hideBack();
    /*为返回箭头添加点击事件*/
    void setBackClick(View.OnClickListener onClickListener);
    /*让标题处于标题栏中间*/
    void centerTitle();
    /*隐藏底部线条*/
    void hideLine();
}
