/*
 * Bottom dialog that lists each ArtAndSootItem constant by name in one row. Tapping a constant
 * applies it to the MakeupRenderer at the seek bar's current progress divided by 100. Releasing
 * the seek bar sets the art strength to its final progress. setRenderer must be called before any
 * tap or release, since both handlers use the renderer without a check.
 */
package com.elriren.a1986.binary.mvvm.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elriren.a1986.binary.mvvm.ui.common.BaseDialogFragment;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.a1986.camera.ads.omoshiroilib.glessential.MakeupRenderer;
import com.elriren.ti.R;

/**
 * The photo editor's filter panel at the bottom: a tapped art filter is laid on the photo at the
 * intensity of the seek bar, which then tunes it.
 */
public class PhotoAdorableFilterDialogFragment extends BaseDialogFragment {
    /**
     * Given from outside through setRenderer; this fragment never creates it.
     */
    private MakeupRenderer renderer;

    public void setRenderer(MakeupRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, styled by DialogStyleBottom.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyleBottom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_photo_adorable_filter, container, false);
        final SeekBar seekBar = view.findViewById(R.id.sb_art);
        LinearLayout filters = view.findViewById(R.id.layout_art);
        // 12 dp of side padding in pixels: at density 2.0 that is 24 px.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (final ArtAndSootItem item : ArtAndSootItem.values()) {
            TextView name = new TextView(inflater.getContext());
            name.setText(item.name());
            name.setGravity(Gravity.CENTER);
            name.setPadding(padding, 0, padding, 0);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the slider at tap time: progress 60 applies the filter at 0.6.
                    renderer.applyArtFilter(item, seekBar.getProgress() / 100f);
                }
            });
            filters.addView(name, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Only the release counts; progress during a drag is ignored, so the renderer gets
                // one update per drag.
                renderer.setArtIntensity(bar.getProgress() / 100f);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, when the dialog window exists. It pins the window to the bottom at full
        // width, with its height fitting the content.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
