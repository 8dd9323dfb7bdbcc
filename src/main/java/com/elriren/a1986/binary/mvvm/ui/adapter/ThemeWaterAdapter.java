/*
 * Lists theme watermarks as thumbnails, with the checked state seeded from isChoice, where "0"
 * means chosen. In single-choice mode a click posts the bean on EventBus, tagged "主题", and
 * finishes the activity. Otherwise each click calls WaterCache.resetThemes and toggles a single
 * checked row. It writes the clicked bean's new isChoice straight to the DAO. Unlike the other
 * watermark lists, it does not call chooseBean.
 */
package com.elriren.a1986.binary.mvvm.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elriren.a1986.app.bean.StringWaterBean;
import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.a1986.binary.mvvm.ui.base64.WatermarkUtil;
import com.elriren.a1986.binding.ItemContentThemeWaterBinding;
import com.elriren.ti.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ThemeWaterAdapter extends BaseBindingAdapter<WaterBean, ItemContentThemeWaterBinding> {

    /**
     * One flag per item, by index, rebuilt by setItems.
     */
    private List<Boolean> checkedStates = new ArrayList<>();
    private boolean singleChoice = false;//单选还是多选

    public ThemeWaterAdapter(Activity context,boolean singleChoice) {
        super(context);
        this.singleChoice = singleChoice;
    }


    @Override
    public void setItems(List<WaterBean> newItems) {
        checkedStates.clear();
        for (WaterBean item :newItems
        ) {
            checkedStates.add(item.getIsChoice().equals("0"));
        }
        super.setItems(newItems);
    }

    @Override
    protected void bindItem(ItemContentThemeWaterBinding binding, WaterBean bean, int position) {
        binding.itemView.setBackgroundResource(checkedStates.get(position) == true ? R.drawable.round_stroke_e2:R.drawable.round_e2);

        // Each row shows the theme's small picture, loaded from a path that WatermarkUtil derives
        // from the bean.
        String bgFileName = WatermarkUtil.getThemeSmallPicPath(bean);
        Glide.with(this.activity).load(bgFileName).into(binding.ivWater);
        binding.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(singleChoice) {
                    EventBus.getDefault().post(new StringWaterBean("主题",bean));
                    activity.finish();
                }else{
                    // Runs before the toggle on every multi-choice click, whether the row ends up
                    // checked or not.
                    WaterCache.resetThemes();
                    // 切换checkbox的状态
                    if (checkedStates.get(position)) {
                        checkedStates.set(position, false);
                        // Unchecking stores "1"; checking clears every other flag and stores "0",
                        // so at most one row is checked.
                        bean.setIsChoice("1");
                    } else {
                        for (int i=0; i<checkedStates.size(); i++){
                            checkedStates.set(i,false);
                        }
                        checkedStates.set(position, true);
                        bean.setIsChoice("0");
                    }
                    // Only the clicked bean is written; other beans keep their in-memory isChoice
                    // values.
                    WaterCache.getWaterBeanDao().update(bean);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_content_theme_water;
    }
}
