/*
 * Drives BeautifyActivity on a small PNG written to the cache dir. pick and slide stand in for
 * taps and drags on the bottom panels' lists and sliders, and the results are read from the
 * activity's private MakeupHandler by reflection. The save tests click first, then draw a frame by
 * hand, and only then look for the screen that was started.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;

import com.elriren.a1986.binary.mvvm.ui.fragment.BeautyFragment;
import com.elriren.a1986.binary.mvvm.ui.fragment.FilterFragment;
import com.elriren.gpuimage.FilterChain;
import com.elriren.makeup.filters.MakeUpFilterBase;
import com.elriren.makeup.filters.api.MakeupHandler;
import com.elriren.ti.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The photo beautifier on Robolectric's GLES, which draws nothing: a frame is drawn by hand where the GL thread would. */
@RunWith(RobolectricTestRunner.class)
public class BeautifyActivityTest {
    private String photo;
    private BeautifyActivity beautify;

    @Before
    public void openThePhoto() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        photo = file.getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeautifyActivity.class).putExtra("path", photo);
        // setup() takes the activity through create, start and resume, so the panels' fragments
        // exist for panel().
        beautify = Robolectric.buildActivity(BeautifyActivity.class, intent).setup().get();
    }

    private <T extends Fragment> T panel(Class<T> type) {
        for (Fragment fragment : beautify.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    /** A tap on a row of a panel's page, as the page's list would pass it on. */
    static void pick(Fragment panel, int page, int position) {
        ViewPager pages = panel.getView().findViewById(R.id.vp);
        // instantiateItem returns the page's view, which is expected to be a RecyclerView; the
        // cast fails otherwise.
        RecyclerView list = (RecyclerView) pages.getAdapter().instantiateItem(pages, page);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The click on this bound row's itemView is taken as a tap on that position.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, position);
        row.itemView.performClick();
    }

    /** The panel's slider dragged to the given strength. */
    private static void slide(Fragment panel, float strength) {
        // The panel itself is the slider's listener, and onProgressChanged is called with fromUser
        // true, bypassing the SeekBar. Strength becomes progress out of 100: 0.6f rounds to 60,
        // which the handler reports back as 0.6.
        SeekBar slider = panel.getView().findViewById(R.id.sb);
        ((SeekBar.OnSeekBarChangeListener) panel).onProgressChanged(slider, Math.round(strength * 100), true);
    }

    private static boolean wears(MakeupHandler handler, int part) {
        // filterList is private to the handler and is read by reflection. A part counts as worn
        // when any layer in it is a MakeUpFilterBase of that makeup type.
        List<FilterChain> layers = ReflectionHelpers.getField(handler, "filterList");
        for (FilterChain layer : layers) {
            if (layer instanceof MakeUpFilterBase && ((MakeUpFilterBase) layer).getMakeupType() == part) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theBottomPanelSetsTheBeautyAndTheMakeup() {
        MakeupHandler handler = ReflectionHelpers.getField(beautify, "makeupHandler");
        BeautyFragment beauty = panel(BeautyFragment.class);
        // Row 2 of page 0 ties the slider to the Sface intensity and row 3 ties it to the Beye
        // one, so each slide lands on the part picked just before it.
        pick(beauty, 0, 2);
        slide(beauty, 0.6f);
        assertEquals(0.6f, handler.getSfaceIntensity(), 1e-6);
        pick(beauty, 0, 3);
        slide(beauty, 0.4f);
        assertEquals(0.4f, handler.getBeyeIntensity(), 1e-6);

        pick(beauty, 3, 1);
        assertTrue(wears(handler, MakeupHandler._LIPSID));
        // A row of the filter panel takes the lips layer away again.
        pick(panel(FilterFragment.class), 0, 2);
        assertFalse(wears(handler, MakeupHandler._LIPSID));
    }

    private void drawAFrame() {
        // mRenderer is GLSurfaceView's private renderer. Calling create, then a 100 by 200 size,
        // then one draw runs on the test thread what the GL thread would run.
        GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(beautify.findViewById(R.id.photo), "mRenderer");
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 100, 200);
        renderer.onDrawFrame(null);
        // Work the renderer posted to the main thread, such as starting the next screen, runs only
        // when the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savingShowsTheBeautifiedPhotoBesideTheOriginal() {
        beautify.findViewById(R.id.sure).performClick();
        drawAFrame();
        Intent contrast = shadowOf(beautify).getNextStartedActivity();
        assertEquals(CameraImageContrastActivity.class.getName(), contrast.getComponent().getClassName());
        assertEquals(photo, contrast.getStringExtra("original_picture"));
        assertTrue(new File(contrast.getStringExtra("makeup_picture")).isFile());
    }

    @Test
    public void addingAWatermarkTakesTheBeautifiedPhotoToTheWatermarkEditor() {
        beautify.findViewById(R.id.addwater).performClick();
        drawAFrame();
        Intent modify = shadowOf(beautify).getNextStartedActivity();
        assertEquals(ModifyPictureActivity.class.getName(), modify.getComponent().getClassName());
    }
}
