package com.example.smartalbums.app.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.app.AlbumsAppliction;

public class ViewContentSetter<T extends View> {

    /**
     * set data to view,if is load from web,use this method will be better
     */
    public void setViewContent(T view, String text) {
        // Content is applied only when the tag differs from text, so reused views are not reloaded
        // with the same value. Throws if text is null.
        if(view.getTag(ResourceIds.id.tag)==null || !text.equals(view.getTag(ResourceIds.id.tag))){
            if(view instanceof TextView){//reset data if is not current data
                ((TextView) view).setText(text);
            }
            else if (view instanceof ImageView){
                Glide.with(AlbumsAppliction.getAppContext()).load(text).crossFade().into((ImageView) view);
            }
        }
        // The tag is always updated, even for view types that are neither text nor image views.
        view.setTag(ResourceIds.id.tag,text);
    }
}
