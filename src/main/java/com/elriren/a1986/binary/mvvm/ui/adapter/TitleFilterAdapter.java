/*
 * Lists the makeup categories and couples two seek bars and the content list to MakeupHandler.
 * select records the chosen position, redraws the icons, hands the category's styles (or none) to
 * ContentFilterAdapter, and moves the first bar to the stored intensity. That intensity comes from
 * intensities for style-less categories and from the chosen style in
 * ContentFilterAdapter.selections otherwise. When a drag on the first bar ends, tune sends the
 * value to the MakeupHandler setter that fits the category and renders. setStyleMappings,
 * setFilterTypes and setSeekBar must run before bindContentAdapter, whose select(0) uses all of
 * them.
 */
package com.elriren.a1986.binary.mvvm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.elriren.a1986.binary.mvvm.model.entity.personal.PhotoFilterTypeBean;
import com.elriren.a1986.binary.mvvm.ui.holder.SparseViewHolder;
import com.elriren.a1986.camera.ads.omoshiroilib.glessential.MakeupRenderer;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;
import com.elriren.makeup.filters.api.MakeupHandler;
import com.elriren.ti.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The makeup categories of the photo editor's popup. The chosen one fills the content list with
 * its styles; the first seek bar tunes it, the second the whole look. The categories without
 * styles (style id -1) are, in their order, the skin, the face and the eyes.
 */
public class TitleFilterAdapter extends RecyclerView.Adapter<SparseViewHolder> {
    /** The intensity of the skin (0), the face (1) and the eyes (2). */
    public static final Map<Integer, Float> intensities = new HashMap<>();

    private final Context context;
    private final MakeupHandler makeupHandler;
    private final MakeupRenderer renderer;
    /**
     * Keyed by each type's part key; it is read only when a category with styles is selected.
     */
    private Map<String, List<GetMakeupStyleNames.StyleMapping>> styleMappings;
    private List<PhotoFilterTypeBean> filterTypes = new ArrayList<>();
    private ContentFilterAdapter contentAdapter;
    private AppCompatSeekBar seekBar;
    /**
     * Index into filterTypes; it starts at 0, the category that bindContentAdapter shows first.
     */
    private int selected;

    public TitleFilterAdapter(Context context, MakeupHandler makeupHandler, MakeupRenderer renderer) {
        this.context = context;
        this.makeupHandler = makeupHandler;
        this.renderer = renderer;
    }

    public void setStyleMappings(Map<String, List<GetMakeupStyleNames.StyleMapping>> styleMappings) {
        this.styleMappings = styleMappings;
    }

    public void setFilterTypes(List<PhotoFilterTypeBean> filterTypes) {
        this.filterTypes = filterTypes;
        notifyDataSetChanged();
    }

    /** The seek bar of the chosen category. */
    public void setSeekBar(AppCompatSeekBar seekBar) {
        this.seekBar = seekBar;
        // Only the end of a drag is handled, so the renderer runs once per drag instead of on
        // every progress step.
        seekBar.setOnSeekBarChangeListener(new StopListener() {
            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                tune(bar.getProgress() / 100f);
            }
        });
    }

    /** The seek bar of the whole look. */
    public void setSecondSeekBar(AppCompatSeekBar seekBar) {
        seekBar.setOnSeekBarChangeListener(new StopListener() {
            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Whole-look intensity, e.g. progress 40 gives 0.4; it changes neither intensities
                // nor the first bar.
                makeupHandler.setIntensity(bar.getProgress() / 100f);
                renderer.applyMakeup(makeupHandler);
            }
        });
    }

    /** Links the content list, whose chosen style sets seekBar, and shows the first category. */
    public void bindContentAdapter(ContentFilterAdapter contentAdapter, AppCompatSeekBar seekBar) {
        this.contentAdapter = contentAdapter;
        // The content adapter sets this bar's progress when a style is tapped, so the bar follows
        // the category shown.
        contentAdapter.setSeekBar(seekBar);
        select(0);
    }

    @Override
    public SparseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SparseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(SparseViewHolder holder, final int position) {
        PhotoFilterTypeBean type = filterTypes.get(position);
        // Only the selected position shows the on icon; select calls notifyDataSetChanged so the
        // old one switches off.
        holder.<ImageView>findView(R.id.iv_icon).setImageResource(
                position == selected ? type.getIconOnRes() : type.getIconOffRes());
        holder.setText(R.id.tv_name, type.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterTypes.size();
    }

    private void select(int position) {
        selected = position;
        notifyDataSetChanged();
        PhotoFilterTypeBean type = filterTypes.get(position);
        // A negative style index marks the skin, the face or the eyes, so the content list is
        // emptied under category -1.
        if (type.getStyleIndex() < 0) {
            contentAdapter.setStyles(-1, Collections.<GetMakeupStyleNames.StyleMapping>emptyList());
            // The value is unboxed from intensities, so that key needs an entry before the
            // category is shown; e.g. a face value of 0.5 puts the bar at 50.
            seekBar.setProgress(Math.round(intensities.get(adjustment(position)) * 100));
            return;
        }
        List<GetMakeupStyleNames.StyleMapping> styles = styleMappings.get(type.getPartKey());
        contentAdapter.setStyles(type.getStyleIndex(), styles);
        // Stays 0 while nothing in this category has been chosen, so the bar then starts at 0; if
        // type names repeat, the last match wins.
        float intensity = 0f;
        for (GetMakeupStyleNames.StyleMapping style : styles) {
            if (style.getTypeName().equals(ContentFilterAdapter.selections.get(type.getStyleIndex()))) {
                intensity = style.getIntensity();
            }
        }
        seekBar.setProgress(Math.round(intensity * 100));
    }

    /** Which of skin (0), face (1) and eyes (2) the style-less category at position is. */
    private int adjustment(int position) {
        int count = 0;
        for (int i = 0; i < position; i++) {
            if (filterTypes.get(i).getStyleIndex() < 0) {
                count++;
            }
        }
        return count;
    }

    private void tune(float intensity) {
        PhotoFilterTypeBean type = filterTypes.get(selected);
        int styleIndex = type.getStyleIndex();
        // Style-less categories pick their setter by adjustment; the skin goes to whichever beauty
        // filter MakeupHandler reports active.
        if (styleIndex < 0) {
            int adjustment = adjustment(selected);
            if (adjustment == 0) {
                if (makeupHandler.isSuperBeauty()) {
                    makeupHandler.getSuperBeautyFilter().setIntensity(intensity);
                } else {
                    makeupHandler.getBeautityFiltere().setIntensity(intensity);
                }
            } else if (adjustment == 1) {
                makeupHandler.setSfaceIntensity(intensity);
            } else {
                makeupHandler.setBeyeIntensity(intensity);
            }
            // Stored so that select can put the bar back when this category is shown again.
            intensities.put(adjustment, intensity);
        } else if (styleIndex == MakeupHandler._FUNDATIONID) {
            makeupHandler.setFundationIntensity(intensity);
        } else {
            makeupHandler.setIntensityById(styleIndex, intensity);
        }
        // Every branch ends here, so the change reaches the photo at once.
        renderer.applyMakeup(makeupHandler);
    }

    /** A seek bar listener that acts when the drag ends. */
    private abstract static class StopListener implements SeekBar.OnSeekBarChangeListener {
        /**
         * Empty defaults, so each subclass only writes onStopTrackingTouch.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
    }
}
