/*
 * RecyclerView adapter over makeup StyleMapping items. Rows are inflated from getLayoutId with
 * data binding, and each binding is stored on its BindingViewHolder. onBindViewHolder sets the
 * item on the variable from getVariableId, flushes the binding, then calls bindItem and bindExtra
 * in that order.
 */
package com.elriren.a1986.binary.mvvm.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elriren.a1986.binary.mvvm.ui.holder.BindingViewHolder;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of makeup styles that hands each style to its row's binding as the variable
 * getVariableId names; bindItem and bindExtra then add what the binding does not.
 */
public abstract class BindingListAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    protected Context context;
    protected List<GetMakeupStyleNames.StyleMapping> items = new ArrayList<>();

    public BindingListAdapter(Context context) {
        this.context = context;
    }

    protected abstract int getVariableId();

    protected abstract int getLayoutId();

    protected abstract void bindItem(BindingViewHolder holder, int position, Object item);

    protected abstract void bindExtra(BindingViewHolder holder, int position, Object item);

    public void setItems(List<GetMakeupStyleNames.StyleMapping> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list passed to setItems shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), parent, false);
        BindingViewHolder holder = new BindingViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Object item = items.get(position);
        holder.getBinding().setVariable(getVariableId(), item);
        // Applies the binding now rather than on the next frame, so bindItem and bindExtra see the
        // row already filled and a recycled row never shows the previous style.
        holder.getBinding().executePendingBindings();
        bindItem(holder, position, item);
        // Runs after bindItem, so whatever it sets on the same views overrides bindItem.
        bindExtra(holder, position, item);
    }
}
