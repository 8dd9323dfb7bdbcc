/*
 * Runs a photo beautify screen that renders the image at the passed path through a MakeupRenderer
 * with the settings held by a MakeupHandler. Each bottom-panel callback changes the handler or the
 * renderer's art filter, then either re-applies the handler with applyMakeup or only asks for a
 * redraw with requestRender. A style map, the art filters and single makeup filters clear one
 * another before one of them is applied. The "sure" and "addwater" buttons get the rendered image
 * as a Uri from requestPick and open the next screen with its path. When launched with the delete
 * flag, the source file is deleted once this screen finishes.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.example.smartalbums.app.base.BaseActivity;
import com.example.smartalbums.app.utils.ActivityStack;
import com.elriren.a1986.binding.BeautifyViewBinding;
import com.elriren.a1986.binary.mvvm.ui.base64.ImageThumbnailUtils;
import com.elriren.a1986.binary.mvvm.ui.widget.animation.AnimationLayout;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.BottomListener;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.a1986.camera.ads.omoshiroilib.glessential.MakeupRenderer;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;
import com.elriren.makeup.filters.api.MakeupHandler;
import com.elriren.ti.R;

import java.io.File;

public class BeautifyActivity extends BaseActivity< BeautifyViewBinding >
{
    //结束时是否删除传入的图片
    private boolean deleteOnFinish;

    /**
     * Opens this screen for the image at path with deleteOnFinish left false, so the file is kept.
     */
    public static void launch(String path)
    {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        ActivityStack.startActivity(BeautifyActivity.class, bundle);
    }

    /**
     * Same bundle as launch plus isDelete=true, started through
     * ActivityStack.startActivityAndFinish rather than startActivity.
     */
    public static void launchAndDelete(String path)
    {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putBoolean("isDelete" , true);
        ActivityStack.startActivityAndFinish(BeautifyActivity.class, bundle);
    }

    @Override protected int getLayoutId()
    {
        return R.layout.activity_beautify_view;
    }

    /**
     * Image path from the launch bundle; it is the source that loadPhoto renders and the file that
     * finish() may delete.
     */
    private String path;
    private MakeupRenderer makeupRenderer;
    private MakeupHandler makeupHandler;

    @Override protected void initView()
    {
        // Without extras nothing below runs, so makeupRenderer and makeupHandler stay null, and
        // any listener or button that uses them would throw.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding.bottomView.otherLayout();
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            path = extras.getString("path");
            deleteOnFinish = extras.getBoolean("isDelete", false);
            //这里初始化渲染并显示图片
            makeupRenderer = new MakeupRenderer(this);
            makeupRenderer.bindSurfaceView(binding.photoView);
            makeupRenderer.loadPhoto(path);
            makeupHandler = new MakeupHandler(this);
            makeupRenderer.applyMakeup(makeupHandler);
            // The skin slider starts at the intensity of whichever beauty filter isSuperBeauty
            // selects, the same branch skinSlideIntensity writes to, so the panel shows the values
            // the handler already has.
            binding.bottomView.setSkinAndFaceAndEyeIntensity(makeupHandler.isSuperBeauty() ? makeupHandler.getSuperBeautyFilter().getInputIntensity() : makeupHandler.getBeautityFiltere().getInputIntensity(), makeupHandler.getSfaceIntensity(), makeupHandler.getBeyeIntensity());
        }
    }

    @Override protected void initData()
    {
        binding.showImage.setOnClickListener(this);
        binding.addWaterPanel.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.sureButton.setOnClickListener(this);

        // Swaps the arrow icon as the panel animates: down when the in animation starts, up when
        // the out animation starts.
        binding.animBeautyLayout.setOnAnimatorStatusManagerListener(new AnimationLayout.AnimatorStatusManagerListener() {
            @Override public void inStart()
            {
                Glide.with(BeautifyActivity.this).load(R.mipmap.down).into(binding.showImage);
            }

            @Override public void inEnd()
            {

            }

            @Override public void outStart()
            {
                Glide.with(BeautifyActivity.this).load(R.mipmap.up).into(binding.showImage);
            }

            @Override public void outEnd()
            {

            }
        });

        binding.bottomView.setOnBottomListener(new BottomListener() {

            @Override
            public void onCheckedChanged(int state) {

            }

            @Override
            public void backHome() {

            }

            @Override
            public void takepicture() {

            }

            @Override
            public void artAndSootClick(ArtAndSootItem artItem, float intensity) {
                // All makeup filters are removed before the art filter is applied, so the art
                // filter is not layered over earlier makeup.
                makeupHandler.rmMakeupFilters();
                makeupRenderer.applyArtFilter(artItem , intensity);
            }

            @Override
            public void artAndSootSlide(ArtAndSootItem artItem, float intensity)
            {
                // Only the intensity changes and the handler is not re-applied, so the art filter
                // chosen in artAndSootClick stays in place.
                makeupRenderer.setArtIntensity(intensity);
            }

            @Override
            public void mapClean() {
                // Clears the art filter and all makeup filters; only a redraw is requested because
                // the handler is not re-applied.
                resetMakeup();
                makeupRenderer.requestRender();
            }

            @Override
            public void mapClick(GetMakeupStyleNames.StyleMapping bean) {
                // Everything is cleared first so the style map is built on an empty handler;
                // makeDynamicBase gets the bean's type name together with the _MAP and _MAPID
                // constants.
                resetMakeup();
                makeupHandler.makeDynamicBase(bean.getTypeName(), MakeupHandler._MAP, MakeupHandler._MAPID);
                makeupRenderer.applyMakeup(makeupHandler);
                makeupRenderer.requestRender();
            }

            @Override
            public void mapSlide(GetMakeupStyleNames.StyleMapping bean, float intensity)
            {

            }

            @Override public void skinSlideIntensity(float intensity)
            {
                // Writes to the same beauty filter that initView read for the starting value, then
                // re-applies the whole handler so the change shows.
                if (makeupHandler.isSuperBeauty())
                {
                    makeupHandler.getSuperBeautyFilter().setIntensity(intensity);
                }
                else
                {
                    makeupHandler.getBeautityFiltere().setIntensity(intensity);
                }
                makeupRenderer.applyMakeup(makeupHandler);
            }

            @Override
            public void faceSlideIntensity(float intensity)
            {
                makeupHandler.setSfaceIntensity(intensity);
                makeupRenderer.applyMakeup(makeupHandler);
            }

            @Override
            public void eyeSlideIntensity(float intensity)
            {
                makeupHandler.setBeyeIntensity(intensity);
                makeupRenderer.applyMakeup(makeupHandler);
            }

            @Override
            public void cleanMakeUpFilter(int index) {
                // Changing a single filter drops any style map and art filter first; the other
                // single filters set through the panel stay.
                clearMapFilter();
                //清除滤镜
                makeupHandler.rmMakeupFilter(index);
                //index为9时去掉粉底效果
                if (index == MakeupHandler._FUNDATIONID) {
                    makeupHandler.rmFundation();
                }
                makeupRenderer.requestRender();
            }

            //化妆点击点击监听
            @Override
            public void clickMakeUpFilter(int index, GetMakeupStyleNames.StyleMapping bean) {
                clearMapFilter();
                // The filter at this index is removed before makeSpecifyFilter builds the new one,
                // and its intensity starts at the bean's own value rather than the slider's.
                makeupHandler.rmMakeupFilter(index);
                //index为9时先去掉粉底效果
                if (index == MakeupHandler._FUNDATIONID) {
                    makeupHandler.rmFundation();
                }
                makeupHandler.makeSpecifyFilter(index, bean.getTypeName());
                makeupHandler.setIntensityById(index, bean.getIntensity());
                makeupRenderer.applyMakeup(makeupHandler);
            }

            @Override
            public void slideMakeUpFilter(int index, GetMakeupStyleNames.StyleMapping bean, float intensity)
            {
                //设置当前的的强度
                if (index == MakeupHandler._FUNDATIONID) {
                    // The foundation index has its own intensity setter; every other index goes
                    // through setIntensityById.
                    makeupHandler.setFundationIntensity(intensity);
                } else {
                    makeupHandler.setIntensityById(index, intensity);
                }
                makeupRenderer.applyMakeup(makeupHandler);
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Starts the panel animation; the listener in initData swaps the arrow icon when the
            // animation starts.
            case R.id.show:
                binding.animBeautyLayout.start();
                break;
            case R.id.addwater:

                // requestPick delivers the rendered image as a Uri in a callback; its file path is
                // what ModifyPictureActivity gets.
                makeupRenderer.requestPick(new MakeupRenderer.PickCallback() {
                    @Override public void onImagePicked(Uri uri)
                    {
                        // With the delete flag set, the source file is removed as soon as the
                        // rendered image arrives, not only in finish(); the exists check in
                        // finish() then skips the second delete.
                        if(deleteOnFinish)
                        {
                            File file = new File(path);
                            if(file.exists())
                            {
                                file.delete();
                            }
                        }
                        ModifyPictureActivity.launch(ImageThumbnailUtils.getPathFromUri(BeautifyActivity.this, uri), 2);
                    }
                });
                break;
            case R.id.back:
                finish();
                break;
            case R.id.sure:
                // The contrast screen is opened with launch, not launchAndDelete, so that screen
                // does not delete the source image.
                makeupRenderer.requestPick(new MakeupRenderer.PickCallback() {
                    @Override public void onImagePicked(Uri uri)
                    {
                        CameraImageContrastActivity.launch(path, ImageThumbnailUtils.getPathFromUri(BeautifyActivity.this, uri));
                    }
                });
                break;
        }
    }

    @Override protected void onResume()
    {
        super.onResume();
    }

    @Override protected void onPause()
    {
        super.onPause();
    }

    @Override
    public void finish() {
        // deleteOnFinish can only be true when the extras were read, and path was set from that
        // same bundle before it.
        super.finish();
        if(deleteOnFinish)
        {
            File file = new File(path);
            if(file.exists())
            {
                file.delete();
            }
        }
    }


    //恢复到初始
    private void resetMakeup() {
        makeupRenderer.setArtFilter(ArtAndSootItem.NONE);
        makeupHandler.rmMakeupFilters();
    }


    /**
     * Removes only the style map and the art filter; the single makeup filters stay in the
     * handler.
     */
    private void clearMapFilter() {
        makeupHandler.rmMap();
        makeupRenderer.setArtFilter(ArtAndSootItem.NONE);
    }

}
