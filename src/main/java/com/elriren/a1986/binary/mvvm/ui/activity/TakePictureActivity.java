/*
 * Edits watermarks on the photo passed as "picture" and keeps "original_picture" only for the
 * comparison screen. initData puts the cached chosen watermarks on EditWaterView and remembers the
 * last theme one. The horizontal list then shows a tab's beans from WaterCache. Tab changes, list
 * selections, museum events and drops on the bin all act on that same EditWaterView, while theme
 * records which theme bean onDeselected takes off.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.elriren.a1986.app.bean.StringWaterBean;
import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.app.util.ToastUtils;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.a1986.binary.mvvm.ui.adapter.WaterContentAdapter;
import com.elriren.a1986.binary.mvvm.ui.base64.WatermarkUtil;
import com.elriren.a1986.binary.mvvm.ui.widget.water.EditWaterView;
import com.elriren.a1986.binary.mvvm.ui.widget.water.PreviewTextView;
import com.elriren.a1986.binary.mvvm.ui.widget.water.WaterBottom;
import com.elriren.a1986.binding.TakePictureBinding;
import com.elriren.ti.R;
import com.example.smartalbums.app.base.BaseActivity;
import com.example.smartalbums.app.utils.ActivityStack;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Puts watermarks on the edited photo: the chosen ones first, then those picked from the list of
 * each tab (我的 also makes custom texts) or from the museum; a watermark dragged onto the bin goes;
 * "sure" saves the photo with them and shows it beside the original.
 */
public class TakePictureActivity extends BaseActivity<TakePictureBinding> implements WaterContentAdapter.PreviewCallback,
        WaterContentAdapter.SelectionListener, EditWaterView.OnWaterRemovedListener {

    private String originalPicture;
    /**
     * Name of the tab last shown, so showTab(tab) can reload the same list after a change.
     */
    private String tab;
    private WaterContentAdapter adapter;
    /**
     * The theme bean last found in initData or passed to onSelected; null until then.
     */
    private WaterBean theme;

    public static void launch(String originalPicture, String picture) {
        Bundle bundle = new Bundle();
        bundle.putString("original_picture", originalPicture);
        bundle.putString("picture", picture);
        ActivityStack.startActivity(TakePictureActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_picture;
    }

    @Override
    protected void initData() {
        registerEventBus = true;
        originalPicture = getIntent().getStringExtra("original_picture");
        binding.editWaterView.setPhoto(getIntent().getStringExtra("picture"));
        for (WaterBean bean : WaterCache.getChosenBeans()) {
            binding.editWaterView.addWater(bean);
            // "0" means the flag is set, so this bean is a theme; if several chosen beans are
            // themes, the last one wins. getIsTheme must not return null here.
            if (bean.getIsTheme().equals("0")) {
                theme = bean;
            }
        }
        adapter = new WaterContentAdapter(this);
        adapter.setPreviewCallback(this);
        adapter.setSelectionListener(this);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvContent.setAdapter(adapter);
        // Must run after the adapter is created, since showTab calls adapter.setItems.
        showTab("我的");
    }

    @Override
    protected void initListener() {
        binding.backButton.setOnClickListener(this);
        binding.sureButton.setOnClickListener(this);
        binding.waterShopLayout.setOnClickListener(this);
        binding.bottomView.setOnTabChangedListner(new WaterBottom.TabChangedListner() {
            @Override
            public void onTabSelected(int position, String tabStr) {
                showTab(tabStr);
            }
        });
        // A watermark dropped onto huishouView comes back through onWaterRemoved below.
        binding.editWaterView.setRecycleBin(binding.huishouView, this);
    }

    /**
     * 我的 lists the user's own watermarks after the row that makes a custom text.
     */
    private void showTab(String tab) {
        this.tab = tab;
        // Reads from WaterCache on every call, so the list picks up inserts and deselections made
        // since it was last shown.
        adapter.setItems(WaterCache.getBeansByCategory(tab), tab.equals("我的"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure:
                // saveTo returns null when it fails; otherwise the unedited original and the saved
                // file go together to the comparison screen.
                File saved = binding.editWaterView.saveTo(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                if (saved == null) {
                    ToastUtils.showToast("保存失败");
                } else {
                    CameraImageContrastActivity.launch(originalPicture, saved.getPath());
                }
                break;
            case R.id.water_shop:
                Bundle bundle = new Bundle();
                // With singleChoice, the museum hands back one tapped style and closes; that style
                // arrives in onEvent below.
                bundle.putBoolean("singleChoice", true);
                ActivityStack.startActivity(WatermarkMuseumActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onCustomTextCreated(PreviewTextView textBgImage, WaterBean waterBean) {
        // Renders the text preview to a file for the bean before the bean is stored, then puts it
        // on the photo and reloads the tab so the new bean shows in the list.
        WatermarkUtil.saveViewToFile(textBgImage, waterBean);
        WaterCache.insertBean(waterBean);
        binding.editWaterView.addWater(waterBean);
        showTab(tab);
    }

    @Override
    public void onSelected(WaterBean waterBean) {
        // Remembered so that a later deselect removes this same bean.
        theme = waterBean;
        binding.editWaterView.addWater(waterBean);
    }

    @Override
    public void onDeselected() {
        // Takes off the bean last passed to onSelected or found in initData.
        binding.editWaterView.removeWater(theme);
    }

    /**
     * Dropped on the bin: no longer chosen.
     */
    @Override
    public void onWaterRemoved(WaterBean bean) {
        // Updates the cache for the removed bean, then reloads the tab so the list matches it.
        WaterCache.deselectSameType(bean);
        showTab(tab);
    }

    /**
     * A style chosen in the list ("添加选择水印") or in the museum (its tab's name), or one
     * unchosen ("删除选择水印").
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringWaterBean event) {
        // Any other name, including a museum tab's name, adds the bean.
        if (event.getName().equals("删除选择水印")) {
            binding.editWaterView.removeWater(event.getWaterBean());
        } else {
            binding.editWaterView.addWater(event.getWaterBean());
        }
    }
}
