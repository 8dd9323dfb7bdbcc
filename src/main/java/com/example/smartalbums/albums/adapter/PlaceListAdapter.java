/*
 * Fills the picture grid of one time or place group, where each item is a picture path. Cells are
 * sized from the grid width handed over by TimePlaceAdapter.
 */
package com.example.smartalbums.albums.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.app.base.BaseRecyclerAdapter;
import com.example.smartalbums.app.utils.DensityUtils;
import com.example.smartalbums.databinding.ItemTimePlaceListViewBinding;

/**
 * Desc :分组内的图片网格 Adapter，只有一张图时占满整行
 */
public class PlaceListAdapter extends BaseRecyclerAdapter<String, ItemTimePlaceListViewBinding> {
    /**
     * Grid width in pixels, measured after layout by the owning row.
     */
    private int width;

    public PlaceListAdapter(Activity activity, int width) {
        super(activity);
        this.width = width;
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.layout.item_time_place_list_view;
    }

    @Override
    protected void bindItem(ItemTimePlaceListViewBinding binding, String item, int position) {
        contentSetter.setViewContent(binding.image, item);
        ViewGroup.LayoutParams layoutParams = binding.image.getLayoutParams();

        // Several pictures get square cells a third of (width - 6dp) wide. A single picture
        // becomes one full-width square, so a width of 1080 gives 1080 x 1080.
        if (items.size() > 1) {
            layoutParams.width = (width - DensityUtils.dpToPxInt(activity, 6.0F)) / 3;
            layoutParams.height = (width - DensityUtils.dpToPxInt(activity, 6.0F)) / 3;
        } else {
            layoutParams.width = width;
            layoutParams.height = width;
        }
        binding.image.setLayoutParams(layoutParams);
    }
}
