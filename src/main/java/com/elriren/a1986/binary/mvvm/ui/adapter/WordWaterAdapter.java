/*
 * Lists text watermarks. A click behaves as in the other watermark lists: in single-choice mode it
 * posts the bean, tagged "文字", and finishes the activity. Otherwise it toggles a single checked
 * row, saves the checked view to a file and syncs the checked bean with WaterCache. A long press
 * on a text bean (isText "0") opens one of two popups built once in the constructor. Beans with
 * isSan "0" get an image popup whose chosen picture arrives through setImgs; other beans get a
 * text popup with a live preview. Both popups are shared by all rows, so every long press rebinds
 * their buttons and text watcher to the pressed bean.
 */
package com.elriren.a1986.binary.mvvm.ui.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elriren.a1986.app.bean.SafeStringBean;
import com.elriren.a1986.app.bean.StringWaterBean;
import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.app.util.ToastUtils;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.a1986.binary.mvvm.ui.base64.WatermarkUtil;
import com.elriren.a1986.binary.mvvm.ui.widget.CustomPopupWindow;
import com.elriren.a1986.binding.ItemContentWordWaterBinding;
import com.elriren.a1986.binding.PopScanEditViewBinding;
import com.elriren.a1986.binding.PopWaterEditViewBinding;
import com.elriren.ti.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WordWaterAdapter extends BaseBindingAdapter<WaterBean, ItemContentWordWaterBinding> {

    /**
     * One flag per item, by index, rebuilt by setItems.
     */
    private List<Boolean> checkedStates = new ArrayList<>();
    private boolean singleChoice = false;//单选还是多选

    /**
     * Both popups and their bindings are created once here and reused for every row. Their cancel
     * buttons only dismiss them.
     */
    public WordWaterAdapter(Activity context, boolean singleChoice) {
        super(context);
        this.singleChoice = singleChoice;


        this.textBinding = PopWaterEditViewBinding.inflate(getInflater());
        this.textBinding.cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textPopup.dismiss();
            }
        });
        this.textPopup = new CustomPopupWindow(context)
                .setContentView(textBinding.getRoot())
                .setIsMax(false, false)
                .builder();

        this.imageBinding = PopScanEditViewBinding.inflate(getInflater());
        this.imageBinding.cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePopup.dismiss();
            }
        });
        this.imagePopup = new CustomPopupWindow(context).setContentView(imageBinding.getRoot()).setIsMax(false, false).builder();
    }

    private final PopWaterEditViewBinding textBinding;
    private final PopScanEditViewBinding imageBinding;
    private final CustomPopupWindow textPopup;
    private final CustomPopupWindow imagePopup;
    /**
     * The watcher attached to the shared text field, kept so the next long press can remove it
     * before adding its own.
     */
    private TextWatcher textWatcher;


    private LayoutInflater getInflater() {
        return activity.getLayoutInflater();
    }

    @Override
    public void setItems(List<WaterBean> newItems) {
        checkedStates.clear();
        for (WaterBean item : newItems
        ) {
            checkedStates.add(item.getIsChoice().equals("0"));
        }
        super.setItems(newItems);
    }

    @Override
    protected void bindItem(ItemContentWordWaterBinding binding, WaterBean bean, int position) {
        // Checked rows get the stroked background, and others get the plain one.
        binding.itemView.setBackgroundResource(checkedStates.get(position) == true ? R.drawable.round_stroke_e2 : R.drawable.round_e2);
        binding.ivWater.setData(bean);
        binding.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (singleChoice) {
                    EventBus.getDefault().post(new StringWaterBean("文字", bean));
                    activity.finish();
                } else {
                    // 切换checkbox的状态
                    if (checkedStates.get(position)) {
                        checkedStates.set(position, false);
                    } else {
                        // Clearing all flags before checking this row leaves at most one row
                        // checked.
                        for (int i = 0; i < checkedStates.size(); i++) {
                            checkedStates.set(i, false);
                        }
                        checkedStates.set(position, true);
                        // Unlike the other lists, every newly checked text watermark saves its
                        // rendered view; unchecking saves nothing.
                        WatermarkUtil.saveViewToFile(binding.ivWater, bean);
                    }
                    notifyDataSetChanged();
                    // Zero checked after the toggle means the only chosen row was just unchecked,
                    // so deselectSameType runs with the clicked bean.
                    int chose = 0;
                    for (int i = 0; i < checkedStates.size(); i++) {
                        if (checkedStates.get(i)) {
                            chose++;
                            WaterCache.chooseBean(items.get(i));
                        }
                    }
                    if (chose == 0) {
                        // 那么就要取消同类所有水印
                        WaterCache.deselectSameType(bean);
                    }
                }
            }
        });

        // Returns true, consuming the long press, only for text beans. Other beans return false
        // and open nothing.
        binding.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (bean.getIsText().equals("0")) {//文字才做弹窗
                    if (bean.getIsSan().equals("0")) {//换图弹窗
                        // Resets the shared image popup for this bean. The hint is shown and the
                        // preview hidden, which is the state the use button treats as "nothing
                        // uploaded yet".
                        Glide.with(activity).load(WatermarkUtil.getWatermarkPicPath(bean)).into(imageBinding.bgImageView);
                        Glide.with(activity).load(WatermarkUtil.getWatermarkPicPath(bean)).into(imageBinding.bgYulanImage);
                        Glide.with(activity).load("").into(imageBinding.scanImage);
                        Glide.with(activity).load(R.mipmap.water_up).into(imageBinding.upImage);
                        imageBinding.hintText.setVisibility(View.VISIBLE);
                        imageBinding.rootYulanLayout.setVisibility(View.GONE);

                        // The upload button only posts a string event on EventBus. The popup
                        // leaves that state only when setImgs is called.
                        imageBinding.upImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBus.getDefault().post("打开相册选择二维码");
                            }
                        });
                        imageBinding.useButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A visible hint means setImgs has not run since this popup was
                                // reset. The user gets a toast and the popup stays open.
                                if(imageBinding.hintText.getVisibility() == View.VISIBLE){
                                    ToastUtils.showToast("请上传二维码");
                                    return;
                                }
                                imagePopup.dismiss();
                                // Copies the image from setImgs to the bean's background file,
                                // then redraws the row.
                                WatermarkUtil.copyToBgFile(imageProvider.getValue(), bean);
                                binding.ivWater.setData(bean);
                            }
                        });
                        imagePopup.showCenter();
                    } else {//文字水印弹窗
                        // The text popup's background is the bean's watermark picture.
                        Glide.with(activity)
                                .load(WatermarkUtil.getWatermarkPicPath(bean))
                                .into(textBinding.bgImage);

                        // Clearing the field fires the previous bean's watcher, if one is still
                        // attached, which fills the previews with that bean. The next two lines
                        // then redraw them for this bean.
                        textBinding.textEdit.setText("");
                        textBinding.waterTextView.setData(bean, "");
                        textBinding.verticalTextView.setData(bean, "");
                        // The previous long press's watcher is removed first, so only this
                        // bean's watcher updates the previews.
                        textBinding.textEdit.removeTextChangedListener(textWatcher);
                        // Each keystroke redraws both previews with the edited text, so they
                        // follow the field as the user types.
                        textWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // All spaces are removed before display, e.g. " a b " becomes
                                // "ab".
                                String content = editable.toString().replace(" ", "").trim();
                                textBinding.verticalTextView.setData(bean, content);
                                textBinding.waterTextView.setData(bean, content);
                            }
                        };
                        textBinding.textEdit.addTextChangedListener(textWatcher);
                        textBinding.useButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The text is normalised the same way as the preview. Input that
                                // is empty or only spaces gets a toast and the popup stays open.
                                String content = textBinding.textEdit.getText().toString().replace(" ", "").trim();
                                if (content.length() < 1) {
                                    ToastUtils.showToast("请输入内容");
                                    return;
                                }
                                textPopup.dismiss();
                                // The text is set on the bean before the row is redrawn and the
                                // cache updated. The popup's preview layout, now showing the same
                                // text, is saved as the bean's file.
                                bean.setText(content);
                                binding.ivWater.setData(bean);
                                WaterCache.updateBean(bean);
                                WatermarkUtil.saveViewToFile(textBinding.waterLayout, bean);
                            }
                        });
                        textPopup.showCenter();
                    }

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Source of the uploaded picture, set by setImgs and read by the image popup's use button.
     */
    private SafeStringBean imageProvider;

    /**
     * Loads the picked image into the upload button, the scan image and the preview. It hides the
     * hint, which is what lets the use button proceed.
     */
    public void setImgs(SafeStringBean imageProvider) {
        this.imageProvider = imageProvider;
        Glide.with(activity).load(imageProvider.getValue()).into(imageBinding.upImage);
        Glide.with(activity).load(imageProvider.getValue()).into(imageBinding.scanImage);
        imageBinding.hintText.setVisibility(View.GONE);
        imageBinding.rootYulanLayout.setVisibility(View.VISIBLE);
        Glide.with(activity).load(imageProvider.getValue()).into(imageBinding.scanYulanImage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_content_word_water;
    }
}
