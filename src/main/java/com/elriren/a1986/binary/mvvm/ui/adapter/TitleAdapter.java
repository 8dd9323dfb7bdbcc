/*
 * Shows title strings as rows with at most one highlighted, keeping one boolean per row in
 * selectedFlags. setItems rebuilds the flags with only the first row selected and then hands the
 * items to the base adapter. bindItem colors each row's text from its flag. A tap moves the single
 * selection, reports the tap to clickListener and redraws every row.
 */
package com.elriren.a1986.binary.mvvm.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.elriren.a1986.binding.ItemTitleBinding;
import com.elriren.ti.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 水印标题适配器
 */

public class TitleAdapter extends BaseBindingAdapter<String, ItemTitleBinding> {

    /**
     * Cleared by each setItems call, which selects the first row again.
     */
    private List<Boolean> selectedFlags = new ArrayList<>();

    public TitleAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void setItems(List<String> items) {
        //默认选中第一个
        selectedFlags.clear();
        // Flags are built before super.setItems so the list already matches the items when rows
        // are bound; an empty list leaves no row selected.
        for (int i = 0; i < items.size(); i++) {
            selectedFlags.add(i == 0 ? true : false);
        }
        super.setItems(items);
    }

    @Override
    protected void bindItem(ItemTitleBinding binding, final String title, final int position) {
        itemCache.setTextOrImage(binding.textView, title);
        // The first color marks the selected row; every other row gets the second.
        binding.textView.setTextColor(selectedFlags.get(position) ? Color.parseColor("#f874cc") : Color.parseColor("#707070"));
        binding.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置选择
                for (int i = 0; i < selectedFlags.size(); i++) {
                    selectedFlags.set(i, false);
                }
                // The listener sees the new selection because the flags are updated before it is
                // called.
                selectedFlags.set(position, true);
                if (clickListener != null) {
                    clickListener.onItemClick(v, title, position);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_title_watermark_view;
    }
}
