/*
 * Lists sticker watermarks, with the checked state seeded from each bean's isChoice, where "0"
 * means chosen. In single-choice mode a click posts the bean on EventBus, tagged "贴纸", and
 * finishes the activity. Otherwise a click toggles a single checked row. Any checked bean then
 * goes to WaterCache.chooseBean, and when none remain deselectSameType is called with the clicked
 * bean.
 */
package com.elriren.a1986.binary.mvvm.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.elriren.a1986.app.bean.StringWaterBean;
import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.a1986.binding.ItemContentStickerWaterBinding;
import com.elriren.ti.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StickerWaterAdapter extends BaseBindingAdapter<WaterBean, ItemContentStickerWaterBinding> {

    /**
     * One flag per item, by index, rebuilt by setItems.
     */
    private List<Boolean> checkedStates = new ArrayList<>();
    private boolean singleChoice = false;//单选还是多选

    public StickerWaterAdapter(Activity context,boolean singleChoice) {
        super(context);
        this.singleChoice = singleChoice;
    }


    @Override
    public void setItems(List<WaterBean> newItems) {
        checkedStates.clear();
        for (WaterBean item :newItems
        ) {
            // "0" in isChoice marks a bean as chosen.
            checkedStates.add(item.getIsChoice().equals("0"));
        }
        super.setItems(newItems);
    }

    @Override
    protected void bindItem(ItemContentStickerWaterBinding binding, WaterBean bean, int position) {
        // Checked rows get the stroked background, and others get the plain one.
        binding.itemView.setBackgroundResource(checkedStates.get(position) == true ? R.drawable.round_stroke_e2:R.drawable.round_e2);
        binding.ivWater.setData(bean);
        binding.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In single-choice mode the bean is handed to the EventBus subscriber and the
                // screen closes without touching local state.
                if(singleChoice) {
                    EventBus.getDefault().post(new StringWaterBean("贴纸",bean));
                    activity.finish();
                }else{
                    // 切换checkbox的状态
                    if (checkedStates.get(position)) {
                        checkedStates.set(position, false);
                    } else {
                        // Clearing all flags before checking this row leaves at most one row
                        // checked; clicking a checked row only unchecks it.
                        for (int i=0; i<checkedStates.size(); i++){
                            checkedStates.set(i,false);
                        }
                        checkedStates.set(position, true);
                    }
                    notifyDataSetChanged();
                    // Zero checked rows after the toggle means the only chosen sticker was just
                    // unchecked.
                    int chose = 0;
                    for (int i=0; i<checkedStates.size(); i++){
                        if(checkedStates.get(i)) {
                            chose++;
                            WaterCache.chooseBean(items.get(i));
                        }
                    }
                    if(chose == 0){
                        // 那么就要取消同类所有水印
                        WaterCache.deselectSameType(bean);
                    }
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_content_sticker_water;
    }
}
