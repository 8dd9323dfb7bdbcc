/*
 * Lists makeup filter styles with one checked flag per item. A checked row shows a marker and
 * draws its cover in greyscale at 40% alpha. A click first reports the item to the click listener,
 * then clears every flag and checks the clicked row, except row 0, which leaves none checked. The
 * whole list is then rebound.
 */
package com.elriren.a1986.binary.mvvm.ui.adapter;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;

import com.elriren.a1986.binding.FilterListItemBinding;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;
import com.elriren.ti.R;

import java.util.ArrayList;
import java.util.List;

public class FilterListAdapter extends BaseBindingAdapter<GetMakeupStyleNames.StyleMapping, FilterListItemBinding> {

    /**
     * One flag per item, by index; setItems rebuilds it so the sizes match.
     */
    private List<Boolean> checkedStates = new ArrayList<>();

    public FilterListAdapter(Activity context) {
        super(context);
    }

    @Override
    public void setItems(List<GetMakeupStyleNames.StyleMapping> newItems) {
        // Cleared first so the flag indexes match the new items, none of them checked.
        checkedStates.clear();
        for (GetMakeupStyleNames.StyleMapping item :newItems
        ) {
            checkedStates.add(false);
        }
        super.setItems(newItems);
    }
    @Override
    protected void bindItem(FilterListItemBinding binding, GetMakeupStyleNames.StyleMapping bean, int position) {
        // Checked rows show the userChose marker; unchecked rows hide it.
        binding.userChose.setVisibility(checkedStates.get(position) == true ? View.VISIBLE: View.GONE);
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 turns the cover grey, and 1 leaves the colours unchanged.
        colorMatrix.setSaturation(checkedStates.get(position) == true ? 0 : 1);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        binding.picView.setColorFilter(filter);
        binding.picView.setAlpha(checkedStates.get(position) == true ? 0.4f:1.0f);
        binding.picView.setImageBitmap(bean.getCoverImg());

        // 设置文本内容
        itemCache.setTextOrImage(binding.filterName, bean.getStyleName());

        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the flags change, so it still sees the old checked
                // state. The position is the one captured when this row was bound.
                if(clickListener != null){
                    clickListener.onItemClick(view, items.get(position), position);
                }
                // 切换checkbox的状态
                for (int i=0; i<checkedStates.size(); i++) checkedStates.set(i, false);
                // Clicking row 0 leaves every row unchecked, while clicking row 3, for example,
                // checks only row 3.
                if(position != 0) checkedStates.set(position, true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_filter_list_view;
    }

}
