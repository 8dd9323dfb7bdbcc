/*
 * Fills the three-column grid of a person's pictures. Each cell shows one picture's path and is
 * sized from the grid width it is given, and a tap is handed to the listener set by the row that
 * owns the grid.
 */
package com.example.smartalbums.albums.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.albums.bean.PictureBean;
import com.example.smartalbums.app.base.BaseRecyclerAdapter;
import com.example.smartalbums.app.utils.DensityUtils;
import com.example.smartalbums.databinding.ItemSceneCharacterListViewBinding;

/**
 * Desc :人物展开后的图片网格 Adapter
 */
public class CharacterPhotoAdapter extends BaseRecyclerAdapter<PictureBean, ItemSceneCharacterListViewBinding> {
    /**
     * Width in pixels of the owning grid, measured after layout by the caller.
     */
    private int width;

    public CharacterPhotoAdapter(Activity activity, int width) {
        super(activity);
        this.width = width;
    }

    @Override
    protected int getLayoutId() {
        //人物展开后的图片项布局
        return ResourceIds.layout.item_scene_character_list_view;
    }

    @Override
    protected void bindItem(ItemSceneCharacterListViewBinding binding, final PictureBean item, final int position) {
        contentSetter.setViewContent(binding.imageView, item.getPath());
        ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();
        // Cells are square: (width - 6dp in px) / 3 with integer division. For example, width 1080
        // with 6dp = 18px gives (1080 - 18) / 3 = 354.
        layoutParams.width = (width - DensityUtils.dpToPxInt(activity, 6.0F)) / 3;
        layoutParams.height = (width - DensityUtils.dpToPxInt(activity, 6.0F)) / 3;
        binding.imageView.setLayoutParams(layoutParams);

        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set a tap does nothing; otherwise the picture and its position
                // are passed on.
                if (clickListener != null) {
                    clickListener.onItemClick(v, item, position);
                }
            }
        });
    }
}
