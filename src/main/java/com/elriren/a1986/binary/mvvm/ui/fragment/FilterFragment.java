/*
 * Builds the filter panel's two tabs on PanelFragment. On the art tab, an item's list position
 * picks an ArtAndSootItem constant; the map tab lists the makeup material's _MAP styles. Each tab
 * turns picks and slider moves into BottomListener calls.
 */
package com.elriren.a1986.binary.mvvm.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.BottomListener;
import com.elriren.a1986.binding.FilterFragmentBinding;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;
import com.elriren.makeup.filters.api.MakeupHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter panel (page 0 of OtherView): the art filters, "无" being ArtAndSootItem.NONE, and the
 * face maps of the makeup material.
 */
public class FilterFragment extends PanelFragment {
    /** Names of the art filters after NONE, in ArtAndSootItem's order. */
    private static final String[] ART_NAMES = {"美肤", "鲜艳", "清新"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FilterFragmentBinding binding = FilterFragmentBinding.inflate(inflater, container, false);
        GetMakeupStyleNames names = new GetMakeupStyleNames(getContext());
        List<GetMakeupStyleNames.StyleMapping> arts = new ArrayList<>();
        for (String name : ART_NAMES) {
            // Each art filter starts at full strength, so its slider opens at progress 100.
            arts.add(style(names, name, 1f));
        }
        List<Page> pages = new ArrayList<>();
        pages.add(new Page("滤镜", names, arts) {
            @Override
            protected void pick(BottomListener listener, int position, GetMakeupStyleNames.StyleMapping item) {
                // Position indexes values() directly: position 0, the "无" item, gives values()[0],
                // and art name i (from 0) gives values()[i + 1]. The item's stored strength is
                // sent with it.
                listener.artAndSootClick(ArtAndSootItem.values()[position], item.getIntensity());
            }

            @Override
            protected void slide(BottomListener listener, GetMakeupStyleNames.StyleMapping item, float intensity) {
                // indexOf plus one maps back to the constant that pick used: "鲜艳" is index 1 in
                // arts, so it sends values()[2].
                listener.artAndSootSlide(ArtAndSootItem.values()[arts.indexOf(item) + 1], intensity);
            }
        });
        pages.add(new Page("贴图", names, names.getStyleMappings().get(MakeupHandler._MAP)) {
            @Override
            protected void pick(BottomListener listener, int position, GetMakeupStyleNames.StyleMapping item) {
                // Position 0 clears the map; any other position applies the tapped map.
                if (position == 0) {
                    listener.mapClean();
                } else {
                    listener.mapClick(item);
                }
            }

            @Override
            protected void slide(BottomListener listener, GetMakeupStyleNames.StyleMapping item, float intensity) {
                listener.mapSlide(item, intensity);
            }
        });
        showPages(binding.layoutSb, binding.seekBar, binding.tabLayout, binding.viewPager, pages);
        return binding.getRoot();
    }
}
