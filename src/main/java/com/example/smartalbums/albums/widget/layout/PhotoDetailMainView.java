/*
 * Shows a pager of full-size photos under a panel of text about the current photo: when and where
 * it was taken, when it was added, the scene and the camera settings. setData builds one pager
 * page per picture path and fills the panel for the first picture. setPhotoViewPager jumps to a
 * page and refreshes the panel for it. Details come from AlbumCache lookups by the picture's photo
 * id and the record's scene id. toggle() slides the root view and the pager in from above or back
 * up, using four animators that are built once the layout has been measured.
 */
package com.example.smartalbums.albums.widget.layout;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewAdapter;

import com.example.smartalbums.app.db.AlbumCache;
import com.example.smartalbums.app.utils.EmptyChecks;
import com.example.smartalbums.albums.bean.CharacterBean;
import com.example.smartalbums.albums.bean.PictureBean;
import com.example.smartalbums.albums.bean.PhotoRecord;
import com.example.smartalbums.albums.bean.SceneInfo;
import com.example.smartalbums.databinding.PhotoDetailMainViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片详情主页面
 */
public class PhotoDetailMainView extends RelativeLayout {
    /**
     * Inflated with this view as parent, so root, viewPager and the text views are available right
     * after the constructor.
     */
    private PhotoDetailMainViewBinding binding;
    /**
     * The constructor casts the context, so this view can only be created with a FragmentActivity
     * context; any other context throws ClassCastException.
     */
    private FragmentActivity activity;

    /**
     * View显示时动画
     */
    private ObjectAnimator topShowAnimator;
    /**
     * Views隐藏时动画
     */
    private ObjectAnimator topHideAnimator;
    /**
     * View显示时动画
     */
    private ObjectAnimator bottomShowAnimator;
    /**
     * Views隐藏时动画
     */
    private ObjectAnimator bottomHideAnimator;

    private List<PictureBean> pictures;
    private CharacterBean character;

    /**
     * Rebuilt on each non-empty setData call; it holds one entry per picture, in the same order as
     * pictures.
     */
    private List<ImageInfo> imageInfos;

    /**
     * View当前是否是可见的
     */
    private boolean visible = false;

    /**
     * View是否正在展示
     */
    private boolean shown = false;

    /**
     * 动画时长200ms
     */
    private int animDuration = 200;

    public PhotoDetailMainView(Context context) {
        this(context, null);
    }

    public PhotoDetailMainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoDetailMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (FragmentActivity)context;
        // attachToRoot is true, so the inflated hierarchy becomes this view's child.
        binding = PhotoDetailMainViewBinding.inflate(activity.getLayoutInflater(),this,true);

        // Height is read in a posted runnable because it is 0 until the first layout pass.
        binding.root.post(new Runnable() { //初始化隐藏在顶部
            @Override
            public void run() {
                int rootHeight = binding.root.getHeight();
                if(!shown){
                    // Example: rootHeight 801 puts the root at -801 and the pager at -400, because
                    // integer division truncates 801/2.
                    binding.root.setTranslationY(-rootHeight); // 显示完全隐藏于顶部之上
                    binding.viewPager.setTranslationY(-(rootHeight/2)); // 显示一半隐藏于顶部之上
                }
                // The pager travels half the root's distance, so with equal durations it moves at
                // half the speed of the panel.
                topShowAnimator = ObjectAnimator.ofFloat(binding.root, "translationY", -rootHeight, 0);
                topHideAnimator = ObjectAnimator.ofFloat(binding.root, "translationY", 0, -rootHeight);
                bottomShowAnimator = ObjectAnimator.ofFloat(binding.viewPager, "translationY", -(rootHeight/2), 0);
                bottomHideAnimator = ObjectAnimator.ofFloat(binding.viewPager, "translationY", 0, -(rootHeight/2));

                if(topShowAnimator != null && topHideAnimator != null && bottomShowAnimator != null && bottomHideAnimator != null){
                    topShowAnimator.setDuration(animDuration);
                    topHideAnimator.setDuration(animDuration);
                    bottomShowAnimator.setDuration(animDuration);
                    bottomHideAnimator.setDuration(animDuration);
                    // Both animators of a pair get a listener, so the flags are set by whichever
                    // ends; with equal durations they end together.
                    topShowAnimator.addListener(new ShowListener());
                    topHideAnimator.addListener(new HideListener());
                    bottomShowAnimator.addListener(new ShowListener());
                    bottomHideAnimator.addListener(new HideListener());
                }
                // Runs last, after the animators and their listeners exist.
                onInitialized();
            }
        });
    }

    /**
     * Adds to the pager's listener list rather than replacing it, so several listeners can each
     * receive page changes.
     */
    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        binding.viewPager.addOnPageChangeListener(listener);
    }

    private void onInitialized(){

    }

    /**
     * The page index must be a valid index into pictures, because showPictureInfo calls
     * pictures.get on it.
     */
    public void setPhotoViewPager(int currentPosition){
        binding.viewPager.setCurrentItem(currentPosition);
        showPictureInfo(currentPosition);
    }

    public void setData(List<PictureBean> pictures,CharacterBean character){
        this.pictures = pictures;
        this.character = character;
        // A null or empty list returns early and leaves the adapter and panel text as they were.
        if(this.pictures == null || pictures.size() == 0 || binding.root == null){
            return;
        }

        showPictureInfo(0);
        imageInfos = new ArrayList<>();
        // The same path is used for thumbnail and origin, so each page loads the picture file
        // directly.
        for (PictureBean picture : pictures) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(picture.getPath());
            info.setOriginUrl(picture.getPath());
            imageInfos.add(info);
        }
        ImagePreviewAdapter imagePagerAdapter = new ImagePreviewAdapter(activity, imageInfos);
        binding.viewPager.setAdapter(imagePagerAdapter);
    }

    public void showPictureInfo(int currentPosition){
        // Only the first record for the photo id is used. When none is found, the text views keep
        // whatever they showed before.
        List<PhotoRecord> photoRecords = AlbumCache.queryPhotosById(pictures.get(currentPosition).getAllphotoId());
        if(!EmptyChecks.isEmptyList(photoRecords)){
            PhotoRecord photoRecord = photoRecords.get(0);
            String scene = "";
            // The scene lookup key is the record's scene id. Only the first match is
            // used, and scene stays empty when none is found.
            List<SceneInfo> sceneInfos = AlbumCache.querySceneById(photoRecord.getSceneId());
            if(!EmptyChecks.isEmptyList(sceneInfos)){
                scene = sceneInfos.get(0).getName();
            }
            // Date, weekday and time are joined with spaces in that order under a fixed prefix.
            binding.takeInfo.setText("拍摄时间:"+photoRecord.getTakePicDate()+"  "+photoRecord.getTakePicWeek()+" "+photoRecord.getTakePicTime());
            binding.addInfo.setText("加入时间:"+photoRecord.getAddPicDate()+"  "+photoRecord.getAddPicWeek()+" "+photoRecord.getAddPicTime());
            binding.takeAddress.setText("拍摄地址:"+ (TextUtils.isEmpty(photoRecord.getAddress()) ? "无" :photoRecord.getAddress()));
            // Without a character the scene shows alone; with one it is written as scene/name.
            if(EmptyChecks.isNull(character)){
                binding.sceneType.setText("场景:"+scene);
            }else{
                String people = character.getCharacterName();
                binding.sceneType.setText("场景:"+scene+"/"+people);
            }
            binding.takeParam.setText("拍摄参数:"+photoRecord.getTakeParam());
        }
    }

    // 顶部与底部统一切换显示与隐藏
    public void toggle() {
        // A show's end sets both flags true and a hide's end sets both false, so each completed
        // animation makes the next toggle do the opposite.
        if (!visible && !shown) {
            showAnimation();
        } else {
            hideAnimation();
        }
    }

    private class ShowListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Flags change only on end, so a toggle during the slide still sees the old state, and
            // the isStarted guards ignore the repeat.
            visible = true;
            shown = true;
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    private class HideListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            visible = false;
            shown = false;
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    // Show the views with animation
    private void showAnimation() {
        // The animators are null until the posted setup runs, so a toggle before the first layout
        // does nothing.
        if (topShowAnimator != null && !topShowAnimator.isStarted()) {
            topShowAnimator.start();
        }
        if (bottomShowAnimator != null && !bottomShowAnimator.isStarted()) {
            bottomShowAnimator.start();
        }
    }

    // Hide the views with animation
    private void hideAnimation() {
        if (topHideAnimator != null && !topHideAnimator.isStarted()) {
            topHideAnimator.start();
        }
        if (bottomHideAnimator != null && !bottomHideAnimator.isStarted()) {
            bottomHideAnimator.start();
        }
    }

}
