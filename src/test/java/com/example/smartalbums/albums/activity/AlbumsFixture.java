/*
 * Prepares the album screen tests: the constructor clears ActivityStack, initializes the app's
 * store, inserts the grouping rows and then the three photos that point at them. start and next
 * record every ActivityController they create so close can end those screens newest first and
 * clear the stack again. photo also serves tests that add photos beyond the three.
 */
package com.example.smartalbums.albums.activity;

import static com.example.smartalbums.app.db.AlbumCacheTest.JAN_2_2020;
import static com.example.smartalbums.app.db.AlbumCacheTest.MAY_1_2019;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;

import com.example.smartalbums.albums.bean.AlbumBean;
import com.example.smartalbums.albums.bean.PhotoRecord;
import com.example.smartalbums.albums.bean.PlaceBean;
import com.example.smartalbums.albums.bean.SceneInfo;
import com.example.smartalbums.albums.bean.YearGroup;
import com.example.smartalbums.app.AlbumsAppliction;
import com.example.smartalbums.app.db.AlbumCache;
import com.example.smartalbums.app.utils.ActivityStack;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The albums of the screen tests, written through AlbumCache as the photo scan writes them: two
 * photos of the scene 海边 taken on 2019-05-01 in 广东省 深圳市, and one of 山 taken on 2020-01-02 in
 * 浙江省 杭州市. Also starts the screens and ends them after each test.
 */
class AlbumsFixture {
    /**
     * Built with null ids and inserted in the constructor before any photo, since photo copies
     * each row's id into the record.
     */
    final SceneInfo sea = new SceneInfo(null, "海边", null);
    final SceneInfo hill = new SceneInfo(null, "山", null);
    final AlbumBean may1 = new AlbumBean(null, "05月01日");
    final AlbumBean jan2 = new AlbumBean(null, "01月02日");
    final YearGroup year2019 = new YearGroup(null, "2019");
    final YearGroup year2020 = new YearGroup(null, "2020");
    final PlaceBean shenzhen = new PlaceBean(null, "广东省.深圳市");
    final PlaceBean hangzhou = new PlaceBean(null, "浙江省.杭州市");
    final PhotoRecord sea1;
    final PhotoRecord sea2;
    final PhotoRecord hill1;
    private final File dir;
    /**
     * Every screen this fixture started, in start order, for close.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    AlbumsFixture(File dir) throws IOException {
        this.dir = dir;
        // ActivityStack.activities is static, so entries left by an earlier test are dropped
        // before any screen starts.
        ActivityStack.activities.clear();
        AlbumsAppliction.init(RuntimeEnvironment.getApplication());
        AlbumCache.insertScene(sea);
        AlbumCache.insertScene(hill);
        AlbumCache.insertPicTime(may1);
        AlbumCache.insertPicTime(jan2);
        AlbumCache.insertYear(year2019);
        AlbumCache.insertYear(year2020);
        AlbumCache.insertPlace(shenzhen);
        AlbumCache.insertPlace(hangzhou);
        sea1 = photo("sea1.jpg", sea, may1, year2019, shenzhen, "广东省", "深圳市", MAY_1_2019, "2019年05月01日", "星期三");
        // One minute after sea1, the same day and place.
        sea2 = photo("sea2.jpg", sea, may1, year2019, shenzhen, "广东省", "深圳市", MAY_1_2019 + 60000, "2019年05月01日", "星期三");
        hill1 = photo("hill.jpg", hill, jan2, year2020, hangzhou, "浙江省", "杭州市", JAN_2_2020, "2020年01月02日", "星期四");
    }

    /** One stored photo whose file exists. Columns: see AllPhotoBeanDao. */
    PhotoRecord photo(String name, SceneInfo scene, AlbumBean album, YearGroup year, PlaceBean place,
                      String province, String city, long taken, String takenDate, String takenWeek) throws IOException {
        File file = new File(dir, name);
        // Three bytes are enough for the file to exist; the delete tests check this file.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // Times come in milliseconds and the second-based columns take taken / 1000; the address
        // field is city plus file name, e.g. 深圳市sea2.jpg, which the details screen shows.
        PhotoRecord photo = new PhotoRecord(null, file.getPath(), false, taken / 1000, taken / 1000,
                province, city, city + name, taken, takenDate, "12:00:00", takenWeek,
                taken / 1000, "2021年03月04日", "08:30:00", "星期四", "f/1.8  iso100  4.0mm", 64, 48,
                scene.getId(), album.getAlbumId(), year.getId(), 1, 1, place.getPlaceId(), 1, 1);
        AlbumCache.insertPhoto(photo);
        return photo;
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the screen through create, start and resume; idling then runs what those
        // steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** The screen that the given one started last, started in its turn with its extras parcelled. */
    Activity next(Activity from) {
        Parcel parcel = Parcel.obtain();
        // The intent the given screen started is written to a parcel and read back, so extras
        // reach the new screen only if they survive parcelling, as across a real start.
        shadowOf(from).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Set after unparcelling so custom Parcelable extras are rebuilt with the test's class
        // loader.
        intent.setExtrasClassLoader(AlbumsFixture.class.getClassLoader());
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            // A target class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Idles first so pending layout has bound the row; findViewHolderForAdapterPosition gives
        // null for a row not laid out.
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    void close() {
        // Newest screens first, so a screen ends before the one that started it.
        Collections.reverse(controllers);
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        ActivityStack.activities.clear();
    }
}
