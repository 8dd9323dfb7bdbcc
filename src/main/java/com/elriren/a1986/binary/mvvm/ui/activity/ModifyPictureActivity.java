package com.elriren.a1986.binary.mvvm.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.elriren.a1986.app.bean.StringWaterBean;
import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.app.util.ToastUtils;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.a1986.binding.ModifyPictureActivityBinding;
import com.elriren.ti.R;
import com.example.smartalbums.app.base.BaseActivity;
import com.example.smartalbums.app.utils.ActivityStack;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Puts watermarks on a photo: the chosen ones first, then those picked in the museum view below
 * it; "sure" saves the photo with them and shows it beside the original.
 */
public class ModifyPictureActivity extends BaseActivity<ModifyPictureActivityBinding> {

    /**
     * The photo the watermarks go on; it is also shown as the original beside the saved result.
     */
    private String path;
    private int type;

    /**
     * @param type 2 when the photo is a capture of the beautifier's, which may go once the result
     *             is shown; any other type keeps it (an album photo)
     */
    public static void launch(String path, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putInt("type", type);
        ActivityStack.startActivity(ModifyPictureActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_picture;
    }

    @Override
    protected void initData() {
        // Set before the base class finishes its setup, so that onEvent gets the styles picked in
        // the museum view.
        registerEventBus = true;
        path = getIntent().getStringExtra("path");
        // Without a type, 0 is used, so the photo is kept.
        type = getIntent().getIntExtra("type", 0);
        // The photo is set before any watermark is added, so the chosen watermarks lie on top of
        // it.
        binding.editWaterView.setPhoto(path);
        for (WaterBean bean : WaterCache.getChosenBeans()) {
            binding.editWaterView.addWater(bean);
        }
        // The museum view starts hidden; the add-water button toggles it.
        binding.watermarkMuseumView.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        binding.backImage.setOnClickListener(this);
        binding.sureImage.setOnClickListener(this);
        binding.addWaterLayout.setOnClickListener(this);
        binding.watermarkMuseumView.getCleanView().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure:
                // A null result means the photo was not saved, so nothing is opened and only a
                // toast shows.
                File saved = binding.editWaterView.saveTo(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                if (saved == null) {
                    ToastUtils.showToast("保存失败");
                } else if (type == 2) {
                    CameraImageContrastActivity.launchAndDelete(path, saved.getPath());
                } else {
                    CameraImageContrastActivity.launch(path, saved.getPath());
                }
                break;
            case R.id.addwater:
                binding.watermarkMuseumView.setVisibility(binding.watermarkMuseumView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.clean_all:
                binding.editWaterView.clearWaters();
                break;
        }
    }

    /**
     * A style tapped in the museum view, or a custom text just made there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringWaterBean event) {
        // Every event adds a new watermark; nothing here checks whether the same style is already
        // on the photo.
        binding.editWaterView.addWater(event.getWaterBean());
    }
}
