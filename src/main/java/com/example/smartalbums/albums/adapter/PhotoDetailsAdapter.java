package com.example.smartalbums.albums.adapter;

import android.app.Activity;
import android.view.View;

import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.albums.bean.PictureBean;
import com.example.smartalbums.app.base.BaseRecyclerAdapter;
import com.example.smartalbums.databinding.ItemPhotoDetailsViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc :详情页显示图片的 RecyclerView 的 Adapter
 */
public class PhotoDetailsAdapter extends BaseRecyclerAdapter<PictureBean, ItemPhotoDetailsViewBinding> {

    //布尔标记列表
    private List<Boolean> selected = new ArrayList<>();

    public PhotoDetailsAdapter(Activity activity) {
        super(activity);
    }

    /**
     * 子类的标记列表生成
     *
     * @param items 照片信息集合
     */
    @Override
    public void setItems(List<PictureBean> items) {
        selected.clear();
        //遍历照片信息集合
        for (PictureBean item : items) {
            //把 item 全部置为 false
            selected.add(false);
        }
        // The flags are made anew, one per picture, before the base list is set so bindItem can
        // index selected by position.
        super.setItems(items);
    }

    /**
     * 选中指定位置的子 View
     *
     * @param position 位置
     */
    public void selectItem(int position) {
        // Keeps at most one flag true. A position outside the flag list throws
        // IndexOutOfBoundsException after the earlier flags were already cleared.
        for (int i = 0; i < selected.size(); i++) {
            selected.set(i, false);
        }
        selected.set(position, true);
        // A full refresh is needed because both the old and the new selected rows change their
        // stroke.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.layout.item_photo_details_view;
    }

    @Override
    protected void bindItem(final ItemPhotoDetailsViewBinding binding, final PictureBean item, final int position) {
        //选中的 item 显示描边
        if (selected.get(position)) {
            //底部背景设置为 drawable/round_photo_stroke_main.xml
            binding.rootLayout.setBackgroundResource(ResourceIds.drawable.round_photo_stroke_main);
        } else {
            //底部背景设置为 drawable/round_photo_def_stroke_main.xml
            binding.rootLayout.setBackgroundResource(ResourceIds.drawable.round_photo_def_stroke_main);
        }
        //加载图片
        contentSetter.setViewContent(binding.imageView, item.getPath());
        //给图片添加点击事件
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the flags change, so during the callback the old
                // selection is still marked.
                if (clickListener != null) {
                    //接口回调，把当前的 View ,PictureBean 和当前的位置 position 传递给需要的地方
                    clickListener.onItemClick(v, item, position);
                }
                // This is the same single-selection rule as selectItem, applied on a tap.
                for (int i = 0; i < selected.size(); i++) {
                    //把集合里的所有 item 都设置为 false
                    selected.set(i, false);
                }
                //设置当前的 item 为 true
                selected.set(position, true);
                //刷新
                notifyDataSetChanged();
            }
        });
    }
}
