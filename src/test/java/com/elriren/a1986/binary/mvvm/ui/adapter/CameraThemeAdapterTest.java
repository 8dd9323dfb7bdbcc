/*
 * Builds a CameraThemeAdapter on a RecyclerCoverFlow and records the calls it makes on a
 * CameraView, a java.lang.reflect.Proxy that logs each method name with its first argument and
 * returns null. Setup gives the adapter its handler, camera and seek bar, then data, then the
 * cover flow, and idles the looper so the settled item is applied. With theme data the seek bar
 * must sit at 50 and setFilterChain receive the MakeupHandler; with the flag set, the item at
 * position 1 must set ArtAndSootItem.VIVID.
 */
package com.elriren.a1986.binary.mvvm.ui.adapter;

import android.app.Activity;
import android.widget.SeekBar;

import com.elriren.a1986.binary.mvvm.ui.widget.flowview.RecyclerCoverFlow;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.a1986.camera.view.CameraView;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;
import com.elriren.makeup.filters.api.MakeupHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The camera's theme list: a cover flow whose settled item is laid as a theme or a camera filter. */
@RunWith(RobolectricTestRunner.class)
public class CameraThemeAdapterTest {

    @Test
    public void laysTheSettledThemeAndPicksTheCameraFilterByPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<GetMakeupStyleNames.StyleMapping> themes = new GetMakeupStyleNames(activity).getStyleMappings().get("theme");
        MakeupHandler handler = new MakeupHandler(activity);
        final List<Object[]> calls = new ArrayList<>();
        CameraView camera = (CameraView) Proxy.newProxyInstance(CameraView.class.getClassLoader(),
                new Class<?>[]{CameraView.class}, (proxy, method, args) -> {
                    // Methods with no arguments are logged with null; returning null suits void or
                    // object returns only, since a primitive return type would throw.
                    calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
                    return null;
                });
        SeekBar seekBar = new SeekBar(activity);
        RecyclerCoverFlow coverFlow = new RecyclerCoverFlow(activity);
        activity.setContentView(coverFlow);

        CameraThemeAdapter adapter = new CameraThemeAdapter(activity);
        adapter.setMakeupHandler(handler);
        adapter.setCameraController(camera);
        adapter.setSeekBar(seekBar);
        adapter.setData(themes, false);
        adapter.setCoverFlow(coverFlow);
        shadowOf(getMainLooper()).idle();
        assertEquals(50, seekBar.getProgress());
        // size() - 2 reads the second-to-last call, so setFilterChain is expected just before one
        // final call that is not checked.
        Object[] last = calls.get(calls.size() - 2);
        assertEquals("setFilterChain", last[0]);
        assertSame(handler, last[1]);

        // Three copies of the first theme give three positions; with true the item is laid as a
        // camera filter chosen by position, not by its data.
        adapter.setData(Arrays.asList(themes.get(0), themes.get(0), themes.get(0)), true);
        // Scrolling through the cover flow's own layout manager makes the item at position 1 the
        // settled one.
        coverFlow.getCoverFlowLayout().scrollToPosition(1);
        shadowOf(getMainLooper()).idle();
        last = calls.get(calls.size() - 1);
        assertEquals("setEffectFilter", last[0]);
        assertEquals(ArtAndSootItem.VIVID, last[1]);
    }
}
