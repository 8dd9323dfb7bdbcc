/*
 * Checks the album page that SceneOtherActivity opens for a scene, a year or a place, each through
 * its own static starter that takes an id and a number. A fixture in a temporary folder is built
 * and AlbumsActivity started as home before each test, and the fixture is closed after each test.
 * Each page is taken as the activity launched from the current top screen. The two text helpers
 * are package-visible and static, and SceneCharacterActivityTest reuses them.
 */
package com.example.smartalbums.albums.activity;

import static com.example.smartalbums.albums.activity.AlbumsFixture.idle;
import static com.example.smartalbums.albums.activity.AlbumsFixture.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elriren.ti.R;
import com.example.smartalbums.albums.bean.PictureBean;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The album page of a scene, a year or a place, as the tabs open it. */
@RunWith(RobolectricTestRunner.class)
public class SceneOtherActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AlbumsFixture albums;
    /**
     * The AlbumsActivity started in setUp; the first album page in each test is launched from it.
     */
    private Activity home;

    @Before
    public void setUp() throws IOException {
        albums = new AlbumsFixture(folder.getRoot());
        home = albums.start(AlbumsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AlbumsActivity.class));
    }

    @After
    public void tearDown() {
        albums.close();
    }

    /**
     * Reads a view's text by id; the view must be a TextView, or the cast throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the text of a view inside one RecyclerView row, which must also be a TextView.
     */
    static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void sceneAlbumGroupsItsPhotosByDayAndOpensTheTappedOne() {
        // Opens the seashore scene album; both sea photos share one day, so the page has a single
        // day group.
        SceneOtherActivity.startScene(albums.sea.getId(), 1);
        Activity album = albums.next(home);
        assertEquals("海边", text(album, R.id.title));
        RecyclerView groups = album.findViewById(R.id.rv);
        assertEquals(1, groups.getAdapter().getItemCount());
        RecyclerView.ViewHolder day = row(groups, 0);
        assertEquals("05月01日", text(day, R.id.tv_date));
        // The group's place line ends in ";", which suggests one entry per place.
        assertEquals("广东省深圳市;", text(day, R.id.tv_city));

        RecyclerView photos = day.itemView.findViewById(R.id.rv);
        // The nested grid is counted only after pending work has run.
        idle();
        assertEquals(2, photos.getAdapter().getItemCount());
        // Tapping the second photo must launch PhotoDetailsActivity with that photo's id under
        // "id". Every photo of the group goes in order under "PictureListData", so the details
        // page can move between them.
        row(photos, 1).itemView.performClick();
        Intent details = shadowOf(album).getNextStartedActivity();
        assertEquals(PhotoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // getPhotoId() is cast to long so that both arguments compare as primitive longs.
        assertEquals((long) albums.sea2.getPhotoId(), details.getLongExtra("id", 0));
        List<PictureBean> pictures = details.getParcelableArrayListExtra("PictureListData");
        assertEquals(albums.sea1.getPath(), pictures.get(0).getPath());
        assertEquals(albums.sea2.getPath(), pictures.get(1).getPath());
    }

    @Test
    public void yearAndPlaceAlbumsShowTheirOwnPhotos() {
        SceneOtherActivity.startYear(albums.year2019.getId(), 2);
        Activity year = albums.next(home);
        assertEquals("2019年", text(year, R.id.title));
        RecyclerView groups = year.findViewById(R.id.rv);
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals("05月01日", text(row(groups, 0), R.id.tv_date));

        // The place page is launched from the year page, the top activity at that point.
        SceneOtherActivity.startPlace(albums.hangzhou.getPlaceId(), 3);
        Activity place = albums.next(year);
        assertEquals("浙江省.杭州市", text(place, R.id.title));
        groups = place.findViewById(R.id.rv);
        assertEquals(1, groups.getAdapter().getItemCount());
        RecyclerView.ViewHolder group = row(groups, 0);
        // On a place page the roles flip: the group's date view shows the place name and its city
        // view lists the day, "01月02日;".
        assertEquals("浙江省.杭州市", text(group, R.id.tv_date));
        assertEquals("01月02日;", text(group, R.id.tv_city));
    }
}
