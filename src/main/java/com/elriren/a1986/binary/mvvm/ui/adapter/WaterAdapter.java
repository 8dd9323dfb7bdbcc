/*
 * Lists watermark beans in a RecyclerView and, when type is "文字", puts an extra first row that
 * opens a popup for writing a custom text watermark. In that case every bean row is shifted by
 * one, while selectedFlags keeps one flag per bean rather than per row. Tapping a bean row posts
 * the shared selectEvent on EventBus and moves the single highlight. For type "我的", a long press
 * opens a delete confirmation that removes the bean from WaterCache and from the list. The popup's
 * complete button builds a WaterBean from the typed text, saves its preview as an image and a
 * database row, then posts it as a selection.
 */
package com.elriren.a1986.binary.mvvm.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elriren.a1986.binding.PopCustomTextBinding;
import com.elriren.a1986.binding.PopHintBinding;
import com.elriren.a1986.app.bean.StringWaterBean;
import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.app.util.ScreenUtil;
import com.elriren.a1986.app.util.ToastUtils;
import com.elriren.a1986.app.util.ViewBinder;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.a1986.binary.mvvm.ui.base64.DensityUtils;
import com.elriren.a1986.binary.mvvm.ui.base64.WatermarkUtil;
import com.elriren.a1986.binary.mvvm.ui.widget.CustomPopupWindow;
import com.elriren.a1986.binary.mvvm.ui.widget.water.PreviewTextView;
import com.elriren.a1986.binary.mvvm.ui.widget.water.WaterDisplayView;
import com.elriren.a1986.binary.mvvm.ui.widget.water.WaterTextBottom;
import com.elriren.ti.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 内容滑动视图适配器
 */

public class WaterAdapter extends RecyclerView.Adapter {

    private List<WaterBean> items;

    private Activity activity;
    private final ViewBinder itemCache;
    private final CustomPopupWindow deletePopup;
    private final PopHintBinding deleteBinding;
    /**
     * One event object is reused for every post, so its name and bean are overwritten before each
     * one.
     */
    private final StringWaterBean selectEvent;
    /**
     * Compared with "文字" to decide on the leading text row and index offset, and with "我的" to
     * enable long-press delete.
     */
    private String type;
    /**
     * Every row gets this layout width; for example, if 20dp converts to 60px on a 1080px-wide
     * screen, rows are 1020px wide.
     */
    private final int itemWidth;
    private final PopCustomTextBinding binding;
    /**
     * Holds one flag per bean, kept the same length as items by setItems, addItems and removeItem;
     * after a tap at most one is true.
     */
    private List<Boolean> selectedFlags = new ArrayList<>();
    private final CustomPopupWindow popupWindow;
    public WaterAdapter(Activity activity, String type) {
        this.type = type;
        items = new ArrayList<>();
        this.itemCache = new ViewBinder<>();
        this.activity = activity;
        deleteBinding = PopHintBinding.inflate(getInflater(activity));
        deleteBinding.hint.setText("是否要删除这个水印?");
        // deletePopup is read only when the button is clicked, after the assignment below has run.
        deleteBinding.buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePopup.dismiss();
            }
        });
        deletePopup = new CustomPopupWindow(activity).setContentView(deleteBinding.getRoot()).setIsMax(false, false).builder();
        selectEvent = new StringWaterBean();
        //计算item宽度
        itemWidth = ScreenUtil.getScreenSize(activity)[0] - DensityUtils.dpToPx(activity, 20f);
        binding = PopCustomTextBinding.inflate(getInflater(activity));
        binding.previewTextView.setStroke(true);
        // Each tab only restyles the preview view; the saved watermark is rendered from that view
        // when complete is pressed.
        binding.layout1.setOnTabChangedListner(new WaterTextBottom.TabChangedListner() {
            @Override
            public void onTabSelected(int position) {
                //改变字体
                binding.previewTextView.setTextFont(position);
            }
        });
        binding.layout2.setOnTabChangedListner(new WaterTextBottom.TabChangedListner() {
            @Override
            public void onTabSelected(int position) {
                //改变颜色
                binding.previewTextView.setTextColorPosition(position);
            }
        });
        binding.layout3.setOnTabChangedListner(new WaterTextBottom.TabChangedListner() {
            @Override
            public void onTabSelected(int position) {
                //改变边框颜色
                binding.previewTextView.setStrokeColor(position);
            }
        });
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are removed everywhere in the text, not just at the ends, so the preview
                // shows the same text that complete will save.
                binding.previewTextView.setText(s.toString().replace(" ", "").trim());
            }
        });
        // popupWindow is assigned at the end of the constructor, and this listener reads it only
        // on click.
        binding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = binding.etText.getText().toString().replace(" ", "").trim();
                // If nothing remains after spaces are stripped, the popup stays open and only a
                // toast is shown.
                if (text.length() < 1) {
                    ToastUtils.showToast("请输入文字!");
                    return;
                }
                popupWindow.dismiss();
                //保存自定义水印文字到缓存
                // Whole seconds; also the saved image name, so two texts in one second share a
                // name.
                String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
                String imageName = currentTime + ".png";
                // Every field except the text, edit time stamp and image name is fixed. An
                // isChoice of "0" is the value that WaterContentAdapter.setItems reads as
                // selected.
                WaterBean waterBean = new WaterBean();
                waterBean.setAttach("文字");
                waterBean.setEditTimeStamp(currentTime);
                waterBean.setIsChoice("0");
                waterBean.setIsCommon("0");
                waterBean.setIsPreinstall("0");
                waterBean.setIsText("0");
                waterBean.setLimitline(5);
                waterBean.setLimitlineinterval(1.0f);
                waterBean.setLocationX(0.0f);
                waterBean.setLocationY(0.0f);
                waterBean.setParentfolder("word");
                waterBean.setReduceInterval(0.0f);
                waterBean.setStickerPicture("");
                waterBean.setSubfolder("custom");
                waterBean.setText(text);
                waterBean.setTextBgPic(imageName);
                waterBean.setTextColor("#ffffff");
                waterBean.setTextSize(13.0f);
                waterBean.setType("自定义");
                // This runs before the preview is cleared on the next line, so the saved image is
                // taken from the finished text and style.
                applyCustomWater(binding.previewTextView, waterBean);
                binding.previewTextView.setText("");
                binding.etText.setText("");
                // The tabs are reset so the next opening of the popup starts from the default font
                // and colors.
                binding.layout1.reset();
                binding.layout2.reset();
                binding.layout3.reset();
            }
        });
        // Built last because the content view's listeners above must exist first; the soft input
        // mode resizes the popup around the keyboard.
        popupWindow = new CustomPopupWindow(activity).setContentView(binding.getRoot())
                .setIsMax(true, false).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .builder();
    }

    public LayoutInflater getInflater(Activity activity) {
        return activity.getLayoutInflater();
    }

    /**
     * 应用自定义水印
     *
     * @param textView
     */
    private void applyCustomWater(PreviewTextView textView, WaterBean waterBean) {
        //保存到本地
        WatermarkUtil.saveViewToFile(textView, waterBean);
        //保存到数据库
        WaterCache.insertBean(waterBean);
        //发送事件
        selectEvent.setName("用户自定义文字水印");
        // Saving to file and inserting into the cache happen before the post, so a receiver can
        // already find the bean in WaterCache.
        selectEvent.setWaterBean(waterBean);
        EventBus.getDefault().post(selectEvent);
    }

    /**
     * Stores the caller's list object itself and resets every flag to false, so no bean is
     * highlighted after a reload.
     */
    public void setItems(List<WaterBean> items) {
        this.items = items;
        selectedFlags.clear();
        for (WaterBean bean : items) {
            selectedFlags.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, which after setItems is the caller's own list, and adds one
     * false flag for each new bean.
     */
    public void addItems(List<WaterBean> items) {
        this.items.addAll(items);
        for (WaterBean bean : items) {
            selectedFlags.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * index is a bean index, not a row index. The only caller is the "我的" long press, where the
     * two are equal.
     */
    public void removeItem(int index) {
        this.items.remove(index);
        selectedFlags.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        //判断是否为自定义
        if (type.equals("文字") && viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_text_water_mark_view, parent, false);
            viewHolder = new TextViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_water_mark_view, parent, false);
            viewHolder = new WaterViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //判断布局类型
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            //加载文字
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textViewHolder.itemLayout.getLayoutParams();
            // Both row kinds use the same computed width.
            layoutParams.width = itemWidth;
            textViewHolder.itemLayout.setLayoutParams(layoutParams);
            textViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.showBottom();
                }
            });
        } else {
            WaterViewHolder waterViewHolder = (WaterViewHolder) holder;
            //加载水印
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) waterViewHolder.itemLayout.getLayoutParams();
            layoutParams.width = itemWidth;
            // For "文字", row 0 is the add row, so row 3 maps to bean index 2; for other types the
            // row index is used directly.
            waterViewHolder.itemLayout.setBackgroundResource(selectedFlags.get(this.type.equals("文字") ? position - 1 : position) ? R.drawable.round_stroke_e2 : R.drawable.round_e2);
            waterViewHolder.itemLayout.setLayoutParams(layoutParams);
            bindWater(waterViewHolder.waterView, items.get(this.type.equals("文字") ? position - 1 : position));
            waterViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event name is the adapter's type, which lets receivers tell which list
                    // the bean came from.
                    selectEvent.setName(type);
                    selectEvent.setWaterBean(items.get(type.equals("文字") ? position - 1 : position));
                    EventBus.getDefault().post(selectEvent);
                    //重置选择
                    for (int i = 0; i < selectedFlags.size(); i++) {
                        selectedFlags.set(i, false);
                    }
                    selectedFlags.set(type.equals("文字") ? position - 1 : position, true);
                    notifyDataSetChanged();
                }
            });
            if (type.equals("我的")) {
                //删除水印
                waterViewHolder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The shared confirm button's listener is replaced on every long press, so
                        // it acts on the bean most recently long-pressed.
                        deleteBinding.button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deletePopup.dismiss();
                                // The bean is deleted from the cache first, while
                                // items.get(position) still refers to it.
                                WaterCache.deleteBean(items.get(position));
                                removeItem(position);
                            }
                        });
                        deletePopup.showCenter();
                        return true;
                    }
                });
            }
        }
    }

    /**
     * 绑定水印
     *
     * @param waterDisplayView
     * @param waterBean
     */
    public void bindWater(WaterDisplayView waterDisplayView, WaterBean waterBean) {
        // setData runs only when the view's tag holds a different bean by equals, so rebinding the
        // same bean after notifyDataSetChanged skips reloading it.
        if (waterDisplayView.getTag(R.id.tag) == null || !waterBean.equals(waterDisplayView.getTag(R.id.tag))) {
            waterDisplayView.setData(waterBean);
        }
        waterDisplayView.setTag(R.id.tag, waterBean);
    }

    @Override
    public int getItemCount() {
        // For "文字", 3 beans give 4 rows and an empty or null list gives 1 row (just the add row);
        // other types give the bean count or 0.
        return items == null || items.size() == 0 ? (type.equals("文字") ? 1 : 0) : (this.type.equals("文字") ? items.size() + 1 : items.size());
    }

    @Override
    public int getItemViewType(int position) {
        //根据type判断显示样式
        return type.equals("文字") && position == 0 ? 1 : 2;
    }

    public class WaterViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private WaterDisplayView waterView;

        public WaterViewHolder(View itemView) {
            super(itemView);
            // Both holders find item_view, so onBindViewHolder can set the width the same way for
            // either layout.
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_view);
            waterView = (WaterDisplayView) itemView.findViewById(R.id.iv_water);
        }
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_view);
            textView = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
}
