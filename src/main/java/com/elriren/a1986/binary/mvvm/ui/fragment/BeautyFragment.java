/*
 * Builds the beauty panel on PanelFragment's pages. The first tab has three styles that drive
 * skin, face and eye strength. One tab follows for each makeup part, built from three parallel
 * arrays. Picks and slider moves on a tab become BottomListener calls, and each makeup tab passes
 * its own part id. The clear-all text sends a clean call for every id. Strengths set before the
 * view exists wait in intensities and are copied into the beauty styles when onCreateView builds
 * them.
 */
package com.elriren.a1986.binary.mvvm.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.BottomListener;
import com.elriren.a1986.binding.BeautyFragmentBinding;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;
import com.elriren.makeup.filters.api.MakeupHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The beauty panel (page 1 of OtherView): skin smoothing, face slimming and big eyes on its first
 * tab, then a tab per makeup part; "一键清除" takes every makeup part off.
 */
public class BeautyFragment extends PanelFragment {
    /**
     * The three arrays are read by the same index, so entry i of each must name the same makeup
     * part; the loop below runs over MAKEUP_IDS' length.
     */
    private static final String[] MAKEUP_TITLES = {"粉底", "腮红", "唇彩", "眉毛", "睫毛", "眼线", "双眼皮", "眼影", "美瞳"};
    private static final String[] MAKEUP_KEYS = {MakeupHandler._FUNDATION, MakeupHandler._BLUSH, MakeupHandler._LIPS,
            MakeupHandler._BROW, MakeupHandler._LASH, MakeupHandler._LINE, MakeupHandler._DEYE, MakeupHandler._SHADOW,
            MakeupHandler._PUPIL};
    private static final int[] MAKEUP_IDS = {MakeupHandler._FUNDATIONID, MakeupHandler._BLUSHID, MakeupHandler._LIPSID,
            MakeupHandler._BROWID, MakeupHandler._LASHID, MakeupHandler._LINEID, MakeupHandler._DEYEID,
            MakeupHandler._SHADOWID, MakeupHandler._PUPILID};

    /** Skin, face and eye strengths, kept until the panel's view exists. */
    private final float[] intensities = new float[3];
    /**
     * Beauty styles in skin, face, eye order; null until onCreateView runs, which
     * setSkinAndFaceAndEyeIntensity checks before writing into them.
     */
    private List<GetMakeupStyleNames.StyleMapping> beauty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BeautyFragmentBinding binding = BeautyFragmentBinding.inflate(inflater, container, false);
        GetMakeupStyleNames names = new GetMakeupStyleNames(getContext());
        // The styles start at the stored strengths, so a value set earlier shows on the slider
        // when its item is picked.
        beauty = Arrays.asList(style(names, "磨皮", intensities[0]), style(names, "瘦脸", intensities[1]),
                style(names, "大眼", intensities[2]));
        List<Page> pages = new ArrayList<>();
        pages.add(new Page("美颜", names, beauty) {
            @Override
            protected void pick(BottomListener listener, int position, GetMakeupStyleNames.StyleMapping item) {
                // Position 0 ("无") slides every beauty style to 0, which both zeroes its stored
                // strength and tells the listener; other positions only show the slider, whose
                // moves arrive through slide.
                if (position == 0) {
                    for (GetMakeupStyleNames.StyleMapping style : beauty) {
                        slide(listener, style, 0f);
                    }
                }
            }

            @Override
            protected void slide(BottomListener listener, GetMakeupStyleNames.StyleMapping item, float intensity) {
                item.setIntensity(intensity);
                // The item's place in beauty picks the call: 0 is skin, 1 is face, and any other
                // index is eye.
                int which = beauty.indexOf(item);
                if (which == 0) {
                    listener.skinSlideIntensity(intensity);
                } else if (which == 1) {
                    listener.faceSlideIntensity(intensity);
                } else {
                    listener.eyeSlideIntensity(intensity);
                }
            }
        });
        Map<String, List<GetMakeupStyleNames.StyleMapping>> styles = names.getStyleMappings();
        for (int i = 0; i < MAKEUP_IDS.length; i++) {
            // Copied into a final local so each anonymous page keeps its own part id.
            final int id = MAKEUP_IDS[i];
            // The style list for each key goes to Page's addAll, so every key must be present in
            // the map.
            pages.add(new Page(MAKEUP_TITLES[i], names, styles.get(MAKEUP_KEYS[i])) {
                @Override
                protected void pick(BottomListener listener, int position, GetMakeupStyleNames.StyleMapping item) {
                    if (position == 0) {
                        // "无" removes only this part's makeup; any other item applies it, with its
                        // strength sent on later slides.
                        listener.cleanMakeUpFilter(id);
                    } else {
                        listener.clickMakeUpFilter(id, item);
                    }
                }

                @Override
                protected void slide(BottomListener listener, GetMakeupStyleNames.StyleMapping item, float intensity) {
                    listener.slideMakeUpFilter(id, item, intensity);
                }
            });
        }
        binding.allCleanText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens before a listener is set; the slider row is left as it is.
                if (bottomListener != null) {
                    for (int id : MAKEUP_IDS) {
                        bottomListener.cleanMakeUpFilter(id);
                    }
                }
            }
        });
        showPages(binding.layoutSb, binding.seekBar, binding.tabLayout, binding.viewPager, pages);
        return binding.getRoot();
    }

    /** The strengths the picture starts with; the slider shows them when their item is picked. */
    public void setSkinAndFaceAndEyeIntensity(float skin, float face, float eye) {
        // Before onCreateView these values wait here; afterwards they are also written straight
        // into the beauty styles. The listener is not told in either case.
        intensities[0] = skin;
        intensities[1] = face;
        intensities[2] = eye;
        if (beauty != null) {
            for (int i = 0; i < 3; i++) {
                beauty.get(i).setIntensity(intensities[i]);
            }
        }
    }
}
