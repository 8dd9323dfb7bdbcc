/*
 * Shows a list of Emotion values as RecyclerView rows, each with a thumbnail from
 * EffectThumbnailUtils and a highlighted background on the one selected row. onCreateViewHolder
 * and onBindViewHolder hand off to inflateHolder and bindHolder. A tap on an unselected row moves
 * selectedIndex, asks the RecyclerView to rebind the old and new rows, and then reports the tapped
 * value to the registered listener. The selection is kept only in this adapter and starts at row
 * 0.
 */
package com.elriren.a1986;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elriren.ti.R;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {

    private final List<Emotion> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Index of the highlighted row. Row 0 shows as selected before any tap, and the listener is
     * not called for that starting choice.
     */
    private int selectedIndex = 0;

    private OnFilterSelectedListener listener;

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout root;
        public FrameLayout imgPanel;
        public ImageView thumbImage;
        public TextView thumbName;

        public FilterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public FilterAdapter(Context context, List<Emotion> items){
        this.items = items;
        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public FilterViewHolder inflateHolder(ViewGroup parent, int viewType){
        // Inflates with attachToRoot false because RecyclerView attaches item views itself. The
        // four view lookups run once per holder rather than on every bind.
        View view = inflater.inflate(R.layout.filter_item_layout, parent, false);
        FilterViewHolder holder = new FilterViewHolder(view);
        holder.root = (LinearLayout) view.findViewById(R.id.filter_root);
        holder.imgPanel = (FrameLayout) view.findViewById(R.id.filter_img_panel);
        holder.thumbImage = (ImageView) view.findViewById(R.id.filter_thumb_image);
        holder.thumbName = (TextView) view.findViewById(R.id.filter_thumb_name);

        return holder;
    }

    public void bindHolder(FilterViewHolder holder, final int position){
        final Emotion effect = items.get(position);

        holder.thumbImage.setImageBitmap(com.elriren.a1986.camera.ads.omoshiroilib.util.EffectThumbnailUtils.loadThumbnail(context, effect));
        if(position == selectedIndex){
            holder.imgPanel.setBackgroundResource(R.drawable.effect_item_selected_bg);
        } else {
            // Resource 0 removes the background, so a recycled view that last showed the selected
            // row does not keep its highlight.
            holder.imgPanel.setBackgroundResource(0);
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row that is already selected changes nothing and does not call the
                // listener. Example: with row 0 selected, tapping row 3 sets selectedIndex to 3
                // and rebinds rows 0 and 3, which moves the highlight.
                if(selectedIndex != position){
                    int oldPos = selectedIndex;
                    selectedIndex = position;
                    notifyItemChanged(oldPos);//刷新上一个
                    notifyItemChanged(position);//刷新当前

                    // The listener is optional; with none set, the highlight still moves.
                    if(listener != null){
                        listener.onFilterSelected(items.get(position));
                    }
                }
            }
        });
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FilterViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(Emotion effect);
    }
}
