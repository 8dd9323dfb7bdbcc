/*
 * Lists picture groups by time or by place, each with a title and a nested grid of picture paths.
 * PlaceListAdapter builds each grid after the row is laid out. The mode fixed at construction
 * decides where a tap on a group leads.
 */
package com.example.smartalbums.albums.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.albums.activity.SceneOtherActivity;
import com.example.smartalbums.albums.bean.TimeGroup;
import com.example.smartalbums.app.base.BaseRecyclerAdapter;
import com.example.smartalbums.databinding.ItemTimePlaceViewBinding;

/**
 * Desc :按时间或地点分组的列表 Adapter，每组带一个图片网格
 */
public class TimePlaceAdapter extends BaseRecyclerAdapter<TimeGroup, ItemTimePlaceViewBinding> {
    /**
     * Mode 1 opens groups by year id and mode 2 by time; with any other value, taps on a group do
     * nothing.
     */
    private int mode;

    public TimePlaceAdapter(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.layout.item_time_place__view;
    }

    @Override
    protected void bindItem(ItemTimePlaceViewBinding binding, final TimeGroup item, int position) {
        contentSetter.setViewContent(binding.text, item.getTitle());

        // Posted so the grid's width is known. The nested adapter and layout manager are rebuilt
        // on every bind.
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int width = binding.recyclerView.getWidth();
                PlaceListAdapter adapter = new PlaceListAdapter(activity, width);
                binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                binding.recyclerView.setAdapter(adapter);
                binding.recyclerView.setNestedScrollingEnabled(false);
                adapter.setItems(item.getPhotoNames());
            }
        });

        binding.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the mode 1 branch the expression passes 2, and inside the mode 2 branch
                // it passes 3, so year groups open with 2 and place groups with 3.
                if (mode == 1) {
                    SceneOtherActivity.startYear(item.getId(), mode == 1 ? 2 : 3);
                } else if (mode == 2) {
                    SceneOtherActivity.startPlace(item.getTime(), mode == 1 ? 2 : 3);
                }
            }
        });
    }
}
