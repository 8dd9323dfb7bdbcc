/*
 * Lists album entries, each with two text lines and a nested three-column grid of its pictures.
 * The mode passed in decides which fields fill the text lines. Each grid is built by an
 * OtherPhotoAdapter once the row has its width.
 */
package com.example.smartalbums.albums.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;

import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.albums.bean.AlbumDetail;
import com.example.smartalbums.app.base.BaseRecyclerAdapter;
import com.example.smartalbums.databinding.ItemSceneOtherViewBinding;

/**
 * Desc :图集列表的 Adapter，每项带一个图片网格
 */
public class SceneOtherAdapter extends BaseRecyclerAdapter<AlbumDetail, ItemSceneOtherViewBinding> {

    /**
     * Mode 3 shows description and date; any other value shows title and place.
     */
    private int mode;

    public SceneOtherAdapter(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.layout.item_scene_other_view;
    }

    @Override
    protected void bindItem(final ItemSceneOtherViewBinding binding, final AlbumDetail item, int position) {
        //mode 为 3 时显示描述和日期，否则显示标题和地点
        contentSetter.setViewContent(binding.dateText, mode == 3 ? item.getDescription() : item.getTitle());
        contentSetter.setViewContent(binding.cityText, mode == 3 ? item.getDate() : item.getPlace());

        // Posted so the grid width is measured after layout. A new grid adapter and layout manager
        // are made on every bind.
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                final int width = binding.recyclerView.getWidth();
                OtherPhotoAdapter photoAdapter = new OtherPhotoAdapter(activity, width);
                binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                binding.recyclerView.setAdapter(photoAdapter);
                binding.recyclerView.setNestedScrollingEnabled(false);
                photoAdapter.setItems(item.getPictures());
            }
        });
    }
}
