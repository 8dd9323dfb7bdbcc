/*
 * Shows photos grouped by year or by place in a two-column grid, chosen by a type argument: 1 for
 * years, 2 for places. initData reads the type, builds the adapter and fills the shared groups
 * list through the matching loader. String events and photo-deletion events run the same loader
 * again and pass the list back to the adapter. Each loader clears groups, then makes one group per
 * cache entry, with a title and up to nine preview paths.
 */
package com.example.smartalbums.albums.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.albums.adapter.SpacingDecoration;
import com.example.smartalbums.albums.adapter.TimePlaceAdapter;
import com.example.smartalbums.albums.bean.PhotoRecord;
import com.example.smartalbums.albums.bean.PlaceBean;
import com.example.smartalbums.albums.bean.TextPairBean;
import com.example.smartalbums.albums.bean.TimeGroup;
import com.example.smartalbums.albums.bean.YearGroup;
import com.example.smartalbums.app.db.AlbumCache;
import com.example.smartalbums.app.base.BaseFragment;
import com.example.smartalbums.databinding.FragmentTimeAndPlaceBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeAndPlaceFragment extends BaseFragment<FragmentTimeAndPlaceBinding> {

    private TimePlaceAdapter adapter;
    /**
     * One list is reused across reloads. The loaders clear and refill it, so the adapter gets the
     * same object each time.
     */
    private List<TimeGroup> groups = new ArrayList<>();
    /**
     * Set from the arguments in initData. A value other than 1 or 2 leaves groups empty.
     */
    private int type;
    private List<String> previews;
    private List<PhotoRecord> photos;

    public static TimeAndPlaceFragment newInstance(int type) {
        TimeAndPlaceFragment fragment = new TimeAndPlaceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.layout.fragment_time_and_place;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Expects creation through newInstance, because the arguments bundle is read with no null
        // check.
        type = bundle.getInt("type");
        adapter = new TimePlaceAdapter(getActivity(), type);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpacingDecoration(2));
        switch (type) {
            case 1:
                loadTimeGroups();
                break;
            case 2:
                loadPlaceGroups();
                break;
        }
        adapter.setItems(groups);
    }

    private void loadPlaceGroups() {
        groups.clear();
        List<PlaceBean> places = AlbumCache.loadAllPlaces();
        for (PlaceBean place : places) {
            TimeGroup group = new TimeGroup();
            previews = new ArrayList<>();
            photos = AlbumCache.queryPhotosByPlace(place.getPlaceId());
            group.setTitle(place.getPlaceName());
            // The place id goes into the time field, and id stays at its default of zero.
            group.setTime(place.getPlaceId());
            String lastPath = "";
            int count = 0;
            // Skips a photo whose path equals the one just before it, so a run of repeated paths
            // counts once. Repeats that are not adjacent count again; for example, paths a, a, b,
            // a give previews a, b, a.
            for (PhotoRecord photo : photos) {
                if (TextUtils.isEmpty(lastPath)) {
                    lastPath = photo.getPath();
                } else if (lastPath.equals(photo.getPath())) {
                    continue;
                } else {
                    lastPath = photo.getPath();
                }
                // Caps the previews at nine. For example, twelve distinct paths keep only the
                // first nine.
                if (count < 9) {
                    previews.add(lastPath);
                }
                count++;
            }
            group.setPhotoNames(previews);
            groups.add(group);
        }
    }

    private void loadTimeGroups() {
        groups.clear();
        List<YearGroup> years = AlbumCache.loadAllYears();
        for (YearGroup year : years) {
            TimeGroup group = new TimeGroup();
            previews = new ArrayList<>();
            photos = AlbumCache.queryPhotosByYear(year.getId());
            // The title is the year text with the year suffix character added.
            group.setTitle(year.getYear() + "年");
            group.setId(year.getId());
            String lastPath = "";
            int count = 0;
            for (PhotoRecord photo : photos) {
                if (TextUtils.isEmpty(lastPath)) {
                    lastPath = photo.getPath();
                } else if (lastPath.equals(photo.getPath())) {
                    continue;
                } else {
                    lastPath = photo.getPath();
                }
                if (count < 9) {
                    previews.add(lastPath);
                }
                count++;
            }
            group.setPhotoNames(previews);
            groups.add(group);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each event reloads the grouping of the tab that shows it.
     */
    @Override
    public void onEvent(String event) {
        if (type == 1 && event.equals("更新时间列表")) {
            loadTimeGroups();
            adapter.setItems(groups);
        } else if (type == 2 && event.equals("更新地点列表")) {
            loadPlaceGroups();
            adapter.setItems(groups);
        }
    }

    /**
     * Uses the same dispatch as initData and runs when a photo deletion may change either
     * grouping.
     */
    private void reload() {
        switch (type) {
            case 1:
                loadTimeGroups();
                break;
            case 2:
                loadPlaceGroups();
                break;
        }
        adapter.setItems(groups);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextPairBean info) {
        if (info.getFirstText().equals("删除相片")) {
            reload();
        }
    }
}
