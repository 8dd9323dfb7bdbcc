/*
 * Lists the user's own watermarks. The checked state is seeded from each bean's isChoice, where
 * "0" means chosen. In single-choice mode a click posts the bean on EventBus, tagged "我的", and
 * finishes the activity. Otherwise a click toggles a single checked row and sends each checked
 * bean to WaterCache.chooseBean, or calls deselectSameType when none remain. For a text watermark
 * of a built-in type, checking also saves the rendered view to a file. The constructor builds an
 * edit popup once, and its cancel button just dismisses it.
 */
package com.elriren.a1986.binary.mvvm.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.a1986.binary.mvvm.ui.base64.WatermarkUtil;
import com.elriren.a1986.binary.mvvm.ui.widget.CustomPopupWindow;
import com.elriren.a1986.app.bean.StringWaterBean;
import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.binding.ItemContentMyWaterBinding;
import com.elriren.a1986.binding.PopWaterEditViewBinding;
import com.elriren.ti.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyWaterAdapter extends BaseBindingAdapter<WaterBean, ItemContentMyWaterBinding> {

    /**
     * One flag per item, by index, rebuilt by setItems.
     */
    private List<Boolean> checkedStates = new ArrayList<>();
    private boolean singleChoice = false;//单选还是多选
    /**
     * singleChoice is fixed for the adapter's life and decides what every row click does.
     */
    public MyWaterAdapter(Activity context,boolean singleChoice) {
        super(context);
        this.singleChoice = singleChoice;
        this.binding = PopWaterEditViewBinding.inflate(getInflater());
        this.binding.cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        this.popupWindow = new CustomPopupWindow(context)
                .setContentView(binding.getRoot())
                .setIsMax(false, false)
                .builder();
    }

    private final PopWaterEditViewBinding binding;
    private final CustomPopupWindow popupWindow;

    private LayoutInflater getInflater() {
        return activity.getLayoutInflater();
    }

    @Override
    public void setItems(List<WaterBean> newItems) {
        checkedStates.clear();
        for (WaterBean item :newItems
             ) {
            // A bean is checked when its isChoice is "0".
            checkedStates.add(item.getIsChoice().equals("0"));
        }
        super.setItems(newItems);
    }

    @Override
    protected void bindItem(ItemContentMyWaterBinding binding, WaterBean bean, int position) {
        // Checked rows get the stroked background, and others get the plain one.
        binding.itemView.setBackgroundResource(checkedStates.get(position) == true ? R.drawable.round_stroke_e2:R.drawable.round_e2);
        // Custom watermarks are shown as an image file loaded from the bean's save folder plus
        // textBgPic. Other types are drawn by ivWater from the bean.
        if(bean.getType().equals("自定义")){
            binding.ivWater.setVisibility(View.GONE);
            binding.ivCustom.setVisibility(View.VISIBLE);
            String filePath = WatermarkUtil.getSaveFolderPath(bean) + File.separator + bean.getTextBgPic();
            Glide.with(this.activity).load(filePath).into(binding.ivCustom);
        }else{
            binding.ivWater.setVisibility(View.VISIBLE);
            binding.ivCustom.setVisibility(View.GONE);
            binding.ivWater.setData(bean);
        }
        binding.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single-choice mode keeps no local state: it hands the bean on and closes the
                // screen.
                if(singleChoice){
                    EventBus.getDefault().post(new StringWaterBean("我的",bean));
                    activity.finish();
                }else{
                    // 切换checkbox的状态
                    if (checkedStates.get(position)) {
                        checkedStates.set(position, false);
                    } else {
                        // Clearing every flag before checking this row keeps at most one row
                        // checked. Clicking a checked row unchecks it instead.
                        for (int i=0; i<checkedStates.size(); i++){
                            checkedStates.set(i,false);
                        }
                        checkedStates.set(position, true);
                        // Only text watermarks (isText "0") that are not custom have their
                        // rendered view saved, and only when checked.
                        if(bean.getIsText().equals("0") && !bean.getType().equals("自定义")) WatermarkUtil.saveViewToFile(binding.ivWater, bean);
                    }
                    notifyDataSetChanged();
                    // After the toggle, each checked bean is passed to chooseBean. With at most
                    // one flag set, that is zero or one call. Zero checked means the click
                    // unchecked the only chosen row.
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
        return R.layout.item_content_my_water;
    }
}
