/*
 * Generic RecyclerView adapter. onCreateViewHolder inflates getLayoutId through DataBindingUtil
 * and stores the binding on a BindingViewHolder. onBindViewHolder casts back to that holder and
 * hands its binding, with items.get(position), to bindItem. setItems replaces the list reference
 * and redraws every row, and a null list counts as empty.
 */
package com.elriren.a1986.binary.mvvm.ui.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elriren.a1986.app.util.ViewBinder;
import com.elriren.a1986.binary.mvvm.ui.holder.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are inflated through data binding from one layout; subclasses fill a
 * row's binding in bindItem.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Activity activity;
    protected List<T> items = new ArrayList<>();
    protected ViewBinder<View> itemCache = new ViewBinder<>();
    protected ItemClickListener<T> clickListener;

    public BaseBindingAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    protected abstract void bindItem(B binding, T item, int position);

    protected abstract int getLayoutId();

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so bindViewHolder is never reached with it.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(activity), getLayoutId(), parent, false);
        BindingViewHolder<B> holder = new BindingViewHolder<>(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder above.
        bindViewHolder((BindingViewHolder) holder, position);
    }

    /**
     * Binds one row; RecyclerView's own bindViewHolder takes the base holder type and is final, so
     * this one is the overload that subclasses may override.
     */
    public void bindViewHolder(BindingViewHolder holder, int position) {
        // Unchecked cast: the stored binding is the B inflated from this adapter's own layout.
        bindItem((B) holder.getBinding(), items.get(position), position);
    }

    public interface ItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }
}
