/*
 * Shows watermark beans as tiles with at most one highlighted, in two modes. In edit mode an extra
 * first tile opens a popup for writing custom text, and bean tiles are shifted by one; otherwise
 * the base adapter binds each bean through bindItem. The initial highlight comes from each bean's
 * isChoice. Taps on ordinary beans post add or remove events on EventBus and record the choice in
 * WaterCache. Theme beans instead update their own isChoice, save it through the bean dao and
 * notify selectionListener. Text finished in the popup is handed to previewCallback as a new
 * WaterBean.
 */
package com.elriren.a1986.binary.mvvm.ui.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.elriren.a1986.binding.PopCustomTextBinding;
import com.elriren.a1986.binding.TakeContentViewBinding;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.a1986.binary.mvvm.ui.holder.BindingViewHolder;
import com.elriren.a1986.binary.mvvm.ui.base64.WatermarkUtil;
import com.elriren.a1986.binary.mvvm.ui.widget.CustomPopupWindow;
import com.elriren.a1986.binary.mvvm.ui.widget.water.PreviewTextView;
import com.elriren.a1986.binary.mvvm.ui.widget.water.WaterTextBottom;
import com.elriren.a1986.app.bean.StringWaterBean;
import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.app.util.ToastUtils;
import com.elriren.ti.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *   水印内容适配器
 */

public class WaterContentAdapter extends BaseBindingAdapter <WaterBean, TakeContentViewBinding> {

    /**
     * Holds one flag per bean, not per tile, so edit-mode code reads it at position - 1.
     */
    private List<Boolean> selectedFlags = new ArrayList<>();
    private CustomPopupWindow popupWindow;
    //为true时首项为添加按钮
    private boolean isEditMode = false;
    /**
     * When this is null, complete still closes the popup, but no bean is created and the typed
     * text is not cleared.
     */
    private PreviewCallback previewCallback;
    private SelectionListener selectionListener;
    private PopCustomTextBinding binding;
    private boolean hideAddButton = false;

    public WaterContentAdapter(Activity activity) {
        super(activity);
        binding = PopCustomTextBinding.inflate(getInflater());
        binding.previewTextView.setStroke(true);
        // The three tab rows restyle only the preview; their choices reach the callback through
        // the preview view itself.
        binding.layout1.setOnTabChangedListner(new WaterTextBottom.TabChangedListner() {
            @Override
            public void onTabSelected(int position) {
                binding.previewTextView.setTextFont(position);
            }
        });
        binding.layout2.setOnTabChangedListner(new WaterTextBottom.TabChangedListner() {
            @Override
            public void onTabSelected(int position) {
                binding.previewTextView.setTextColorPosition(position);
            }
        });
        binding.layout3.setOnTabChangedListner(new WaterTextBottom.TabChangedListner() {
            @Override
            public void onTabSelected(int position) {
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
                binding.previewTextView.setText(s.toString().replace(" ", "").trim());
            }
        });
        binding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same space stripping as the preview; if nothing is left, the popup stays
                // open and only a toast is shown.
                if (binding.etText.getText().toString().replace(" ", "").trim().length() < 1) {
                    ToastUtils.showToast("请输入文字!");
                    return;
                }
                popupWindow.dismiss();
                if (previewCallback != null) {
                    //获取当前时间
                    // Whole seconds, so two texts completed within the same second get the same
                    // image name.
                    String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
                    String text = binding.etText.getText().toString().replace(" ", "").trim();
                    String imageName = currentTime + ".png";
                    WaterBean waterBean = new WaterBean();
                    waterBean.setAttach("文字");
                    waterBean.setEditTimeStamp(currentTime);
                    // Not chosen yet (setItems treats "0" as selected); one of the user's own.
                    waterBean.setIsChoice("1");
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
                    // Here the adapter does not save or post anything itself. The callback gets
                    // the still-filled preview view, which is cleared as soon as the callback
                    // returns.
                    previewCallback.onCustomTextCreated(binding.previewTextView, waterBean);
                    binding.previewTextView.setText("");
                    binding.etText.setText("");
                    binding.layout1.reset();
                    binding.layout2.reset();
                    binding.layout3.reset();
                }
            }
        });
        popupWindow = new CustomPopupWindow(activity).setContentView(binding.getRoot())
                .setIsMax(true, false).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .builder();
    }

    private LayoutInflater getInflater() {
        return LayoutInflater.from(activity);
    }

    /**
     * isEditMode is set before the base list changes, so getItemCount already counts the add tile
     * when rows are redrawn.
     */
    public void setItems(List<WaterBean> items, boolean isEditMode) {
        this.isEditMode = isEditMode;
        selectedFlags.clear();
        for (WaterBean item : items) {
            //判断是否之前有过选中
            selectedFlags.add(item.getIsChoice().equals("0"));
        }
        super.setItems(items);
    }

    @Override
    public int getItemCount() {
        if (isEditMode) {
            // In edit mode there is always the add tile: 3 beans give 4 tiles, and none gives 1.
            return items != null && items.size() != 0 ? items.size() + 1 : 1;
        }
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    @Override
    public void bindViewHolder(BindingViewHolder holder, final int position) {
        if (isEditMode) {
            final TakeContentViewBinding binding = DataBindingUtil.getBinding(holder.itemView);
            if (position == 0) {
                // Even when hidden, the add tile still occupies position 0, so beans keep their
                // offset of one.
                if (hideAddButton) {
                    binding.itemView.setVisibility(View.GONE);
                } else {
                    binding.itemView.setVisibility(View.VISIBLE);
                    binding.textView.setVisibility(View.VISIBLE);
                    binding.imageView.setVisibility(View.GONE);
                    binding.itemView.setBackgroundResource(R.drawable.round_e2);
                    // This is the only way the text popup is opened in this adapter.
                    binding.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.showBottom();
                        }
                    });
                }
            } else {
                // Tile 1 shows bean 0, and so on.
                final WaterBean bean = items.get(position - 1);
                binding.textView.setVisibility(View.GONE);
                binding.imageView.setVisibility(View.VISIBLE);
                //先判断是否选中状态
                binding.itemView.setBackgroundResource(selectedFlags.get(position - 1) ? R.drawable.round_stroke_e2 : R.drawable.round_e2);
                // The saved image is decoded on the calling thread; if the file cannot be decoded,
                // decodeFile returns null and the image view is cleared.
                Bitmap bitmap = BitmapFactory.decodeFile(WatermarkUtil.getSavedPicPath(bean));
                binding.imageView.setImageBitmap(bitmap);
                binding.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the highlighted tile clears it; tapping any other tile moves the
                        // single highlight to it.
                        if (selectedFlags.get(position - 1)) {
                            //取消选择
                            selectedFlags.set(position - 1, false);
                            EventBus.getDefault().post(new StringWaterBean("删除选择水印", bean));
                        } else {
                            for (int i = 0; i < selectedFlags.size(); i++) {
                                selectedFlags.set(i, false);
                            }
                            selectedFlags.set(position - 1, true);
                            EventBus.getDefault().post(new StringWaterBean("添加选择水印", bean));
                        }
                        notifyDataSetChanged();
                        // Every highlighted bean, at most one here, is passed to
                        // WaterCache.chooseBean. If none is left, deselectSameType is called with
                        // the tapped bean instead.
                        int count = 0;
                        for (int i = 0; i < selectedFlags.size(); i++) {
                            if (selectedFlags.get(i)) {
                                count++;
                                WaterCache.chooseBean(items.get(i));
                            }
                        }
                        if (count == 0) {
                            WaterCache.deselectSameType(bean);
                        }
                    }
                });
            }
        } else {
            // Outside edit mode, tiles map directly to beans and the base adapter's binding is
            // used.
            super.bindViewHolder(holder, position);
        }
    }

    @Override
    protected void bindItem(TakeContentViewBinding binding, final WaterBean bean, final int position) {
        binding.textView.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.VISIBLE);
        //先判断是否选中状态
        binding.itemView.setBackgroundResource(selectedFlags.get(position) ? R.drawable.round_stroke_e2 : R.drawable.round_e2);
        // Theme beans, those with isTheme "0", load a small theme picture; every other bean loads
        // its saved picture.
        if (bean.getIsTheme().equals("0")) {
            Glide.with(activity).load(WatermarkUtil.getThemeSmallPicPath(bean)).into(binding.imageView);
        } else {
            Glide.with(activity).load(WatermarkUtil.getSavedPicPath(bean)).into(binding.imageView);
        }
        binding.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果选择的是主题 则重置缓存内的主题
                if (bean.getIsTheme().equals("0")) {
                    // Any tap on a theme calls resetThemes first, before the tapped bean's own
                    // isChoice is written below.
                    WaterCache.resetThemes();
                }
                if (selectedFlags.get(position)) {
                    //取消选择
                    selectedFlags.set(position, false);
                    if (bean.getIsTheme().equals("0")) {
                        // The bean's isChoice is kept in step with its flag ("1" when cleared, "0"
                        // when chosen), and the dao update below saves it.
                        bean.setIsChoice("1");
                        if (selectionListener != null) {
                            selectionListener.onDeselected();
                        }
                    } else {
                        EventBus.getDefault().post(new StringWaterBean("删除选择水印", bean));
                    }
                } else {
                    for (int i = 0; i < selectedFlags.size(); i++) {
                        selectedFlags.set(i, false);
                    }
                    selectedFlags.set(position, true);
                    if (bean.getIsTheme().equals("0")) {
                        bean.setIsChoice("0");
                        if (selectionListener != null) {
                            selectionListener.onSelected(bean);
                        }
                    } else {
                        EventBus.getDefault().post(new StringWaterBean("添加选择水印", bean));
                    }
                }
                if (bean.getIsTheme().equals("0")) {
                    // Only theme beans are written through the dao; other beans are recorded
                    // through chooseBean or deselectSameType below.
                    WaterCache.getWaterBeanDao().update(bean);
                }
                notifyDataSetChanged();
                // Non-theme taps go through the same cache bookkeeping as edit mode; theme taps
                // skip it.
                if (!bean.getIsTheme().equals("0")) {
                    int count = 0;
                    for (int i = 0; i < selectedFlags.size(); i++) {
                        if (selectedFlags.get(i)) {
                            count++;
                            WaterCache.chooseBean(items.get(i));
                        }
                    }
                    if (count == 0) {
                        WaterCache.deselectSameType(bean);
                    }
                }
            }
        });
    }

    /**
     * Registers the callback for texts created in the popup.
     */
    public void setPreviewCallback(PreviewCallback callback) {
        this.previewCallback = callback;
    }

    /**
     * The listener fires on taps of theme items.
     */
    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.take_content_view;
    }

    public interface PreviewCallback {
        /**
         * textBgImage is the popup's preview view, still showing the finished text when this is
         * called.
         */
        void onCustomTextCreated(PreviewTextView textBgImage, WaterBean waterBean);
    }

    /**
     * Called only for theme beans, after the bean's isChoice has been changed but before it is
     * saved through the dao.
     */
    public interface SelectionListener {
        void onSelected(WaterBean waterBean);
        void onDeselected();
    }
}
