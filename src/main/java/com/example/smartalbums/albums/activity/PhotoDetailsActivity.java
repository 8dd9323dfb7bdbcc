/*
 * Shows a swipeable view of the pictures passed in the launching bundle, starting at the one whose
 * id matches, with a horizontal strip under it. By default the strip shows thumbnails, and it
 * switches to share targets when tab 3 is chosen. The field currentPath is the shared state. It is
 * set at startup, by pager swipes, by thumbnail clicks and after a removal, and it is read by the
 * edit tabs, the delete confirmation and the share clicks. Tabs 0 and 1 post EventBus requests
 * carrying that path, and tab 2 opens a confirm dialog that deletes the file, updates AlbumCache,
 * announces the deletion and then shrinks the list. initListener uses both adapters, which
 * initView creates only when the bundle holds a non-empty picture list.
 */
package com.example.smartalbums.albums.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.albums.adapter.PhotoDetailsAdapter;
import com.example.smartalbums.albums.adapter.ShareAdapter;
import com.example.smartalbums.albums.bean.CharacterBean;
import com.example.smartalbums.albums.bean.IndexedLabel;
import com.example.smartalbums.albums.bean.LocalFileBean;
import com.example.smartalbums.albums.bean.PictureBean;
import com.example.smartalbums.albums.bean.StringPairBean;
import com.example.smartalbums.albums.bean.TextPairBean;
import com.example.smartalbums.albums.widget.DialogBuilder;
import com.example.smartalbums.albums.widget.titlebar.TextCorner;
import com.example.smartalbums.app.db.AlbumCache;
import com.example.smartalbums.app.base.BaseActivity;
import com.example.smartalbums.app.base.BaseRecyclerAdapter;
import com.example.smartalbums.app.utils.ActivityStack;
import com.example.smartalbums.app.utils.EmptyChecks;
import com.example.smartalbums.app.utils.ToastUtils;
import com.example.smartalbums.databinding.ActivityPhotoDetailsBinding;
import com.example.smartalbums.databinding.PopDeleteHintBinding;
import com.yinglan.alphatabs.OnTabChangedListner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoDetailsActivity extends BaseActivity<ActivityPhotoDetailsBinding> {
    private PhotoDetailsAdapter pictureAdapter;
    private ShareAdapter shareAdapter;
    private List<IndexedLabel> shareItems = new ArrayList<>();
    private List<PictureBean> pictures;
    private String currentPath;
    private long pictureId;
    private DialogBuilder deleteDialog;
    private PopDeleteHintBinding deleteDialogBinding;
    private CharacterBean character;


    /**
     * The list must really be an ArrayList, since it is cast for putParcelableArrayList. With no
     * character, initView titles the screen from the first picture.
     */
    public static void start(long pictureId,long sceneId,List<PictureBean> pictures) {
        Bundle bundle = new Bundle();
        bundle.putLong("id",pictureId);
        bundle.putLong("sceneId",sceneId);
        bundle.putParcelableArrayList("PictureListData", (ArrayList<? extends Parcelable>) pictures);
        ActivityStack.startActivityWithSlide(PhotoDetailsActivity.class, bundle);
    }

    /**
     * Same as the three-argument start, but it also passes the character, whose name then replaces
     * the first picture's title and which is handed to the detail view along with the pictures.
     */
    public static void start(long pictureId,long sceneId,List<PictureBean> pictures, CharacterBean character){
        Bundle bundle = new Bundle();
        bundle.putLong("id",pictureId);
        bundle.putLong("sceneId",sceneId);
        bundle.putParcelableArrayList("PictureListData", (ArrayList<? extends Parcelable>) pictures);
        bundle.putParcelable("characterData",character);
        ActivityStack.startActivityWithSlide(PhotoDetailsActivity.class,bundle);
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.LayoutIds.activity_photo_details;
    }

    @Override
    protected void initView() {
        // With no extras nothing is built, and pictureId and pictures keep their defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            pictureId = bundle.getLong("id");
            pictures = bundle.getParcelableArrayList("PictureListData");
            character = bundle.getParcelable("characterData");
            if (!EmptyChecks.isEmptyList(pictures)){
                // The character's name wins when one was passed; otherwise the title comes from
                // picture 0.
                String title = EmptyChecks.isNull(character)
                        ? pictures.get(0).getTitle() : character.getCharacterName();
                binding.titleBar.setTitle(title);
                TextCorner textCorner = new TextCorner("详情", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.photoDetailView.toggle();
                    }
                });
                textCorner.setTextColor(ResourceIds.ColorIds.textColor_6);
                binding.titleBar.addCorner(textCorner);
                binding.tabsIndicator.setOnTabChangedListner(new OnTabChangedListner() {
                    @Override
                    public void onTabSelected(int position) {
                        // tab 3 shows the share targets, the other tabs the thumbnail strip
                        binding.tab4.setBackgroundResource(position == 3  ? ResourceIds.DrawableIds.round_white_albums : ResourceIds.DrawableIds.round_stroke_white_albums);
                        if (position == 3){
                            binding.recyclerView.setAdapter(shareAdapter);
                        } else {
                            binding.recyclerView.setAdapter(pictureAdapter);
                        }
                        // Cases 0 and 1 post a StringPairBean pairing a screen name with the
                        // current path, case 2 asks before deleting, and case 3 is fully handled
                        // by the adapter switch above.
                        switch (position){
                            case 0: EventBus.getDefault().post(new StringPairBean("BeautifyActivity",currentPath));
                                break;
                            case 1: EventBus.getDefault().post(new StringPairBean("ModifyPictureActivity",currentPath));
                                break;
                            case 2:
                                // The listener is replaced on every tab-2 selection. Because it
                                // reads the field currentPath when clicked, it deletes whatever
                                // picture is current at that moment.
                                deleteDialogBinding.confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteDialog.dismiss();
                                        File file = new File(currentPath);
                                        // If the file is already gone, the dialog just closes and
                                        // the cache and list stay unchanged.
                                        if (file.exists()){
                                            file.delete();
                                            AlbumCache.deletePhotoAndPicPath(currentPath);
                                            TextPairBean textPairBean = new TextPairBean();
                                            textPairBean.setFirstText("删除相片");
                                            textPairBean.setSecondText(currentPath);
                                            // The event is posted before removeCurrentPicture
                                            // because that method overwrites currentPath, so the
                                            // event would otherwise carry the wrong path.
                                            EventBus.getDefault().post(textPairBean);
                                            removeCurrentPicture();
                                        }
                                    }
                                });
                                deleteDialog.show();
                                break;
                        }
                    }
                });
                pictureAdapter = new PhotoDetailsAdapter(PhotoDetailsActivity.this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PhotoDetailsActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.recyclerView.setLayoutManager(linearLayoutManager);
                // The thumbnail adapter is attached first so the strip shows thumbnails until tab
                // 3 is picked.
                binding.recyclerView.setAdapter(pictureAdapter);
                pictureAdapter.setItems(pictures);
                shareAdapter = new ShareAdapter(PhotoDetailsActivity.this);
                // The order of these three entries matters: the share click posts the clicked
                // index, so entry 0, 1 or 2 picks the target.
                shareItems.add(new IndexedLabel(ResourceIds.IconIds.icon_weixin,"微信"));
                shareItems.add(new IndexedLabel(ResourceIds.IconIds.icon_weibo,"微博"));
                shareItems.add(new IndexedLabel(ResourceIds.IconIds.icon_qq,"QQ"));
                shareAdapter.setItems(shareItems);
                binding.photoDetailView.setData(pictures,character);
                // There is no break, so if several pictures share the id the last one wins. If
                // none matches, currentPath stays unset and the pager and strip are not moved.
                for (int i = 0; i < pictures.size(); i++) {
                    if (pictures.get(i).getAllphotoId() == pictureId){
                        binding.photoDetailView.setPhotoViewPager(i);
                        pictureAdapter.selectItem(i);
                        binding.recyclerView.scrollToPosition(i);
                        currentPath = pictures.get(i).getPath();
                    }
                }
                // The dialog is built after the tab listener is registered, which works because
                // that listener only touches deleteDialog and its binding when a tab is actually
                // chosen later.
                deleteDialogBinding = PopDeleteHintBinding.inflate(getLayoutInflater());
                deleteDialogBinding.hint.setText("是否删除该相片?");
                deleteDialogBinding.cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                // Touching outside does not cancel, so only the confirm or cancel button closes
                // the dialog.
                deleteDialog = new DialogBuilder(PhotoDetailsActivity.this,deleteDialogBinding.getRoot(), Gravity.CENTER)
                        .setCanceledOnTouchOutside(false)
                        .apply();
            }
        }
    }

    /**
     * Drops the just-deleted picture from the in-memory list and re-points everything at index 0.
     * For a list of 3 where index 1 was deleted, 2 remain, currentPath becomes the new first path,
     * and the detail view and strip are reloaded with item 0 selected. With a single picture the
     * list is left as is and the activity finishes instead.
     */
    private void removeCurrentPicture(){
        if (!EmptyChecks.isEmptyList(pictures)){
            if (pictures.size() == 1){
                finish();
                ToastUtils.showToast("已删除");
            } else {
                // Matching is by path, not id; only the first match is removed even if several
                // pictures share the path.
                List<PictureBean> removList = new ArrayList<>();
                for (PictureBean p:pictures){
                    if (p.getPath().equals(currentPath)){
                        removList.add(p);
                    }
                }
                if (!EmptyChecks.isEmptyList(removList)){
                    pictures.remove(removList.get(0));
                }
                currentPath = pictures.get(0).getPath();
                binding.photoDetailView.setData(pictures,character);
                pictureAdapter.setItems(pictures);
                pictureAdapter.selectItem(0);
            }
        }
    }

    @Override
    protected void initListener() {
        binding.photoDetailView.setOnClickListener(this);
        // A thumbnail click updates currentPath itself and then moves the pager to the same index.
        pictureAdapter.setClickListener(new BaseRecyclerAdapter.ItemClickListener<PictureBean>() {
            @Override
            public void onItemClick(View v, PictureBean data, int position) {
                currentPath = data.getPath();
                binding.photoDetailView.setPhotoViewPager(position);
            }
        });
        shareAdapter.setClickListener(new BaseRecyclerAdapter.ItemClickListener<IndexedLabel>() {
            @Override
            public void onItemClick(View v, IndexedLabel data, int position) {
                // The clicked share index and the current file travel together in one event.
                LocalFileBean localFileBean = new LocalFileBean(position,new File(currentPath));
                EventBus.getDefault().post(localFileBean);
            }
        });
        binding.photoDetailView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.photoDetailView.showPictureInfo(position);
                currentPath = pictures.get(position).getPath();
                pictureAdapter.selectItem(position);
                binding.recyclerView.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The detail view's clicks arrive here; only the pdm id switches the strip back from share
        // targets to thumbnails.
        if (v.getId() == ResourceIds.ViewIds.pdm){
            binding.recyclerView.setAdapter(pictureAdapter);
        }
    }
}
