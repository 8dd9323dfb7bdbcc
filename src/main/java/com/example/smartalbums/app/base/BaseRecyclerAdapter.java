/*
 * Keeps a list of items and inflates one data-binding row of getLayoutId() per view holder. It
 * then hands each row's binding, together with its item and position, to the subclass's bindItem.
 * setItems swaps the whole list and rebinds every row. A click listener and a ViewContentSetter
 * are kept for subclasses to use.
 */
package com.example.smartalbums.app.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elriren.a1986.binary.mvvm.ui.holder.BindingViewHolder;
import com.example.smartalbums.app.utils.ViewContentSetter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items, each bound into its own data-binding row of getLayoutId().
 */
public abstract class BaseRecyclerAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<B>> {
    protected Activity activity;
    protected List<T> items = new ArrayList<>();
    protected ItemClickListener<T> clickListener;
    protected ViewContentSetter contentSetter = new ViewContentSetter();

    public interface ItemClickListener<T> {
        void onItemClick(View v, T data, int position);
    }

    public BaseRecyclerAdapter(Activity activity) {
        this.activity = activity;
    }

    protected abstract int getLayoutId();

    protected abstract void bindItem(B binding, T item, int position);

    public void setItems(List<T> items) {
        // The caller's list is kept as given, not copied, so later changes to it show up at the
        // next bind. A null list counts as empty.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public BindingViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the activity's inflater and attachToParent set to false,
        // because RecyclerView attaches the row itself.
        B binding = DataBindingUtil.inflate(activity.getLayoutInflater(), getLayoutId(), parent, false);
        BindingViewHolder<B> holder = new BindingViewHolder<>(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<B> holder, int position) {
        // Position indexes items directly, so the list must not change without a notify call, or
        // this call can read the wrong item or go past the end.
        bindItem(holder.getBinding(), items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
