/*
 * Shows the cached scenes in a two-column grid and keeps the grid current from events. initData
 * builds the adapter and loads the scenes from the album cache. String events and photo-deletion
 * events reload the list, and scan progress events show or hide the adapter's header and fill it.
 */
package com.example.smartalbums.albums.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.albums.adapter.SceneAdapter;
import com.example.smartalbums.albums.adapter.SpacingDecoration;
import com.example.smartalbums.albums.bean.TextPairBean;
import com.example.smartalbums.albums.bean.ProgressInfo;
import com.example.smartalbums.albums.bean.SceneInfo;
import com.example.smartalbums.app.db.AlbumCache;
import com.example.smartalbums.app.base.BaseFragment;
import com.example.smartalbums.databinding.FragmentSceneAlbumsBinding;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SceneAlbumsFragment extends BaseFragment<FragmentSceneAlbumsBinding> {

    /**
     * Static, so the flag is shared by every instance; initData reads it, and the scan's progress
     * events show the header later.
     */
    public static boolean isSceneMode = false;

    private SceneAdapter adapter;
    /**
     * Replaced on each reload by a fresh cache query, then passed to the adapter.
     */
    private List<SceneInfo> scenes;

    @Override
    protected int getLayoutId() {
        return ResourceIds.layout.fragment_scene_albums;
    }

    @Override
    protected void initData() {
        adapter = new SceneAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.addItemDecoration(new SpacingDecoration());
        binding.recyclerView.setAdapter(adapter);

        scenes = AlbumCache.loadAllScenes();
        adapter.setScenes(scenes);
        adapter.setShowHeader(isSceneMode);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onEvent(String event) {
        if (event.equals("更新场景列表")) {
            reloadScenes();
        }
    }

    private void reloadScenes() {
        scenes = AlbumCache.loadAllScenes();
        adapter.setScenes(scenes);
    }

    /**
     * Delivered on the main thread, so the adapter is only touched from the UI thread. The header
     * hides once the progress reports finished, and its content is set from the latest info either
     * way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressInfo info) {
        adapter.setShowHeader(!info.isFinished());
        adapter.setHeader(info);
    }


    /**
     * Only a pair whose first text is the photo-deletion key reloads the list. Other pairs are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextPairBean info) {
        if (info.getFirstText().equals("删除相片")) {
            reloadScenes();
        }
    }

}
