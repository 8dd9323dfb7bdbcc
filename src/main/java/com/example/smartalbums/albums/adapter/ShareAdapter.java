/*
 * Lists share targets as an icon with a label and passes taps to the click listener set by the
 * caller.
 */
package com.example.smartalbums.albums.adapter;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.albums.bean.IndexedLabel;
import com.example.smartalbums.app.base.BaseRecyclerAdapter;
import com.example.smartalbums.databinding.ItemShareListViewBinding;

/**
 * Desc :分享列表的 Adapter
 */
public class ShareAdapter extends BaseRecyclerAdapter<IndexedLabel, ItemShareListViewBinding> {

    public ShareAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.layout.item_share_list_view;
    }

    @Override
    protected void bindItem(ItemShareListViewBinding binding, final IndexedLabel item, final int position) {
        // The item's index is passed to Glide as an Integer, which Glide loads as a drawable
        // resource id.
        Glide.with(activity).load(Integer.valueOf(item.getIndex())).into(binding.image);
        contentSetter.setViewContent(binding.text, item.getLabel());

        binding.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set a tap does nothing; otherwise the item and its position are
                // passed back.
                if (clickListener != null) {
                    clickListener.onItemClick(v, item, position);
                }
            }
        });
    }
}
