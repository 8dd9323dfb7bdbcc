/*
 * Walks the photo makeup editor in one test. It writes a 40x30 PNG and starts the editor with its
 * path under "photourl". It then picks a blush style in the right-hand popup, checks the shared
 * selections and the part strength, and dismisses the popup. Next it picks an art filter in the
 * left-hand panel. Finally it saves, drawing the renderer by hand, which must start the
 * before/after screen with the original and a made-up file. The click helper binds a fresh holder
 * for a position, so list items can be clicked without layout.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.elriren.a1986.binary.mvvm.ui.adapter.ContentFilterAdapter;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.a1986.camera.ads.omoshiroilib.glessential.MakeupRenderer;
import com.elriren.makeup.filters.api.MakeupHandler;
import com.elriren.ti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo makeup editor, from the picked photo to the before/after screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoFilterActivityTest {

    @Test
    public void laysAStyleFromThePopupAndSavesToTheBeforeAfterScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoFilterActivity activity = Robolectric.buildActivity(PhotoFilterActivity.class,
                new Intent(context, PhotoFilterActivity.class).putExtra("photourl", photo.getPath())).setup().get();
        // Work posted during creation must finish before the cover flow is read.
        shadowOf(getMainLooper()).idle();
        RecyclerView coverFlow = activity.findViewById(R.id.rcf);
        assertEquals(1, coverFlow.getAdapter().getItemCount());

        // The right-hand popup: the blush category (4th) and its first style.
        activity.findViewById(R.id.iv_more_filter_right).performClick();
        // The popup is found as the latest one the application's shadow recorded.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView titles = popup.getContentView().findViewById(R.id.rv_title);
        RecyclerView contents = popup.getContentView().findViewById(R.id.rv_content);
        assertEquals(12, titles.getAdapter().getItemCount());
        // Position 3 is the fourth of the 12 categories, the blush.
        click(titles, 3);
        assertEquals(1, contents.getAdapter().getItemCount());
        click(contents, 0);
        assertEquals("peach", ContentFilterAdapter.selections.get(MakeupHandler._BLUSHID));
        SeekBar partBar = popup.getContentView().findViewById(R.id.mSeek_1);
        // Picking the style must set the part strength to 60.
        assertEquals(60, partBar.getProgress());
        popup.dismiss();
        // The selections map is static and must be emptied when the popup closes.
        assertTrue(ContentFilterAdapter.selections.isEmpty());

        // The left-hand panel: an art filter over the photo.
        activity.findViewById(R.id.iv_more_filter_left).performClick();
        shadowOf(getMainLooper()).idle();
        Fragment panel = activity.getSupportFragmentManager().findFragmentByTag("photoshow");
        LinearLayout filters = panel.getView().findViewById(R.id.layout_art);
        assertEquals(ArtAndSootItem.values().length, filters.getChildCount());
        // The panel holds one child per ArtAndSootItem in enum order, so the ordinal picks VIVID.
        filters.getChildAt(ArtAndSootItem.VIVID.ordinal()).performClick();

        // Save: the renderer draws a frame (its view would) and the picture goes on.
        activity.findViewById(R.id.iv_save).performClick();
        MakeupRenderer renderer = ReflectionHelpers.getField(activity, "photoRenderer");
        renderer.onSurfaceCreated(null, null);
        // Null GL objects and a 100x100 surface are enough to drive one frame.
        renderer.onSurfaceChanged(null, 100, 100);
        renderer.onDrawFrame(null);
        // The save must finish its posted work before the next screen is read.
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraImageContrastActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(photo.getPath(), next.getStringExtra("original_picture"));
        assertTrue(new File(next.getStringExtra("makeup_picture")).isFile());
        // The default true makes the assertion fail unless isDelete is explicitly false.
        assertFalse(next.getBooleanExtra("isDelete", true));
    }

    private static void click(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is made and bound for the position directly rather than taken from the list's
        // laid-out children. Clicking its item view then reaches the adapter's handler for that
        // position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }
}
