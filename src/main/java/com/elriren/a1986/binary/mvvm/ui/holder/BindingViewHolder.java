/*
 * A RecyclerView holder that keeps a data-binding object set from outside and finds child views by
 * id, caching each lookup in a SparseArray. loadImage loads a path into a cached ImageView through
 * Glide, with the launcher icon as the placeholder.
 */
package com.elriren.a1986.binary.mvvm.ui.holder;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elriren.ti.R;

public class BindingViewHolder < T1 extends ViewDataBinding > extends RecyclerView.ViewHolder
{

    /**
     * Null until setBinding is called; the constructor does not set it.
     */
    private T1 binding;

    //holder的根view
    private View rootView;
    //存储holder内部的各个控件
    private SparseArray< View > viewCache;

    public BindingViewHolder(View itemView)
    {
        super(itemView);
        this.rootView = itemView;
        this.viewCache = new SparseArray<>();
    }

    public T1 getBinding()
    {
        return binding;
    }

    public void setBinding(T1 binding)
    {
        this.binding = binding;
    }


    /**
     * 通过viewId获取控件
     *
     * @param resId 要获取的控件的id
     * @param < T > View 或其 子类
     */
    public < T extends View > T findView(int resId)
    {

        View view = viewCache.get(resId);

        // A cached null reads the same as a miss, so an id that is not found is looked up again on
        // each call.
        if (view == null)
        {
            view = rootView.findViewById(resId);
            viewCache.put(resId, view);
        }

        // Unchecked cast; asking for the wrong view type fails with ClassCastException at the
        // caller.
        return (T) view;
    }


    public View getRootView()
    {
        return rootView;
    }


    /**
     * 把path对应的图片加载到imgId对应的ImageView中
     */
    public void loadImage(int imgId, String path)
    {
        ImageView imgView = findView(imgId);
        Glide.with(rootView.getContext())
                .load(path)
                .placeholder(R.mipmap.ic_launcher)//占位图
                .into(imgView);
    }
}
