/*
 * Tests of the photo details screen, reached in setUp as a user would: the home starts, the sea
 * scene's album opens, and a tap on its second photo opens details on sea2. The tests check the
 * viewer, thumbnail strip and info texts for the shown photo, the delete dialog's cancel and
 * confirm paths against file, store, strip and the album screen still below, and the events the
 * edit, modify and share tabs post on the default EventBus.
 */
package com.example.smartalbums.albums.activity;

import static com.example.smartalbums.albums.activity.AlbumsFixture.idle;
import static com.example.smartalbums.albums.activity.AlbumsFixture.row;
import static com.example.smartalbums.albums.activity.SceneOtherActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elriren.ti.R;
import com.example.smartalbums.albums.bean.LocalFileBean;
import com.example.smartalbums.albums.bean.StringPairBean;
import com.example.smartalbums.app.db.AlbumCache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The photo details screen, opened from a scene's album page on its second photo. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailsActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AlbumsFixture albums;
    private Activity album;
    private Activity details;

    /**
     * Records each request posted on the bus as text, in arrival order, so one assertion checks
     * both sequence and payload.
     */
    public static class Requests {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onEvent(StringPairBean request) {
            // Edit and modify requests, recorded as key then value.
            events.add(request.getKey() + " " + request.getValue());
        }

        @Subscribe
        public void onEvent(LocalFileBean share) {
            // Share requests, recorded as file type then path.
            events.add(share.getFileType() + " " + share.getFile().getPath());
        }
    }

    @Before
    public void setUp() throws IOException {
        albums = new AlbumsFixture(folder.getRoot());
        Activity home = albums.start(AlbumsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AlbumsActivity.class));
        // The album screen this starts is fetched from the home's started intents.
        SceneOtherActivity.startScene(albums.sea.getId(), 1);
        album = albums.next(home);
        // Row 0 of the album holds the sea scene's photos in an inner list; its second item is
        // sea2.
        RecyclerView photos = row(album.findViewById(R.id.rv), 0).itemView.findViewById(R.id.rv);
        row(photos, 1).itemView.performClick();
        details = albums.next(album);
    }

    @After
    public void tearDown() {
        albums.close();
    }

    private RecyclerView strip() {
        return details.findViewById(R.id.rv);
    }

    private Dialog askToDelete() {
        details.findViewById(R.id.atv_3).performClick();
        // The latest shown dialog is taken as the one the delete tab opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("是否删除该相片?", ((TextView) dialog.findViewById(R.id.hint)).getText().toString());
        return dialog;
    }

    private int albumPhotos() {
        // Counts the photos in the album screen's first group, to see whether a delete reaches the
        // screen below.
        return ((RecyclerView) row(album.findViewById(R.id.rv), 0).itemView.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    @Test
    public void detailsShowTheViewerTheStripAndTheInfoOfTheShownPhoto() {
        assertEquals("海边", text(details, R.id.title));
        ViewPager viewer = details.findViewById(R.id.vp);
        assertEquals(2, viewer.getAdapter().getCount());
        // The viewer opens on the tapped photo, index 1 of two.
        assertEquals(1, viewer.getCurrentItem());
        assertEquals(2, strip().getAdapter().getItemCount());
        assertEquals("拍摄时间:2019年05月01日  星期三 12:00:00", text(details, R.id.take_info));
        assertEquals("加入时间:2021年03月04日  星期四 08:30:00", text(details, R.id.add_info));
        // The fixture's city plus file name.
        assertEquals("拍摄地址:深圳市sea2.jpg", text(details, R.id.take_address));
        assertEquals("场景:海边", text(details, R.id.scene_type));
        assertEquals("拍摄参数:f/1.8  iso100  4.0mm", text(details, R.id.take_param));

        viewer.setCurrentItem(0);
        // Paging the viewer updates the info texts to sea1.
        assertEquals("拍摄地址:深圳市sea1.jpg", text(details, R.id.take_address));
        row(strip(), 1).itemView.findViewById(R.id.iv_pic).performClick();
        // Tapping thumbnail 1 in the strip moves the viewer back to it.
        assertEquals(1, viewer.getCurrentItem());

        float hidden = details.findViewById(R.id.root).getTranslationY();
        ((View) ((TextView) details.findViewById(R.id.corner_text)).getParent().getParent()).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The info panel starts off its rest position; after the corner click and 300 ms of looper
        // time its translation is 0.
        assertEquals(0f, details.findViewById(R.id.root).getTranslationY(), 0f);
        assertNotEquals(0f, hidden, 0f);
    }

    @Test
    public void deleteCancelledKeepsThePhoto() {
        Dialog dialog = askToDelete();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel keeps the file, its single store entry, both thumbnails and both album photos.
        assertTrue(new File(albums.sea2.getPath()).exists());
        assertEquals(1, AlbumCache.queryPhotosByName(albums.sea2.getPath()).size());
        assertEquals(2, strip().getAdapter().getItemCount());
        assertEquals(2, albumPhotos());
    }

    @Test
    public void deleteConfirmedRemovesFileStoreEntryAndAlbumPhoto() {
        Dialog dialog = askToDelete();
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(new File(albums.sea2.getPath()).exists());
        assertTrue(AlbumCache.queryPhotosByName(albums.sea2.getPath()).isEmpty());
        assertEquals(1, strip().getAdapter().getItemCount());
        // sea1, the only photo left, takes the main stroke background in the strip and is shown in
        // the viewer.
        assertEquals(R.drawable.round_photo_stroke_main, shadowOf(row(strip(), 0).itemView.getBackground()).getCreatedFromResId());
        assertEquals(1, albumPhotos());
        assertEquals("拍摄地址:深圳市sea1.jpg", text(details, R.id.take_address));

        // Deleting the scene's last photo removes its file, finishes the screen and shows a toast.
        askToDelete().findViewById(R.id.confirm).performClick();
        assertFalse(new File(albums.sea1.getPath()).exists());
        assertTrue(details.isFinishing());
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editModifyAndShareTabsAskForTheShownPhoto() {
        Requests requests = new Requests();
        EventBus.getDefault().register(requests);
        try {
            details.findViewById(R.id.atv_1).performClick();
            details.findViewById(R.id.atv_2).performClick();
            // Headers 1, 2 and 4 post the edit and modify requests and turn the strip into three
            // share targets.
            details.findViewById(R.id.atv_4).performClick();
            RecyclerView targets = strip();
            assertEquals(3, targets.getAdapter().getItemCount());
            assertEquals("微博", text(row(targets, 1), R.id.tv));
            // Target 1 posts a share of the shown photo with file type 1.
            row(targets, 1).itemView.findViewById(R.id.item_view).performClick();
        } finally {
            // Unregistered in finally so a failed check cannot leave the subscriber on the shared
            // default bus for later tests.
            EventBus.getDefault().unregister(requests);
        }
        String path = albums.sea2.getPath();
        assertEquals("[BeautifyActivity " + path + ", ModifyPictureActivity " + path + ", 1 " + path + "]",
                requests.events.toString());

        details.findViewById(R.id.pdm).performClick();
        idle();
        // Clicking pdm brings back the two photo thumbnails.
        assertEquals(2, strip().getAdapter().getItemCount());
    }
}
