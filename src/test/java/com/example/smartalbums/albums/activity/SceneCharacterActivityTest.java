/*
 * Checks the people screen under Robolectric against a fresh AlbumsFixture built in a temporary
 * folder for each test and closed after it. The face helper writes a face row and its photo
 * relations straight into the store before any screen opens. Each test then starts AlbumsActivity
 * and calls SceneCharacterActivity.start(). It takes the people screen as the activity launched
 * from home, and drives its rows, nested photo lists, cover images and rename dialog.
 */
package com.example.smartalbums.albums.activity;

import static com.example.smartalbums.albums.activity.AlbumsFixture.idle;
import static com.example.smartalbums.albums.activity.AlbumsFixture.row;
import static com.example.smartalbums.albums.activity.SceneOtherActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.elriren.ti.R;
import com.example.smartalbums.albums.bean.LocationBean;
import com.example.smartalbums.albums.bean.PhotoRecord;
import com.example.smartalbums.albums.bean.RelationBean;
import com.example.smartalbums.app.db.AlbumCache;
import com.example.smartalbums.gen.DaoSession;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The people screen: one row per stored face, with its photos, renamed through a dialog. */
@RunWith(RobolectricTestRunner.class)
public class SceneCharacterActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AlbumsFixture albums;

    @Before
    public void setUp() throws IOException {
        albums = new AlbumsFixture(folder.getRoot());
    }

    @After
    public void tearDown() {
        albums.close();
    }

    /**
     * Stores one face under the given name, which may be null, and links each given photo to it
     * through a RelationBean that carries the photo's id and path.
     */
    private void face(String name, PhotoRecord... photos) {
        DaoSession store = AlbumCache.getDaoSession();
        // The id is left null here and read back through getLocationId() once the insert has run,
        // so the relation rows below must be written after the insert.
        LocationBean face = new LocationBean(null, null, name);
        store.getLocationBeanDao().insert(face);
        for (PhotoRecord photo : photos) {
            store.getRelationBeanDao().insert(new RelationBean(photo.getPhotoId(), face.getLocationId(), photo.getPath()));
        }
    }

    @Test
    public void peopleListsEachFaceWithItsPhotosAndRenamesIt() {
        // This face has no name and two photos; the screen is expected to label it "人物1".
        face(null, albums.sea1, albums.sea2);
        face("小红", albums.hill1);
        Activity home = albums.start(AlbumsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AlbumsActivity.class));
        // SceneCharacterActivity.start() takes no context, so the screen it opens is picked up as
        // the next activity launched from home.
        SceneCharacterActivity.start();
        Activity people = albums.next(home);
        RecyclerView faces = people.findViewById(R.id.rv);
        // One row per stored face, two here, with the named face second.
        assertEquals(2, faces.getAdapter().getItemCount());
        assertEquals("小红", text(row(faces, 1), R.id.tv_name));
        RecyclerView.ViewHolder first = row(faces, 0);
        assertEquals("人物1", text(first, R.id.tv_name));
        RecyclerView photos = first.itemView.findViewById(R.id.rv);
        // The nested photo list is counted only after pending work has run; it shows one item
        // although two photos are linked.
        idle();
        assertEquals(1, photos.getAdapter().getItemCount());

        // Tapping that photo opens a details page that lists both of the face's photos and names
        // the scene and person, as "场景:海边/人物1". The person row still shows one photo afterwards.
        row(photos, 0).itemView.performClick();
        Activity details = albums.next(people);
        assertEquals("人物1", text(details, R.id.title));
        assertEquals("场景:海边/人物1", text(details, R.id.scene_type));
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(1, photos.getAdapter().getItemCount());

        // Tapping the name opens a rename dialog prefilled with the current label.
        first.itemView.findViewById(R.id.tv_name).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText input = rename.findViewById(R.id.input);
        assertEquals("人物1", input.getText().toString());
        // An empty name is refused with the toast "不能为空" and leaves the dialog open, so the user
        // can correct it.
        input.setText("");
        rename.findViewById(R.id.confirm).performClick();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        // A non-empty name closes the dialog, updates the row and is written to the store. The
        // store keeps it in the face record's city field, read back with getCity().
        input.setText("小明");
        rename.findViewById(R.id.confirm).performClick();
        assertFalse(rename.isShowing());
        assertEquals("小明", text(first, R.id.tv_name));
        assertEquals("小明", AlbumCache.loadAllFacePaths().get(0).getCity());
        // The details page opened after the rename takes the new name as its title.
        row(photos, 0).itemView.performClick();
        assertEquals("小明", text(albums.next(people), R.id.title));
    }

    @Test
    public void coverOpensThePersonsPhotosOnEachTapAndNothingOnceTheyAreDeleted() {
        face(null, albums.sea1, albums.sea2);
        face("小红", albums.hill1);
        // The only photo of the second face is deleted before the screen opens, so that face's row
        // has no photos behind its cover.
        AlbumCache.deletePhotoAndPicPath(albums.hill1.getPath());
        Activity home = albums.start(AlbumsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AlbumsActivity.class));
        SceneCharacterActivity.start();
        Activity people = albums.next(home);
        RecyclerView faces = people.findViewById(R.id.rv);
        RecyclerView.ViewHolder first = row(faces, 0);
        // Two taps in a row must each open a details page with both photos, so a tap works again
        // after returning.
        for (int tap = 0; tap < 2; tap++) {
            first.itemView.findViewById(R.id.iv_frist).performClick();
            assertEquals(2, ((RecyclerView) albums.next(people).findViewById(R.id.rv)).getAdapter().getItemCount());
        }

        RecyclerView.ViewHolder gone = row(faces, 1);
        // Tapping the cover of the face whose photos were deleted must start no activity at all.
        gone.itemView.findViewById(R.id.iv_frist).performClick();
        assertNull(shadowOf(people).getNextStartedActivity());
    }
}
