/*
 * Drives the theme cover flow. bindCoverFlow attaches the adapter, the decoration and the
 * selection listener, and the other setters supply the renderer, the seek bar and the theme list.
 * A tap only scrolls a theme; the makeup changes in onItemSelected, which reads seekBar and
 * renderer, so both must be bound before the flow reports a selection. Each selection drops every
 * per-category filter and the foundation, builds the theme, sets the whole-look intensity from the
 * seek bar and renders once.
 */
package com.elriren.a1986.binary.mvvm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elriren.a1986.binary.mvvm.ui.holder.SparseViewHolder;
import com.elriren.a1986.binary.mvvm.ui.widget.flowview.CoverFlowDecoration;
import com.elriren.a1986.binary.mvvm.ui.widget.flowview.CoverFlowLayoutManger;
import com.elriren.a1986.binary.mvvm.ui.widget.flowview.RecyclerCoverFlow;
import com.elriren.a1986.camera.ads.omoshiroilib.glessential.MakeupRenderer;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;
import com.elriren.makeup.filters.api.MakeupHandler;
import com.elriren.ti.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The makeup themes of the photo editor as a cover flow: the theme that settles in the middle is
 * laid on the photo, at the intensity of the bound seek bar. A tapped theme scrolls to the middle.
 */
public class CoverFlowFilterBinder extends RecyclerView.Adapter<SparseViewHolder>
        implements CoverFlowLayoutManger.OnSelected {
    private final Context context;
    private final MakeupHandler makeupHandler;
    /**
     * Null until bindCoverFlow; the row click listeners scroll through it.
     */
    private RecyclerCoverFlow coverFlow;
    private MakeupRenderer renderer;
    private AppCompatSeekBar seekBar;
    private List<GetMakeupStyleNames.StyleMapping> themes = new ArrayList<>();

    public CoverFlowFilterBinder(Context context, MakeupHandler makeupHandler) {
        this.context = context;
        this.makeupHandler = makeupHandler;
    }

    public void bindCoverFlow(RecyclerCoverFlow coverFlow) {
        this.coverFlow = coverFlow;
        coverFlow.setAdapter(this);
        coverFlow.addItemDecoration(new CoverFlowDecoration());
        coverFlow.setOnItemSelectedListener(this);
    }

    public void bindRenderer(MakeupRenderer renderer) {
        this.renderer = renderer;
    }

    public void setStyleMappings(List<GetMakeupStyleNames.StyleMapping> themes) {
        this.themes = themes;
        notifyDataSetChanged();
    }

    /** The seek bar whose progress (of 100) is a chosen theme's intensity. */
    public void bindSeekBar(AppCompatSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onItemSelected(int position) {
        // Without this clearing, styles chosen in the category popup would stay layered under the
        // new theme.
        makeupHandler.rmMakeupFilters();
        makeupHandler.rmFundation();
        makeupHandler.makeTheme(themes.get(position).getTypeName());
        // Dividing by 100f keeps the fraction: progress 80 gives 0.8, where integer division would
        // give 0.
        makeupHandler.setIntensity(seekBar.getProgress() / 100f);
        renderer.applyMakeup(makeupHandler);
    }

    @Override
    public SparseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SparseViewHolder holder = new SparseViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_photo_filter, parent, false));
        // Set once when the row is created, because binding never changes the text colour and
        // reused rows keep it.
        holder.<TextView>findView(R.id.tv_name).setTextColor(Color.WHITE);
        return holder;
    }

    @Override
    public void onBindViewHolder(SparseViewHolder holder, final int position) {
        GetMakeupStyleNames.StyleMapping theme = themes.get(position);
        holder.<ImageView>findView(R.id.iv_icon).setImageBitmap(theme.getCoverImg());
        holder.setText(R.id.tv_name, theme.getStyleName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls rather than applying the theme; the makeup changes only through
                // onItemSelected.
                coverFlow.scrollToItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }
}
