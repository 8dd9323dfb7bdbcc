/*
 * Custom title-bar view that inflates its own layout, applies XML attributes to the status-bar
 * area, title, back button and bottom line, and can make the status bar immersive. The back button
 * finishes the hosting Activity unless setBackClick replaces that listener. addCorner turns
 * TextCorner and ImageCorner objects into views through createCorner and appends them to the
 * corner container in call order. The setters act on child views that initAttributes looks up
 * once.
 */
package com.example.smartalbums.albums.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.app.AlbumsAppliction;
import com.example.smartalbums.app.utils.DensityUtils;
import com.example.smartalbums.app.utils.StatusBarUtils;

/**
 * @description: title-bar
 */

public class TitleBar extends LinearLayout{
    //沉浸式状态栏
    private LinearLayout statusBar; //状态栏
    private TextView titleView;
    private LinearLayout cornerLayout;//内容容器
    private LinearLayout backButton;
    private View lineView;
    private Activity activity;

    /*沉浸式状态栏*/
    private boolean immersive;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this must come before initAttributes, because its findViewById calls look
        // for the child views this adds.
        inflate(context, ResourceIds.layout.title_bar_albums,this);
        initAttributes(context, attrs);
        //预览模式不下执行
        if (isInEditMode()) {
            return;
        }
        // Outside the preview the context must be an Activity, or this cast throws
        // ClassCastException.
        activity = (Activity) context;
        if(immersive){
            //设置状态栏沉浸式，融合在一起
            StatusBarUtils.setStatusBarImmersive((Activity) context, statusBar);
        }
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * Looks up the child views first, then reads the TitleBar styleable attributes and applies
     * them; a missing attribute falls back to the default given in each getter.
     */
    private void initAttributes(Context context, AttributeSet attrs){
        statusBar=findViewById(ResourceIds.id.statusBar);
        titleView=findViewById(ResourceIds.id.title);
        cornerLayout=findViewById(ResourceIds.id.title_bar_corner);
        backButton=findViewById(ResourceIds.id.back_off);
        lineView=findViewById(ResourceIds.id.line);

        //获取自定义属性
        TypedArray ta= context.obtainStyledAttributes(attrs, ResourceIds.Styleable.TitleBar);
        //单个
        String title = ta.getString(ResourceIds.Styleable.TitleBar_title);
        // Without a background_color attribute, the color comes from the titlebarcolor color
        // resource.
        int bgColor = ta.getColor(ResourceIds.Styleable.TitleBar_background_color, context.getResources().getColor(ResourceIds.ColorIds.titlebarcolor));
        int bgResource = ta.getResourceId(ResourceIds.Styleable.TitleBar_background_drawable, 0);
        boolean titleIsHide = ta.getBoolean(ResourceIds.Styleable.TitleBar_hide_title, false);
        boolean backIsHide = ta.getBoolean(ResourceIds.Styleable.TitleBar_hide_back, false);
        boolean lineIsHide = ta.getBoolean(ResourceIds.Styleable.TitleBar_hide_line, false);
        immersive = ta.getBoolean(ResourceIds.Styleable.TitleBar_isImmersion, true);

        //设置标题栏的标题、背景色等
        titleView.setText(title);
        statusBar.setBackgroundColor(bgColor);

        // A drawable, when given, replaces the color set just above, since both set the statusBar
        // view's background; 0 means none was given.
        if (bgResource != 0) {
            statusBar.setBackgroundResource(bgResource);
        }

        // Each hide_* flag defaults to false, so the title, back button and line stay visible
        // unless the XML hides them.
        if (titleIsHide) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        if (backIsHide) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }
        if (lineIsHide) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        // Recycling hands the TypedArray back for reuse, so it must not be read after this.
        if (ta != null) {
            //回收
            ta.recycle();
        }


    }

    /**
     * Appends the new corner after any corners already added; a corner that is neither a
     * TextCorner nor an ImageCorner adds nothing and returns null.
     */
    public LinearLayout addCorner(TitleBarCorner titleBarCorner){
        LinearLayout corner = createCorner(titleBarCorner);
        if(corner!=null){
            cornerLayout.addView(corner);
        }
        return corner;
    }

    public void removeCorners(){
        cornerLayout.removeAllViews();
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setTitleSize(float size){
        titleView.setTextSize(size);
    }

    public void setTitleColor(int color){
        titleView.setTextColor(color);
    }

    public void hideTitle(){
        titleView.setVisibility(View.GONE);
    }

    public void hideBack(){
        backButton.setVisibility(View.GONE);
    }

    /**
     * Replaces the default listener that finishes the Activity.
     */
    public void setBackClick(OnClickListener onClickListener){
        backButton.setOnClickListener(onClickListener);
    }

    /**
     * Sets the background of the statusBar child, not of this view, from a drawable resource id.
     */
    public void setBackground(int drawable){
        statusBar.setBackgroundResource(drawable);
    }

    /**
     * Only ImageCorner is handled, and its ImageView exists only once the corner has gone through
     * addCorner, so call this after adding it.
     */
    public void setCornerImage(TitleBarCorner corner, int imageRes){
        if(corner instanceof ImageCorner){
            ((ImageCorner) corner).getImageView().setImageResource(imageRes);
        }
    }

    /**
     * The title's parent must be a RelativeLayout, since its layout params are cast to
     * RelativeLayout.LayoutParams; CENTER_IN_PARENT then centers it both ways.
     */
    public void centerTitle(){
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleView.setLayoutParams(layoutParams);
    }

    public void hideLine(){
        lineView.setVisibility(View.GONE);
    }


    /*根据corner的类型创建角落*/
    private LinearLayout createCorner(TitleBarCorner corner){
        LinearLayout linearLayout=null;
        if(corner instanceof TextCorner){
            // The layout is inflated with a null root, so the layout_ attributes on the corner
            // layout's root are not applied before addCorner attaches it.
            linearLayout= (LinearLayout) activity.getLayoutInflater().inflate(ResourceIds.layout.title_bar_corner_text_albums, null);
            TextView  textView= linearLayout.findViewById(ResourceIds.id.corner_text);
            textView.setText(((TextCorner) corner).getValue());
            if(((TextCorner) corner).getTextSize()!=-1){
                textView.setTextSize(((TextCorner) corner).getTextSize());
            }
            if(((TextCorner) corner).getTextColor()!=-1){
                // textColor is a color resource id, resolved here through the app context's
                // resources.
                textView.setTextColor(AlbumsAppliction.getAppContext().getResources().getColor(((TextCorner) corner).getTextColor()));
            }
            if(corner.getClickListener()!=null){
                // The listener goes on the whole inflated layout, so the tap area is the corner's
                // full bounds, not just the text.
                linearLayout.setOnClickListener(corner.getClickListener());
            }
            // When a background resource is set, the text's RelativeLayout parent gets it. The
            // text then gets margins of 10 left and right and 6 top and bottom, each converted by
            // DensityUtils.dpToPxInt, so the background shows around it.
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
            // Applies the same background and 10 by 6 margin handling as text corners, here to the
            // image's RelativeLayout parent.
            if(corner.getCornerRes()!=-1){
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
