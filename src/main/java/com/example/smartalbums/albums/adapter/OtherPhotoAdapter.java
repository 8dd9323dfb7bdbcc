/*
 * Fills the picture grid of one album entry, sizing each cell from the grid width passed in.
 * Tapping any cell opens the details screen with this grid's full picture list.
 */
package com.example.smartalbums.albums.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.albums.activity.PhotoDetailsActivity;
import com.example.smartalbums.albums.bean.PictureBean;
import com.example.smartalbums.app.base.BaseRecyclerAdapter;
import com.example.smartalbums.app.utils.DensityUtils;
import com.example.smartalbums.databinding.ItemSceneOtherListViewBinding;

/**
 * Desc :图集内的图片网格 Adapter，只有一张图时占满整行
 */
public class OtherPhotoAdapter extends BaseRecyclerAdapter<PictureBean, ItemSceneOtherListViewBinding> {

    /**
     * Grid width in pixels, read after layout by SceneOtherAdapter.
     */
    private int width;

    public OtherPhotoAdapter(Activity activity, int width) {
        super(activity);
        this.width = width;
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.layout.item_scene_other_list_view;
    }

    @Override
    protected void bindItem(ItemSceneOtherListViewBinding binding, final PictureBean item, int position) {
        contentSetter.setViewContent(binding.imageView, item.getPath());
        ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();

        // With two or more pictures each cell is a square a third of (width - 6dp) wide. A lone
        // picture spans the full width at half that height, so a width of 1080 gives 1080 x 540.
        if (items.size() > 1) {
            layoutParams.width = (width - DensityUtils.dpToPxInt(activity, 6.0F)) / 3;
            layoutParams.height = (width - DensityUtils.dpToPxInt(activity, 6.0F)) / 3;
        } else {
            layoutParams.width = width;
            layoutParams.height = width / 2;
        }
        binding.imageView.setLayoutParams(layoutParams);

        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list passed on is this adapter's own items, and the tapped picture is
                // identified by its photo and scene ids.
                PhotoDetailsActivity.start(item.getAllphotoId(), item.getSceneId(), items);
            }
        });
    }
}
