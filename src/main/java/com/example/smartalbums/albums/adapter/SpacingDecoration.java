/*
 * Adds top spacing to the first few rows of a RecyclerView and leaves the offsets of later rows
 * untouched.
 */
package com.example.smartalbums.albums.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.smartalbums.app.AlbumsAppliction;
import com.example.smartalbums.app.utils.DensityUtils;

/**
 * Desc :给列表前几项加上顶部间隔的 ItemDecoration
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing = -1;//间隔（dp），-1 时为 13
    private int count = -1;//加间隔的项数，-1 时为 2

    public SpacingDecoration(int count) {
        this.count = count;
    }

    public SpacingDecoration(int spacing, int count) {
        this.spacing = spacing;
        this.count = count;
    }

    public SpacingDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With the defaults the first 2 rows get 13dp. For example, new SpacingDecoration(8, 3)
        // gives rows 0, 1 and 2 an 8dp top offset, converted to pixels.
        int count = this.count == -1 ? 2 : this.count;
        for (int index = 0; index < count; index++) {
            // Matching any index below count is the same as checking position < count. A view with
            // no adapter position (-1) is never matched.
            if (parent.getChildAdapterPosition(view) == index) {
                outRect.top = DensityUtils.dpToPxInt(AlbumsAppliction.getAppContext(), spacing == -1 ? 13.0F : spacing);
            }
        }
    }
}
