/*
 * Gives an Activity the same title-bar operations as TitleBar, but on a layout the Activity
 * already holds. bindLayoutFull, or bindLayoutTitle, which calls it with fullScreen true, looks up
 * and stores the child views. Every other operation except bindLayout and bindLayoutBackground
 * uses those stored views, so one of these two binds must run first. bindLayout and
 * bindLayoutBackground only make the given layout immersive and set its background. Corners are
 * built from TextCorner and ImageCorner objects and appended to the bound corner container.
 */
package com.example.smartalbums.albums.widget.titlebar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.app.AlbumsAppliction;
import com.example.smartalbums.app.config.AppConfig;
import com.example.smartalbums.app.utils.DensityUtils;
import com.example.smartalbums.app.utils.StatusBarUtils;

/**
 * @description: 标题相关
 */

public class TitleBarDelegate implements TitleBarApi{
    /**
     * Used for status-bar immersion, for finishing on back, and for inflating corner views.
     */
    private Activity activity;
    private LinearLayout statusBar; //状态栏
    private TextView titleView;
    private LinearLayout cornerLayout;
    private LinearLayout backButton;
    private View lineView;

    public TitleBarDelegate(Activity activity){
        this.activity=activity;
    }

    @Override
    public void bindLayout(LinearLayout layout) {
        // AppConfig.titlebarColor is passed on as a background resource id.
        bindLayoutBackground(layout, AppConfig.titlebarColor);
    }

    @Override
    public void bindLayoutBackground(LinearLayout layout, int resId) {
        // Looks up and stores no child views, so the other operations still need bindLayoutFull.
        StatusBarUtils.setStatusBarImmersive(activity, layout);
        layout.setBackgroundResource(resId);
    }

    @Override
    public void bindLayoutTitle(LinearLayout layout, String titles) {
        bindLayoutFull(layout, titles, true);
    }

    @Override
    public void bindLayoutFull(LinearLayout layout, String titles, boolean fullScreen) {
        // The layout must contain the ids statusBar, title, title_bar_corner, back_off and line,
        // the same ones TitleBar finds in its own layout.
        statusBar = layout.findViewById(ResourceIds.id.statusBar);
        // Default background resource; setStatusBarBackground can replace it after binding.
        statusBar.setBackgroundResource(AppConfig.titlebarColor);

        //设置为沉浸式状态栏
        if(fullScreen){
            StatusBarUtils.setStatusBarImmersive(activity,statusBar);
        }

        titleView= layout.findViewById(ResourceIds.id.title);
        titleView.setText(titles);

        cornerLayout=layout.findViewById(ResourceIds.id.title_bar_corner);
        backButton=layout.findViewById(ResourceIds.id.back_off);
        // The default back action finishes the Activity; setBackClick replaces this listener.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        lineView=layout.findViewById(ResourceIds.id.line);
    }


    @Override
    public LinearLayout addCorner(TitleBarCorner corner) {
        LinearLayout linearLayout= createCorner(corner);
        if(linearLayout!=null){
            cornerLayout.addView(linearLayout);
        }
        return linearLayout;
    }


    @Override
    public void removeCorners() {
        cornerLayout.removeAllViews();
    }


    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }


    @Override
    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }


    @Override
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }


    @Override
    public void hideTitle() {
        titleView.setVisibility(View.GONE);
    }


    @Override
    public void hideBack() {
        backButton.setVisibility(View.GONE);
    }


    @Override
    public void setBackClick(View.OnClickListener onClickListener) {
        backButton.setOnClickListener(onClickListener);
    }


    @Override
    public void setStatusBarBackground(int resId) {
        // Acts on the statusBar found by bindLayoutFull, not on the layout passed to
        // bindLayoutBackground.
        statusBar.setBackgroundResource(resId);
    }


    @Override
    public void setCornerImage(TitleBarCorner corner, int imageRes) {
        if(corner instanceof ImageCorner){
            ((ImageCorner) corner).getImageView().setImageResource(imageRes);
        }
    }


    @Override
    public void centerTitle() {
        // The title's parent must be a RelativeLayout for this cast to succeed.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleView.setLayoutParams(layoutParams);
    }


    @Override
    public void hideLine() {
        lineView.setVisibility(View.GONE);
    }

    /*根据corner的类型创建角落*/
    private LinearLayout createCorner(TitleBarCorner corner){
        LinearLayout linearLayout=null;
        if(corner instanceof TextCorner){
            // Built the same way as TitleBar's corners: a null root means the corner root's
            // layout_ attributes are not applied.
            linearLayout= (LinearLayout) activity.getLayoutInflater().inflate(ResourceIds.layout.title_bar_corner_text_albums, null);
            TextView  textView= linearLayout.findViewById(ResourceIds.id.corner_text);
            textView.setText(((TextCorner) corner).getValue());
            // -1 marks an unset size or color; a set textColor is resolved as a color resource id.
            if(((TextCorner) corner).getTextSize()!=-1){
                textView.setTextSize(((TextCorner) corner).getTextSize());
            }
            if(((TextCorner) corner).getTextColor()!=-1){
                textView.setTextColor(AlbumsAppliction.getAppContext().getResources().getColor(((TextCorner) corner).getTextColor()));
            }
            if(corner.getClickListener()!=null){
                // Clicks are taken on the whole inflated corner layout.
                linearLayout.setOnClickListener(corner.getClickListener());
            }
            // A background resource goes on the RelativeLayout wrapping the text, and margins of
            // 10 by 6, converted by DensityUtils.dpToPxInt, inset the text inside it.
            if(corner.getCornerRes()!=-1){
                RelativeLayout parent= (RelativeLayout) textView.getParent();
                parent.setBackgroundResource(corner.getCornerRes());
                RelativeLayout.LayoutParams layoutparams= (RelativeLayout.LayoutParams) textView.getLayoutParams();
                layoutparams.setMargins(DensityUtils.dpToPxInt(AlbumsAppliction.getAppContext(), 10.0f), DensityUtils.dpToPxInt(AlbumsAppliction.getAppContext(), 6.0f),
                        DensityUtils.dpToPxInt(AlbumsAppliction.getAppContext(), 10.0f), DensityUtils.dpToPxInt(AlbumsAppliction.getAppContext(), 6.0f));
                textView.setLayoutParams(layoutparams);

            }

        }else if(corner instanceof ImageCorner){
            linearLayout= (LinearLayout) activity.getLayoutInflater().inflate(ResourceIds.layout.title_bar_corner_albums, null);
            ImageView imageView=linearLayout.findViewById(ResourceIds.id.corner_img);
            ((ImageCorner) corner).setImageView(imageView);
            imageView.setImageResource(((ImageCorner) corner).getValue());
            if(corner.getClickListener()!=null){
                linearLayout.setOnClickListener(corner.getClickListener());
            }
            if(corner.getCornerRes()!=-1){
                // Same background and margin handling as for text corners.
                RelativeLayout parent= (RelativeLayout) imageView.getParent();
                parent.setBackgroundResource(corner.getCornerRes());
                RelativeLayout.LayoutParams layoutparams= (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                layoutparams.setMargins(DensityUtils.dpToPxInt(AlbumsAppliction.getAppContext(), 10.0f), DensityUtils.dpToPxInt(AlbumsAppliction.getAppContext(), 6.0f),
                        DensityUtils.dpToPxInt(AlbumsAppliction.getAppContext(), 10.0f), DensityUtils.dpToPxInt(AlbumsAppliction.getAppContext(), 6.0f));
                imageView.setLayoutParams(layoutparams);
            }
        }

        return linearLayout;
    }


}
