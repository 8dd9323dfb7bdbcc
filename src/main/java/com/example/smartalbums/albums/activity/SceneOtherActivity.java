/*
 * Shows one scene, one year or one place as a vertical list of photo groups. A static start method
 * puts an entry type and an id into the launch extras. initData reads them once, looks up the page
 * title, builds AlbumDetail groups from AlbumCache queries into albumGroups, and hands that list
 * to the adapter. Scene and year entries make one group per album that has matching photos, tagged
 * with its joined province-city pairs. The place entry makes one group per returned place, tagged
 * with joined month-day keys. onEvent later removes pictures by path from the same list and drops
 * any group that becomes empty.
 */
package com.example.smartalbums.albums.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.example.smartalbums.albums.adapter.SceneOtherAdapter;
import com.example.smartalbums.albums.bean.AlbumBean;
import com.example.smartalbums.albums.bean.AlbumDetail;
import com.example.smartalbums.albums.bean.PhotoRecord;
import com.example.smartalbums.albums.bean.PictureBean;
import com.example.smartalbums.albums.bean.PlaceBean;
import com.example.smartalbums.albums.bean.SceneInfo;
import com.example.smartalbums.albums.bean.TextPairBean;
import com.example.smartalbums.albums.bean.YearGroup;
import com.example.smartalbums.app.db.AlbumCache;
import com.example.smartalbums.app.base.BaseActivity;
import com.example.smartalbums.app.utils.ActivityStack;
import com.example.smartalbums.app.utils.DateFormatter;
import com.example.smartalbums.app.utils.EmptyChecks;
import com.example.smartalbums.databinding.ActivitySceneOtherBinding;
import com.example.smartalbums.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 场景或者其他分类下的相册页
 */
public class SceneOtherActivity extends BaseActivity<ActivitySceneOtherBinding> {
    /**
     * Stays at its default when the entry's lookup returns nothing. It is copied into every
     * PictureBean built afterwards, so each picture carries whatever title was resolved before the
     * loops started.
     */
    private String title = "其它";
    private int type;//1 代表 场景入口； 2 代表时间入口  3 代表 地点入口
    private SceneOtherAdapter adapter;
    /**
     * Only the id that matches type is read from the extras; the other two keep 0.
     */
    private long sceneId;
    private long yearId;
    private long placeId;
    /**
     * Filled once by initData and passed to the adapter as this same list; onEvent later removes
     * pictures and groups from it in place.
     */
    private List<AlbumDetail> albumGroups = new ArrayList<>();

    /**
     * pictures, currentPicture, keySet and joinedKeys are scratch state shared by all three
     * branches. Each group gets fresh instances, and after initData they still point at the last
     * group built.
     */
    private List<PictureBean> pictures;
    private PictureBean currentPicture;
    private Set<String> keySet;
    private StringBuffer joinedKeys;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_other;
    }

    @Override
    protected void initData() {
        useBinding = true;
        registerEventBus = true;
        // Without extras nothing below runs: no adapter, no layout manager and no groups are set
        // up.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //获取前页入口类型
            type = bundle.getInt("type");
            // The adapter also receives type, and the same value picks the branch below. Each
            // branch reads the id key written by the matching static start method.
            adapter = new SceneOtherAdapter(this,type);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter);
            // A type other than 1, 2 or 3 builds no groups, so the adapter is given an empty list.
            switch (type) {
                case 1://场景进入
                    sceneId = bundle.getLong("sceneId");
                    // Only the first SceneInfo is used for the title. With none, the title bar is
                    // not set here and title keeps its default.
                    List<SceneInfo> sceneInfos = AlbumCache.querySceneById(sceneId);
                    if (!EmptyChecks.isEmptyList(sceneInfos)) {
                        title = sceneInfos.get(0).getName();
                        binding.titleBar.setTitle(title);
                    }
                    // Every album is a candidate group. Albums with no photos in this scene are
                    // skipped, so group order follows loadAllPicTimes with the empty albums
                    // removed.
                    List<AlbumBean> albumBeans = AlbumCache.loadAllPicTimes();
                    for (AlbumBean albumBean : albumBeans) {
                        AlbumDetail albumGroup = new AlbumDetail();
                        List<PhotoRecord> photoByScene = AlbumCache.queryPhotosByRange(sceneId, albumBean.getAlbumId());
                        if (EmptyChecks.isEmptyList(photoByScene)) {
                            //该相册下没有照片则不要
                            continue;
                        }
                        albumGroup.setTitle(albumBean.getAlbumName());

                        keySet = new HashSet<>();
                        joinedKeys = new StringBuffer();
                        pictures = new ArrayList<>();
                        // Only back-to-back equal paths are dropped, so the same path further
                        // apart is kept twice. A record with an empty path leaves lastPath empty, so
                        // the next record is never treated as a duplicate.
                        String lastPath = "";
                        // The first record is always kept because lastPath starts empty, so a
                        // non-empty photo list always yields at least one picture.
                        for (PhotoRecord p : photoByScene) {
                            if (TextUtils.isEmpty(lastPath)) {
                                lastPath = p.getPath();
                            } else {
                                if (lastPath.equals(p.getPath())) {
                                    continue;
                                } else {
                                    lastPath = p.getPath();
                                }
                            }
                            currentPicture = new PictureBean();
                            currentPicture.setAllphotoId(p.getPhotoId());
                            currentPicture.setPath(p.getPath());
                            currentPicture.setSceneId(sceneId);
                            currentPicture.setTitle(title);
                            pictures.add(currentPicture);
                            albumGroup.setPictures(pictures);
                            // Province and city are joined with no separator, and only when both
                            // are non-empty. For example, a photo from province "P" and city "C"
                            // adds the key "PC"; a second photo from there adds nothing, because
                            // the set already holds it.
                            if (!TextUtils.isEmpty(p.getProvinceName()) && !TextUtils.isEmpty(p.getCityName())) {
                                keySet.add(p.getProvinceName() + p.getCityName());
                            }
                        }
                        // HashSet iteration order is unspecified, so joined places can come out in
                        // any order, each with a trailing semicolon: keys PC and QD give "PC;QD;"
                        // or "QD;PC;". With no keys the string stays empty and the place becomes
                        // the fixed unknown-address text.
                        for (Iterator i = keySet.iterator(); i.hasNext(); ) {
                            joinedKeys.append(i.next() + ";");
                        }
                        //abc;dfg;edf;这样的格式
                        albumGroup.setPlace(TextUtils.isEmpty(joinedKeys.toString()) ? "未知地址" : joinedKeys.toString());

                        // Only albums that produced at least one picture reach this add.
                        albumGroups.add(albumGroup);
                    }
                    break;
                case 2://时间进入
                    yearId = bundle.getLong("yearId");
                    List<YearGroup> yearGroups = AlbumCache.queryYearById(yearId);
                    if (!EmptyChecks.isEmptyList(yearGroups)) {
                        // The year value gets the "年" suffix for the title. With no match, the
                        // title keeps its default.
                        title = yearGroups.get(0).getYear() + "年";
                        binding.titleBar.setTitle(title);
                    }
                    //所有相册
                    List<AlbumBean> allAlbumBeans = AlbumCache.loadAllPicTimes();
                    for (AlbumBean albumBean : allAlbumBeans) {
                        AlbumDetail albumGroup = new AlbumDetail();
                        //选中年份的某相册的所有照片
                        List<PhotoRecord> photoWithTime = AlbumCache.queryPhotosByYearAndAlbum(yearId, albumBean.getAlbumId());
                        if (EmptyChecks.isEmptyList(photoWithTime)) {
                            //该相册下没有照片则不要
                            continue;
                        }
                        albumGroup.setTitle(albumBean.getAlbumName());

                        keySet = new HashSet<>();
                        joinedKeys = new StringBuffer();
                        pictures = new ArrayList<>();

                        String lastPath = "";
                        for (PhotoRecord p : photoWithTime) {
                            if (TextUtils.isEmpty(lastPath)) {
                                lastPath = p.getPath();
                            } else {
                                if (lastPath.equals(p.getPath())) {
                                    continue;
                                } else {
                                    lastPath = p.getPath();
                                }
                            }
                            currentPicture = new PictureBean();
                            currentPicture.setAllphotoId(p.getPhotoId());
                            currentPicture.setPath(p.getPath());
                            currentPicture.setSceneId(sceneId);
                            currentPicture.setTitle(title);
                            pictures.add(currentPicture);
                            albumGroup.setPictures(pictures);
                            if (!TextUtils.isEmpty(p.getProvinceName()) && !TextUtils.isEmpty(p.getCityName())) {
                                keySet.add(p.getProvinceName() + p.getCityName());
                            }
                        }
                        for (Iterator i = keySet.iterator(); i.hasNext(); ) {
                            joinedKeys.append(i.next() + ";");
                        }
                        //abc;dfg;edf;这样的格式
                        albumGroup.setPlace(TextUtils.isEmpty(joinedKeys.toString()) ? "未知地址" : joinedKeys.toString());
                        albumGroups.add(albumGroup);
                    }
                    break;
                case 3:
                    // Groups here are keyed by place rather than by album, and the place view's
                    // title comes from the first PlaceBean only.
                    placeId = bundle.getLong("placeId");
                    List<PlaceBean> placeBeans = AlbumCache.queryPlaceById(placeId);
                    if (!EmptyChecks.isEmptyList(placeBeans)) {
                        title = placeBeans.get(0).getPlaceName();
                        binding.titleBar.setTitle(title);
                    }
                    // One group, for the place of placeId.
                    for (PlaceBean p : placeBeans) {
                        AlbumDetail albumGroup = new AlbumDetail();
                        // If placeBeans is empty this loop never runs and the page shows no
                        // groups.
                        List<PhotoRecord> photoByPlace = AlbumCache.queryPhotosByPlace(p.getPlaceId());
                        if (EmptyChecks.isEmptyList(photoByPlace)) {
                            //该相册下没有照片则不要
                            continue;
                        }
                        // The place name goes into the group's description; no title is set on
                        // these groups.
                        albumGroup.setDescription(p.getPlaceName());
                        keySet = new HashSet<>();
                        joinedKeys = new StringBuffer();
                        pictures = new ArrayList<>();
                        String lastPath = "";
                        for (PhotoRecord photoRecord : photoByPlace) {
                            if (TextUtils.isEmpty(lastPath)) {
                                lastPath = photoRecord.getPath();
                            } else {
                                if (lastPath.equals(photoRecord.getPath())) {
                                    continue;
                                } else {
                                    lastPath = photoRecord.getPath();
                                }
                            }
                            currentPicture = new PictureBean();
                            currentPicture.setAllphotoId(photoRecord.getPhotoId());
                            currentPicture.setPath(photoRecord.getPath());
                            currentPicture.setSceneId(sceneId);
                            currentPicture.setTitle(title);
                            pictures.add(currentPicture);
                            albumGroup.setPictures(pictures);
                            // The key is the formatted month and day of takePicStamp. "未知时间" appears
                            // only if every formatted key is empty.
                            keySet.add(DateFormatter.formatMonthDay(photoRecord.getTakePicStamp()));
                        }

                        // Photos taken on the same day share one key, so three photos over two
                        // days give two entries, joined in HashSet order.
                        for (Iterator i = keySet.iterator(); i.hasNext(); ) {
                            joinedKeys.append(i.next() + ";");
                        }
                        //abc;dfg;edf;这样的格式
                        albumGroup.setDate(TextUtils.isEmpty(joinedKeys.toString()) ? "未知时间" : joinedKeys.toString());
                        albumGroups.add(albumGroup);
                    }
                    break;
            }
            // The adapter gets albumGroups itself, the same list that onEvent edits later.
            adapter.setItems(albumGroups);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * startScene should pass type 1, startYear 2 and startPlace 3. initData reads the id key that
     * matches type, and Bundle.getLong returns 0 for a key that was never put.
     */
    public static void startScene(long sceneId,int type) {
        Bundle bundle = new Bundle();
        bundle.putLong("sceneId", sceneId);
        bundle.putInt("type",type);
        ActivityStack.startActivityWithSlide(SceneOtherActivity.class, bundle);
    }

    public static void startYear(long yearId,int type) {
        Bundle bundle = new Bundle();
        bundle.putLong("yearId", yearId);
        bundle.putInt("type",type);
        ActivityStack.startActivityWithSlide(SceneOtherActivity.class, bundle);
    }

    public static void startPlace(long placeId, int type) {
        Bundle bundle = new Bundle();
        bundle.putLong("placeId", placeId);
        bundle.putInt("type",type);
        ActivityStack.startActivityWithSlide(SceneOtherActivity.class, bundle);
    }

    /**
     * Delivered on the main thread, so the list edits and the adapter refresh run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextPairBean event) {
        // getFirstText and PictureBean.getPath turn null into "", so these equals calls never
        // throw on a null field.
        if (event.getFirstText().equals("删除相片")) {
            //删除选中的数据
            for (Iterator<AlbumDetail> groupIterator = albumGroups.iterator(); groupIterator.hasNext(); ) {
                AlbumDetail group = groupIterator.next();
                List<PictureBean> pictures = group.getPictures();
                // Every picture whose path matches is removed, across all groups. A path kept
                // twice by the adjacent-only dedupe is therefore removed both times.
                for (Iterator<PictureBean> pictureIterator = pictures.iterator(); pictureIterator.hasNext(); ) {
                    PictureBean p = pictureIterator.next();
                    if (p.getPath().equals(event.getSecondText())) {
                        pictureIterator.remove();
                        group.setPictures(pictures);
                        // When a group's last picture goes, the group itself is removed. Its inner
                        // loop then ends, because the list is empty.
                        if (EmptyChecks.isEmptyList(group.getPictures())) {
                            //当前该相册下已经没有图片，该相册删除掉
                            groupIterator.remove();
                        }
                        // The adapter is refreshed after each removal, not once at the end, so a
                        // path found three times calls setItems three times.
                        adapter.setItems(albumGroups);
                    }
                }
            }

        }
    }
}
