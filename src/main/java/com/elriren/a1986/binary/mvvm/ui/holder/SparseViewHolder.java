/*
 * A RecyclerView holder that finds child views by id and caches them in a SparseArray, so each id
 * is searched in the layout only until a view is found. The text, background, click-listener and
 * Glide image helpers all go through findView. It also stores an item position that callers set
 * and read themselves.
 */
package com.elriren.a1986.binary.mvvm.ui.holder;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class SparseViewHolder extends RecyclerView.ViewHolder
{
    //holder的根view
    private View rootView;

    //存储holder内部的各个控件
    private SparseArray< View > viewCache;

    /**
     * Set only through setItemPosition, not by RecyclerView, so it holds whatever the caller last
     * stored.
     */
    private  int position;

    public SparseViewHolder(View itemView)
    {
        super(itemView);
        this.rootView = itemView;
        this.viewCache = new SparseArray<>();
    }

    public < T extends View > T findView(@IdRes int resId)
    {
        View view = viewCache.get(resId);

        // A missing id yields null, and setText, setBackgroundRes and setClickListener then throw
        // NullPointerException.
        if (view == null)
        {
            view = rootView.findViewById(resId);
            viewCache.put(resId, view);
        }

        return (T) view;
    }

    /**
     * The cast is unchecked, so asking for the wrong type throws ClassCastException at the caller.
     */
    public < T extends View > T getRootView()
    {
        return (T) rootView;
    }

    public void setText(@IdRes int tvId, String text)
    {
        TextView textView = findView(tvId);
        textView.setText(text);
    }

    public void setBackgroundRes(@IdRes int tvId, @DrawableRes int drawable)
    {
        View textView = findView(tvId);
        textView.setBackgroundResource(drawable);
    }

    /**
     * Glide is tied to the given activity, and the drawable resource is shown until the url loads.
     */
    public void loadImage(@IdRes int imgId, @DrawableRes int resourceId, String url, Activity activity)
    {
        ImageView imgView = findView(imgId);
        Glide.with(activity).load(url)
                .placeholder(resourceId)//占位图
                .into(imgView);
    }


    public void setItemPosition(int position)
    {
        this.position = position;
    }
    public int getItemPosition()
    {
        return position;
    }

    /**
     * 为holder中viewId对应的控件添加点击事件
     * @param itemClickListener
     */
    public void setClickListener(int viewId , View.OnClickListener itemClickListener)
    {

        // findView's result is used directly, so an id not in the item layout throws
        // NullPointerException here.
        findView(viewId).setOnClickListener(itemClickListener);
    }


}
