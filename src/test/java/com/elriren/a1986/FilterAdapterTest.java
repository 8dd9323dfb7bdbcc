/*
 * Checks under Robolectric that FilterAdapter shows the thumbnail of the effect at a position and
 * reports a click on a row only when the click changes the selection.
 */
package com.elriren.a1986;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FilterAdapterTest {

    @Test
    public void showsEachEffectsThumbnailAndTellsOnlyANewSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterAdapter adapter = new FilterAdapter(activity, Arrays.asList(Emotion.values()));
        final List<Emotion> picked = new ArrayList<>();
        adapter.setOnFilterSelectedListener(picked::add);
        FilterAdapter.FilterViewHolder holder = adapter.inflateHolder(new FrameLayout(activity), 0);

        // Position 2 of Emotion.values() is SAD, the effect the listener is expected to receive.
        adapter.bindHolder(holder, 2);
        // SAD's thumbnail, a grey circle, from its file.
        assertEquals(Color.rgb(0x9E, 0x9E, 0x9E), ((BitmapDrawable) holder.thumbImage.getDrawable()).getBitmap().getPixel(60, 60));
        holder.root.performClick();
        // The second click on the row that is already selected adds nothing, so picked holds SAD
        // once.
        holder.root.performClick();

        assertEquals(Arrays.asList(Emotion.SAD), picked);
    }
}
