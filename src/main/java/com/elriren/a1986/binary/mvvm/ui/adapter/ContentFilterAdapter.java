/*
 * Shows the styles of whichever makeup category TitleFilterAdapter last passed to setStyles, and
 * applies a tapped style to the photo. Binding marks the row whose type name equals the selections
 * entry for the current category. choose swaps that category's filter in MakeupHandler, renders
 * through MakeupRenderer, records the choice and redraws every row so the mark moves. selections
 * is shared: TitleFilterAdapter reads it to put the seek bar back at the chosen style's intensity
 * when a category is shown again.
 */
package com.elriren.a1986.binary.mvvm.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.elriren.a1986.binary.mvvm.ui.holder.SparseViewHolder;
import com.elriren.a1986.camera.ads.omoshiroilib.glessential.MakeupRenderer;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;
import com.elriren.makeup.filters.api.MakeupHandler;
import com.elriren.ti.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The styles of one makeup category in the photo editor's popup. A tapped style replaces the
 * category's makeup on the photo and sets the category's seek bar to its intensity.
 */
public class ContentFilterAdapter extends RecyclerView.Adapter<SparseViewHolder> {
    /** The chosen style (type name) of each category (style id), while the popup is open. */
    public static final Map<Integer, String> selections = new HashMap<>();

    private final Context context;
    private final MakeupHandler makeupHandler;
    private final MakeupRenderer renderer;
    private List<GetMakeupStyleNames.StyleMapping> styles = new ArrayList<>();
    /**
     * The category id that choose passes to MakeupHandler; -1 comes with an empty list, so no row
     * can be tapped then.
     */
    private int styleId = -1;
    /**
     * May stay null; choose then only skips the progress update.
     */
    private SeekBar seekBar;

    public ContentFilterAdapter(Context context, MakeupHandler makeupHandler, MakeupRenderer renderer) {
        this.context = context;
        this.makeupHandler = makeupHandler;
        this.renderer = renderer;
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    /** Shows the styles of the category styleId (none for -1). */
    public void setStyles(int styleId, List<GetMakeupStyleNames.StyleMapping> styles) {
        this.styleId = styleId;
        this.styles = styles;
        notifyDataSetChanged();
    }

    @Override
    public SparseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SparseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(SparseViewHolder holder, int position) {
        final GetMakeupStyleNames.StyleMapping style = styles.get(position);
        holder.<ImageView>findView(R.id.iv_icon).setImageBitmap(style.getCoverImg());
        holder.setText(R.id.tv_name, style.getStyleName());
        // With no entry for this category, get returns null, equals gives false and no row is
        // marked.
        boolean chosen = style.getTypeName().equals(selections.get(styleId));
        // Background 0 clears it, because a recycled row may still carry the mark of another
        // style.
        holder.itemView.setBackgroundResource(chosen ? R.drawable.effect_item_selected_bg : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(style);
            }
        });
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }

    private void choose(GetMakeupStyleNames.StyleMapping style) {
        // The category's old style is removed before the new one is made, so only one style of the
        // category stays layered; the foundation also needs rmFundation.
        makeupHandler.rmMakeupFilter(styleId);
        if (styleId == MakeupHandler._FUNDATIONID) {
            makeupHandler.rmFundation();
        }
        makeupHandler.makeSpecifyFilter(styleId, style.getTypeName());
        makeupHandler.setIntensityById(styleId, style.getIntensity());
        renderer.applyMakeup(makeupHandler);
        selections.put(styleId, style.getTypeName());
        if (seekBar != null) {
            // Intensity is a fraction: 0.65 becomes progress 65.
            seekBar.setProgress(Math.round(style.getIntensity() * 100));
        }
        // The whole list redraws so the previously chosen row loses its mark.
        notifyDataSetChanged();
    }
}
