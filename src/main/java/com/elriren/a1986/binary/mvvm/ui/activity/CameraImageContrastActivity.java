/*
 * Shows the source and the beautified images side by side and opens either one in a full-screen
 * viewer with both paths as its list. Clicking a platform icon shares the beautified file through
 * ShareHelper and stores three share values, which onEvent passes to the view model when a "分享成功"
 * event arrives. The screen also handles results from a pick-image request and from the image
 * selector, sending Umeng's share API every result first. The source file is deleted on finish
 * when the screen was launched with isDelete true, and back goes home instead of closing the
 * screen.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.smartalbums.app.utils.ActivityStack;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elriren.a1986.app.constant.AppConfig;
import com.elriren.a1986.app.util.ShareHelper;
import com.elriren.a1986.binary.mvvm.contract.CameraContract;
import com.elriren.a1986.binary.mvvm.model.entity.camera.ShareRecordBean;
import com.elriren.a1986.binary.mvvm.ui.base64.FileUtils;
import com.elriren.a1986.binary.mvvm.ui.base64.GlideImageSelectorLoader;
import com.elriren.a1986.binary.mvvm.ui.common.BaseActivity;
import com.elriren.a1986.binary.mvvm.ui.widget.photoview.PhotoActivity;
import com.elriren.a1986.binary.mvvm.viewmodel.CameraImageViewModel;
import com.elriren.a1986.binary.mvvm.viewmodel.InjectViewModel;
import com.elriren.ti.R;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.yancy.imageselector.ImageSelectorActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CameraImageContrastActivity extends BaseActivity< CameraImageViewModel > implements CameraContract.CameraImageView
{

    /**
     * Request code that onActivityResult handles by showing the picked image in showImage.
     */
    private static final int REQUEST_PICK_IMAGE = 0;
    private RoundedImageView originalImage, makeupImage;
    private LinearLayout goPictureLayout, goTakeLayout;
    private LinearLayout titleBar;
    private ImageView showImage;
    private ImageView weixinIcon, weixinFriendIcon, sinaIcon, qqIcon, qqZoneIcon, facebookIcon;
    //原图片
    private File originalFile;
    //美妆后的图片
    private File makeupFile;
    //美妆后的图片路径
    private String makeupPicturePath;

    /**
     * Holds the source path at index 0 and the beautified path at index 1, matching the "page"
     * values sent to PhotoActivity; it stays empty unless both paths arrived.
     */
    private ArrayList imagePaths = new ArrayList();
    /**
     * Single-select selector config with the VI color on the toolbar and title, built in initData.
     */
    private ImageConfig imageConfig;
    //是否保留当前原图
    private boolean keepOriginal;

    @Override protected int getLayoutId()
    {
        return R.layout.activity_camera_image_contrast;
    }

    public static void launch(String originalPicture, String makeupPicture)
    {
        Bundle bundle = new Bundle();
        bundle.putString("original_picture", originalPicture);
        bundle.putString("makeup_picture", makeupPicture);
        // false: the original is kept when this screen finishes.
        bundle.putBoolean("isDelete", false);
        ActivityStack.startActivity(CameraImageContrastActivity.class, bundle);
    }

    public static void launchAndDelete(String originalPicture, String makeupPicture)
    {
        Bundle bundle = new Bundle();
        bundle.putString("original_picture", originalPicture);
        bundle.putString("makeup_picture", makeupPicture);
        // true: the original file is deleted when this screen finishes.
        bundle.putBoolean("isDelete", true);
        ActivityStack.startActivity(CameraImageContrastActivity.class, bundle);
    }

    @Override protected void initView()
    {
        titleBar = (LinearLayout) findViewById(R.id.title_bar);
        originalImage = (RoundedImageView) findViewById(R.id.iv_original);
        makeupImage = (RoundedImageView) findViewById(R.id.iv_makeup_share);
        goPictureLayout = (LinearLayout) findViewById(R.id.go_picture);
        goTakeLayout = (LinearLayout) findViewById(R.id.go_take);
        weixinIcon = (ImageView) findViewById(R.id.iv_weixin);
        weixinFriendIcon = (ImageView) findViewById(R.id.iv_weixin_friend);
        sinaIcon = (ImageView) findViewById(R.id.iv_sina);
        qqIcon = (ImageView) findViewById(R.id.iv_qq);
        qqZoneIcon = (ImageView) findViewById(R.id.iv_qq_zone);
        facebookIcon = (ImageView) findViewById(R.id.iv_facebook);
        showImage = (ImageView) findViewById(R.id.iv_image_show);
    }

    @Override protected void initData()
    {
        // The selector saves under this relative folder path.
        imageConfig = new ImageConfig.Builder(new GlideImageSelectorLoader())
                .singleSelect()
                .steepToolBarColor(getResources().getColor(R.color.VI))
                .titleBgColor(getResources().getColor(R.color.VI))
                .filePath("/ImageSelector/Pictures").build();

        // Only an empty-string check is needed for the two paths; the null checks come first, so
        // equals is never called on null.
        statusBarSetting(titleBar);

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            String originalPicture = extras.getString("original_picture");
            makeupPicturePath = extras.getString("makeup_picture");
            //是否保留原图
            keepOriginal = !extras.getBoolean("isDelete", false);
            // If either path is missing or empty, no image is loaded, imagePaths stays empty and
            // both File fields stay null, which is why finish() checks originalFile for null.
            if (originalPicture != null && makeupPicturePath != null && !originalPicture.equals("") && !makeupPicturePath.equals(""))
            {
                Glide.with(this).load(originalPicture).placeholder(R.mipmap.default_load_2).into(originalImage);
                Glide.with(this).load(makeupPicturePath).placeholder(R.mipmap.default_load_2).into(makeupImage);
                makeupFile = new File(makeupPicturePath);
                imagePaths.add(originalPicture);
                imagePaths.add(makeupPicturePath);
                originalFile = new File(originalPicture);
            }
        }
    }

    @Override
    public void finish()
    {
        super.finish();
        // The source file is deleted only after the screen is asked to finish, and
        // FileUtils.notifyFileDeleted is given the deleted file.
        if (!keepOriginal)
        {
            if (originalFile != null && originalFile.exists())
            {
                originalFile.delete();
                FileUtils.notifyFileDeleted(originalFile);
            }
        }
    }

    @Override protected void initListener()
    {
        goPictureLayout.setOnClickListener(this);
        goTakeLayout.setOnClickListener(this);
        weixinIcon.setOnClickListener(this);
        weixinFriendIcon.setOnClickListener(this);
        sinaIcon.setOnClickListener(this);
        qqIcon.setOnClickListener(this);
        qqZoneIcon.setOnClickListener(this);
        facebookIcon.setOnClickListener(this);
        originalImage.setOnClickListener(this);
        makeupImage.setOnClickListener(this);
    }

    @Override protected CameraImageViewModel getViewModel()
    {
        return new InjectViewModel< CameraImageViewModel >().inject(this, CameraImageViewModel.class);
    }

    @Override protected void loadData()
    {

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_original:
                Bundle originalPage = new Bundle();
                // Page 0 opens the viewer on the source image; the makeup thumbnail below uses
                // page 1 with the same list.
                originalPage.putInt("page", 0);
                originalPage.putParcelableArrayList("imgs", imagePaths);
                ActivityStack.startActivity(PhotoActivity.class, originalPage);
                break;
            case R.id.iv_makeup_share:
                Bundle makeupPage = new Bundle();
                makeupPage.putInt("page", 1);
                makeupPage.putParcelableArrayList("imgs", imagePaths);
                ActivityStack.startActivity(PhotoActivity.class, makeupPage);
                break;
            case R.id.iv_weixin:
                // Each platform click shares makeupFile and then stores the site, mode and stage
                // values that onEvent sends once the success event arrives.
                shareToPlatform(this , SHARE_MEDIA.WEIXIN , makeupFile);
                setShareParams(1, 1, 1);
                break;
            case R.id.iv_weixin_friend:
                shareToPlatform(this , SHARE_MEDIA.WEIXIN_CIRCLE , makeupFile);
                setShareParams(1, 2, 1);
                break;
            case R.id.iv_sina:
                shareToPlatform(this , SHARE_MEDIA.SINA , makeupFile);
                setShareParams(3, 2, 1);
                break;
            case R.id.iv_qq:
                shareToPlatform(this , SHARE_MEDIA.QQ , makeupFile);
                setShareParams(2, 1, 1);
                break;
            case R.id.iv_qq_zone:
                shareToPlatform(this , SHARE_MEDIA.QZONE , makeupFile);
                setShareParams(2, 2, 1);
                break;
            case R.id.iv_facebook:
                shareToPlatform(this , SHARE_MEDIA.FACEBOOK , makeupFile);
                setShareParams(5, 2, 1);
                break;
            case R.id.go_picture:
                // Posts a plain string on the default EventBus; this screen does not act on it
                // here.
                EventBus.getDefault().post("选图美颜");
                break;
            case R.id.go_take:
                ActivityStack.notifyBackToHome();
                break;
        }
    }

    private void shareToPlatform(Activity activity , SHARE_MEDIA sharePlatform , File file) {
        ShareHelper.shareImage(activity , sharePlatform , file);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI before the request code is checked, so share callbacks
        // are handled whatever the code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Bundle extras;
        Bitmap bitmap;
        switch (requestCode)
        {
            // Handled only when resultCode is RESULT_OK.
            case REQUEST_PICK_IMAGE:
                if (resultCode == RESULT_OK)
                {
                    Uri uri = data.getData();
                    // Both branches of the try use break to leave the switch, so the extras
                    // fallback runs only when the Uri is null; an IOException is printed and
                    // nothing is shown.
                    if (uri != null)
                    {
                        try
                        {
                            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                            showImage.setImageBitmap(bitmap);
                            break;
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                            break;
                        }
                    }
                    //拿不到Uri时从extras中取图片
                    extras = data.getExtras();
                    if (extras != null)
                    {
                        // The bitmap is read from the "data" extra.
                        Bitmap photo = extras.getParcelable("data");
                        showImage.setImageBitmap(photo);
                    }
                }
                break;
            // Only the first selected path is used; it is sent to PhotoFilterActivity as
            // "photourl", and an empty list does nothing.
            case ImageSelector.IMAGE_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null)
                {
                    // 获取选择器返回的数据
                    List< String > list = data.getStringArrayListExtra(ImageSelectorActivity.EXTRA_RESULT);
                    if (list.size() > 0)
                    {
                        String photourl = list.get(0);
                        Bundle bundle = new Bundle();
                        bundle.putString("photourl", photourl);
                        ActivityStack.startActivityAndFinish(PhotoFilterActivity.class , bundle);
                    }
                }
                break;
        }
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        // Releases the share API object that onActivityResult used.
        UMShareAPI.get(this).release();
    }

    @Override public void onShareRecord(ShareRecordBean shareRecordBean)
    {

    }

    //分享
    private int shareStage;
    private int shareSite;
    private int shareMode;

    public void setShareParams(int site, int mode, int stage)
    {
        this.shareSite = site;
        this.shareMode = mode;
        this.shareStage = stage;
    }

    @Override
    public void onEvent(String event) {
        // The view model is called only for the "分享成功" event, with AppConfig's share type and
        // source around the stored values.
        if (event.equals("分享成功")) {
            viewModel.share(AppConfig.SHARE_TYPE, shareSite, shareMode, shareStage, AppConfig.SHARE_SOURCE);
        }
    }

    @Override public void onBackPressed()
    {
        // super is not called, so the default back handling does not run;
        // ActivityStack.notifyBackToHome is called instead.
        ActivityStack.notifyBackToHome();
    }
}
