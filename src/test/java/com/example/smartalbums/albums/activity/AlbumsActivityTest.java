/*
 * Tests of the albums home over AlbumsFixture data: the three tab headers switch the pager, each
 * tab's list lives in a pager fragment found by its tag, the scenes tab shows scan progress, and
 * tiles open album screens through AlbumsFixture.next. setUp builds a fresh fixture in a temporary
 * folder and tearDown ends every screen it started, so each test begins from the same three
 * photos.
 */
package com.example.smartalbums.albums.activity;

import static com.example.smartalbums.albums.activity.AlbumsFixture.idle;
import static com.example.smartalbums.albums.activity.AlbumsFixture.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elriren.ti.R;
import com.example.smartalbums.albums.bean.ProgressInfo;
import com.example.smartalbums.app.db.AlbumCache;
import com.example.smartalbums.app.db.AlbumCacheTest;
import com.example.smartalbums.app.service.AlbumsInitializationServiceTest;
import com.example.smartalbums.gen.DaoSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The albums home and its three tabs, on the store that the photo scan fills. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AlbumsFixture albums;
    private AlbumsActivity home;
    private ViewPager pager;

    @Before
    public void setUp() throws IOException {
        albums = new AlbumsFixture(folder.getRoot());
    }

    @After
    public void tearDown() {
        albums.close();
    }

    private void openHome() {
        // Started through the fixture so tearDown can end it.
        home = albums.start(AlbumsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AlbumsActivity.class));
        pager = home.findViewById(R.id.vp);
    }

    /** The list of the given tab, shown. */
    private RecyclerView tab(int position) {
        // The three header ids map to positions 0, 1 and 2; idling after the click lets the pager
        // attach that page before its fragment is looked up.
        home.findViewById(new int[]{R.id.atv_1, R.id.atv_2, R.id.atv_3}[position]).performClick();
        idle();
        return list(position);
    }

    private RecyclerView list(int position) {
        // The tag FragmentPagerAdapter gives its pages, built from the pager id and position;
        // getView would be null for a page not created yet.
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position);
        return page.getView().findViewById(R.id.rv);
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) row(list, position).itemView.findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void homeHasTheThreeTabsAndItsCornerGoesBackAndOpensTheStoreOnce() {
        // Taken before two opens; assertSame shows that opening the home again keeps the same
        // store session.
        DaoSession store = AlbumCache.getDaoSession();
        openHome();
        openHome();
        assertSame(store, AlbumCache.getDaoSession());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("时间", pager.getAdapter().getPageTitle(1));
        home.findViewById(R.id.atv_3).performClick();
        // Header 3 selects page 2 and header 1 page 0.
        assertEquals(2, pager.getCurrentItem());
        home.findViewById(R.id.atv_1).performClick();
        assertEquals(0, pager.getCurrentItem());

        TextView corner = home.findViewById(R.id.corner_text);
        assertEquals("相机主页", corner.getText().toString());
        ((View) corner.getParent().getParent()).performClick();
        assertTrue(home.isFinishing());
    }

    /** The progress text that the scenes tab shows at each progress event of the scan, null for none. */
    public static class ProgressHeader {
        final List<String> texts = new ArrayList<>();
        /**
         * Must be set before the header is registered, since every event reads row 0 of this list.
         */
        RecyclerView scenes;

        @Subscribe
        public void onEvent(ProgressInfo info) {
            TextView progress = row(scenes, 0).itemView.findViewById(R.id.tv_progress);
            // null when row 0 has no progress view at that event.
            texts.add(progress == null ? null : progress.getText().toString());
        }
    }

    @Test
    public void scenesTabShowsTheProgressWhileTheScanRunsAndTheScenesAndOpensOne() throws IOException {
        // Fills the media store from the temporary folder before the home opens, so the scan below
        // has photos to process.
        AlbumsInitializationServiceTest.mediaStore(RuntimeEnvironment.getApplication(), folder.getRoot());
        openHome();
        ProgressHeader header = new ProgressHeader();
        RecyclerView scenes = tab(0);
        header.scenes = scenes;
        EventBus.getDefault().register(header);
        // The scan posts its progress while it runs; the header is unregistered straight after so
        // later posts are not recorded.
        AlbumsInitializationServiceTest.scan(RuntimeEnvironment.getApplication());
        EventBus.getDefault().unregister(header);
        // Four events: 0/3 twice, then 1/3, and at the last one row 0 no longer has a progress
        // view.
        assertEquals("[0/3, 0/3, 1/3, null]", header.texts.toString());
        assertEquals(4, scenes.getAdapter().getItemCount());
        assertEquals("海边", text(scenes, 0));

        // Row 1 opens the scene 山, read from the started screen's title.
        row(scenes, 1).itemView.performClick();
        SceneOtherActivity album = (SceneOtherActivity) albums.next(home);
        assertEquals("山", ((TextView) album.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void timeAndPlaceTabsShowTilesOfUpToNinePreviewsAndOpenTheirAlbums() throws IOException {
        // Nine more 2020 photos in 杭州市, giving that place ten photos in all with hill1.
        for (int i = 0; i < 9; i++) {
            albums.photo("hz" + i + ".jpg", albums.hill, albums.jan2, albums.year2020, albums.hangzhou,
                    "浙江省", "杭州市", AlbumCacheTest.JAN_2_2020, "2020年01月02日", "星期四");
        }
        openHome();
        RecyclerView years = tab(1);
        assertEquals("2019年", text(years, 0));
        assertEquals("2020年", text(years, 1));
        RecyclerView previews = row(years, 0).itemView.findViewById(R.id.rv);
        // Idle again so the inner preview list binds its items.
        idle();
        // The 2019 tile holds sea1 and sea2, so two previews.
        assertEquals(2, previews.getAdapter().getItemCount());
        row(years, 0).itemView.findViewById(R.id.item_view).performClick();
        assertEquals("2019年", ((TextView) albums.next(home).findViewById(R.id.title)).getText().toString());

        RecyclerView places = tab(2);
        assertEquals("广东省.深圳市", text(places, 0));
        assertEquals("浙江省.杭州市", text(places, 1));
        previews = row(places, 1).itemView.findViewById(R.id.rv);
        idle();
        // Ten photos in 杭州市 but nine previews, the tile's cap.
        assertEquals(9, previews.getAdapter().getItemCount());
        row(places, 1).itemView.findViewById(R.id.item_view).performClick();
        assertEquals("浙江省.杭州市", ((TextView) albums.next(home).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void eachTabKeepsItsOwnContentAcrossSwitchesAndRefreshes() {
        openHome();
        assertEquals("海边", text(tab(0), 0));
        assertEquals("广东省.深圳市", text(tab(2), 0));
        RecyclerView years = tab(1);
        // The two refresh events go out while the time tab is shown; the other tabs' lists must
        // keep their first rows.
        EventBus.getDefault().post("更新时间列表");
        EventBus.getDefault().post("更新地点列表");
        assertEquals("2019年", text(years, 0));
        assertEquals("广东省.深圳市", text(list(2), 0));
        assertEquals("海边", text(list(0), 0));
        // Switching back to the time tab still shows 2020 as its second year.
        assertEquals("2020年", text(tab(1), 1));
    }
}
