/*
 * Checks the photo scan that AlbumsInitializationService runs over MediaStore images.
 * MediaProvider, an in-memory SQLite table registered under the "media" authority, stands in for
 * MediaStore. PlaceGeocoder answers one exact coordinate pair. setUp fills the provider with three
 * generated pictures, adds EXIF tags to the face picture, then initialises the app. scan() starts
 * the service as AlbumsActivity does and runs its intent synchronously on the test thread. The
 * tests check the stored records, the progress events, a second scan being refused, and resuming
 * from a saved position.
 */
package com.example.smartalbums.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;

import com.example.smartalbums.albums.bean.PhotoRecord;
import com.example.smartalbums.albums.bean.ProgressInfo;
import com.example.smartalbums.app.AlbumsAppliction;
import com.example.smartalbums.app.db.AlbumCache;
import com.example.smartalbums.app.db.AlbumCacheTest;
import com.example.smartalbums.app.utils.PrefsHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/** The photo scan over the images of MediaStore, as AlbumsActivity starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlbumsInitializationServiceTest.PlaceGeocoder.class)
public class AlbumsInitializationServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;

    /** MediaStore's images: the rows the test inserts. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so each registration starts empty.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, date_added INTEGER,"
                    + " date_modified INTEGER, datetaken INTEGER, latitude REAL, longitude REAL, width INTEGER, height INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The URI is ignored; projection, selection and sort order go straight to the single
            // table.
            return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the given URI with the new row id appended, as ContentResolver.insert
            // callers expect.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** One known place, Futian in Shenzhen at 22.54, 114.06; no address elsewhere. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> addresses = new ArrayList<>();
            // Exact double comparison: only the literal pair stored by addImage for face.jpg
            // matches. Any other pair, such as 0, 0, gets an empty list and so no address.
            if (latitude == 22.54 && longitude == 114.06) {
                Address address = new Address(Locale.CHINA);
                address.setAdminArea("广东省");
                address.setLocality("深圳市");
                address.setAddressLine(0, "广东省深圳市福田区");
                addresses.add(address);
            }
            return addresses;
        }
    }

    /**
     * Records the current value of every ProgressInfo posted while registered.
     */
    public static class Progress {
        final List<Integer> current = new ArrayList<>();

        @Subscribe
        public void onEvent(ProgressInfo info) {
            current.add(info.getCurrent());
        }
    }

    private static void addImage(Application app, File dir, String name, long taken, double latitude, double longitude,
                                 int colour, boolean face) throws IOException {
        File file = new File(dir, name);
        AlbumCacheTest.writePicture(file, colour, face);
        ContentValues row = new ContentValues();
        row.put(Media.DATA, file.getPath());
        row.put(Media.MIME_TYPE, name.endsWith(".png") ? "image/png" : "image/jpeg");
        // Added and modified times are in seconds, one minute after the taken time in
        // milliseconds. MAY_1_2019 gives 1556712060.
        row.put(Media.DATE_ADDED, taken / 1000 + 60);
        row.put(Media.DATE_MODIFIED, taken / 1000 + 60);
        row.put(Media.DATE_TAKEN, taken);
        row.put(Media.LATITUDE, latitude);
        row.put(Media.LONGITUDE, longitude);
        row.put(Media.WIDTH, 64);
        row.put(Media.HEIGHT, 64);
        // Goes through the content resolver, so the row lands in MediaProvider under the external
        // images URI.
        app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, row);
    }

    /** MediaStore with three images, in dir: a screenshot, a face taken in Shenzhen and the sea. */
    public static void mediaStore(Application app, File dir) throws IOException {
        // The mounted state makes external storage appear available to the scan.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        addImage(app, dir, "Screenshot_1.png", AlbumCacheTest.JAN_2_2020, 0, 0, Color.WHITE, false);
        addImage(app, dir, "face.jpg", AlbumCacheTest.MAY_1_2019, 22.54, 114.06, Color.rgb(90, 90, 90), true);
        // sea.jpg is taken one second before face.jpg, on the same day.
        addImage(app, dir, "sea.jpg", AlbumCacheTest.MAY_1_2019 - 1000, 0, 0, Color.rgb(40, 110, 190), false);
    }

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        mediaStore(app, folder.getRoot());
        // The EXIF tags are written into face.jpg after the file exists and before init, so the
        // scan reads them. They come out as "f/2.8  iso100  4/1".
        ExifInterface exif = new ExifInterface(new File(folder.getRoot(), "face.jpg").getPath());
        exif.setAttribute(ExifInterface.TAG_F_NUMBER, "2.8");
        exif.setAttribute(ExifInterface.TAG_ISO, "100");
        exif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, "4/1");
        exif.saveAttributes();
        AlbumsAppliction.init(app);
    }

    /** Runs the scan as AlbumsActivity starts it; false when it does not start. */
    public static boolean scan(Application app) {
        // Cleared first, so that getNextStartedService returns only what this start call produced.
        shadowOf(app).clearStartedServices();  // the app's own start-up service and any earlier start
        AlbumsInitializationService.start(app);
        Intent intent = shadowOf(app).getNextStartedService();
        // No service intent means the start was refused; the second scan in a test relies on this.
        if (intent == null) {
            return false;
        }
        ServiceController<AlbumsInitializationService> service =
                Robolectric.buildService(AlbumsInitializationService.class, intent).create();
        // onHandleIntent is called directly, so the whole scan finishes before this method
        // returns, with no worker thread.
        service.get().onHandleIntent(intent);
        service.destroy();
        return true;
    }

    /**
     * Sorts stored photos by file name; assertNull on each put fails if two records share a name.
     */
    private static TreeMap<String, PhotoRecord> storedPhotos() {
        TreeMap<String, PhotoRecord> photos = new TreeMap<>();
        for (PhotoRecord photo : AlbumCache.getDaoSession().getAllPhotoBeanDao().loadAll()) {
            assertNull(photos.put(new File(photo.getPath()).getName(), photo));
        }
        return photos;
    }

    @Test
    public void scanStoresEachPhotoOnceAndRunsOnceADay() {
        Progress progress = new Progress();
        EventBus.getDefault().register(progress);
        assertEquals(true, scan(app));
        EventBus.getDefault().unregister(progress);

        TreeMap<String, PhotoRecord> photos = storedPhotos();
        assertEquals("[Screenshot_1.png, face.jpg, sea.jpg]", photos.keySet().toString());
        PhotoRecord face = photos.get("face.jpg");
        assertEquals("广东省.深圳市", AlbumCache.queryPlaceById(face.getPlaceId()).get(0).getPlaceName());
        assertEquals("广东省深圳市福田区", face.getAddress());
        assertEquals("f/2.8  iso100  4/1", face.getTakeParam());
        // 2019-05-01 was a Wednesday, which gives 星期三 for both the taken and the added week.
        assertEquals("2019年05月01日", face.getAddPicDate());
        assertEquals("星期三", face.getTakePicWeek());
        assertEquals("星期三", face.getAddPicWeek());
        assertEquals("无", photos.get("sea.jpg").getAddress());
        assertEquals(2, AlbumCache.loadAllYears().size());
        assertEquals(2, AlbumCache.loadAllPicTimes().size());
        assertEquals(2, AlbumCache.loadAllPlaces().size());
        // The scan posts four progress events for three photos, with the values 0, 0, 1 and 2 in
        // that order.
        assertEquals("[0, 0, 1, 2]", progress.current.toString());

        // A second scan the same day must be refused.
        assertEquals(false, scan(app));
    }

    @Test
    public void cutOffScanResumesAfterTheSavedPosition() {
        // With a saved position of 1, only sea.jpg is stored; the scan resets the position to 0
        // when it ends.
        PrefsHelper.saveServicePosition(1);
        scan(app);
        assertEquals("[sea.jpg]", storedPhotos().keySet().toString());
        assertEquals(0, PrefsHelper.getServicePosition());
    }
}
