/*
 * Checks the store end to end. PipelineManager classifies four generated pictures, running over
 * them twice, and the albums screens' AlbumCache queries read back scenes, day albums, years and
 * places before a photo is deleted. A second test checks that deleting a photo removes its face
 * relations. AlbumsAppliction.init runs before each test, ahead of any store call. The picture
 * writer and the two timestamps are public and static because AlbumsInitializationServiceTest
 * builds its media store from them.
 */
package com.example.smartalbums.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.example.smartalbums.albums.bean.AlbumBean;
import com.example.smartalbums.albums.bean.ExifInfoBean;
import com.example.smartalbums.albums.bean.PhotoRecord;
import com.example.smartalbums.albums.bean.PlaceBean;
import com.example.smartalbums.albums.bean.RelationBean;
import com.example.smartalbums.albums.bean.SceneInfo;
import com.example.smartalbums.albums.bean.YearGroup;
import com.example.smartalbums.albums.widget.pipeline.manager.PipelineManager;
import com.example.smartalbums.app.AlbumsAppliction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store as the classifier fills it and as the albums screens read it. */
@RunWith(RobolectricTestRunner.class)
public class AlbumCacheTest {

    /**
     * 1556712000000 ms is 1556668800 s (midnight UTC) plus 43200 s. Noon keeps the calendar day
     * the same in every zone from UTC-11 to UTC+11, and the day is a Wednesday.
     */
    public static final long MAY_1_2019 = 1556712000000L;  // noon UTC
    /**
     * 1577923200 s (midnight UTC) plus 43200 s, so noon UTC on that day.
     */
    public static final long JAN_2_2020 = 1577966400000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Collects every String posted on the default EventBus while it is registered.
     */
    public static class Events {
        final List<String> texts = new ArrayList<>();

        @Subscribe
        public void onEvent(String text) {
            texts.add(text);
        }
    }

    @Before
    public void setUp() {
        AlbumsAppliction.init(RuntimeEnvironment.getApplication());
    }

    /** A picture of one colour, with a skin-coloured face on it if face is set. */
    public static void writePicture(File file, int colour, boolean face) throws IOException {
        // A 64×64 bitmap; the oval covers x 16–48 and y 8–56 in its middle.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(colour);
        if (face) {
            Paint skin = new Paint();
            skin.setColor(Color.rgb(225, 180, 150));
            canvas.drawOval(16, 8, 48, 56, skin);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The format follows the extension: PNG for ".png" and JPEG otherwise, where quality
            // 95 applies; PNG ignores the quality value.
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /**
     * Writes the picture and builds the record the classifier takes. The valid flag is true only
     * for names starting "Screenshot", and the taken time, province and city go through the
     * setters as named.
     */
    private ExifInfoBean photo(String name, int colour, boolean face, long taken, String province, String city)
            throws IOException {
        File file = new File(folder.getRoot(), name);
        writePicture(file, colour, face);
        ExifInfoBean info = new ExifInfoBean(file.getPath());
        info.setValid(name.startsWith("Screenshot"));
        info.setFileSize(taken);
        info.setCountry(province);
        info.setProvinceName(city);
        return info;
    }

    /**
     * Keeps only file names, in list order, so assertions do not depend on the temporary folder's
     * path.
     */
    private static List<String> paths(List<PhotoRecord> photos) {
        List<String> paths = new ArrayList<>();
        for (PhotoRecord photo : photos) {
            paths.add(new File(photo.getPath()).getName());
        }
        return paths;
    }

    @Test
    public void classifiedPhotosAreStoredOnceAndReadByScenesDatesAndPlaces() throws IOException {
        List<ExifInfoBean> infos = Arrays.asList(
                photo("Screenshot_1.png", Color.WHITE, false, JAN_2_2020, null, null),
                photo("face.jpg", Color.rgb(90, 90, 90), true, MAY_1_2019, "广东省", "深圳市"),
                photo("sea.jpg", Color.rgb(40, 110, 190), false, MAY_1_2019, null, null),
                photo("hill.jpg", Color.rgb(70, 140, 60), false, JAN_2_2020, "广东省", "深圳市"));
        Events events = new Events();
        EventBus.getDefault().register(events);
        PipelineManager classifier = PipelineManager.getInstance();
        classifier.init();
        // Every picture goes through the classifier twice; the counts below show that the second
        // pass adds no duplicates.
        for (int pass = 0; pass < 2; pass++) {
            for (ExifInfoBean info : infos) {
                classifier.process(info);
            }
        }
        EventBus.getDefault().unregister(events);
        // Each of the three update messages must have been posted at least once; containsAll
        // ignores order and repeats.
        assertTrue(events.texts.containsAll(Arrays.asList("更新场景列表", "更新时间列表", "更新地点列表")));

        // scenes tab: screenshots and photos with faces under "", the others by the classifier
        List<SceneInfo> scenes = AlbumCache.loadAllScenes();
        // Three scenes from four pictures: the screenshot and the face picture share the "" scene.
        assertEquals(3, scenes.size());
        assertEquals(Arrays.asList("", "seashore", "valley"),
                Arrays.asList(scenes.get(0).getName(), scenes.get(1).getName(), scenes.get(2).getName()));
        assertEquals("sea.jpg", new File(AlbumCache.querySceneById(scenes.get(1).getId()).get(0).getCoverPath()).getName());
        List<AlbumBean> albums = AlbumCache.loadAllPicTimes();
        assertEquals("01月02日", albums.get(0).getAlbumName());
        assertEquals("05月01日", albums.get(1).getAlbumName());
        // Four pictures fall on two days, so two day albums, with 01月02日 listed first.
        assertEquals(2, albums.size());
        // Scene "" on 05月01日 holds only face.jpg, since the screenshot was taken on 01月02日.
        assertEquals(Arrays.asList("face.jpg"), paths(AlbumCache.queryPhotosByRange(scenes.get(0).getId(), albums.get(1).getAlbumId())));

        // time tab
        List<YearGroup> years = AlbumCache.loadAllYears();
        assertEquals(2, years.size());
        assertEquals("2020", AlbumCache.queryYearById(years.get(0).getId()).get(0).getYear());
        // The 2020 year holds the screenshot and hill.jpg, in that order.
        assertEquals(Arrays.asList("Screenshot_1.png", "hill.jpg"), paths(AlbumCache.queryPhotosByYear(years.get(0).getId())));
        assertEquals(Arrays.asList("face.jpg", "sea.jpg"), paths(AlbumCache.queryPhotosByYearAndAlbum(years.get(1).getId(), albums.get(1).getAlbumId())));

        // place tab
        List<PlaceBean> places = AlbumCache.loadAllPlaces();
        assertEquals(2, places.size());
        // The second place holds the two pictures given 广东省 and 深圳市, named province and city
        // joined by ".".
        assertEquals("广东省.深圳市", AlbumCache.queryPlaceById(places.get(1).getPlaceId()).get(0).getPlaceName());
        assertEquals(Arrays.asList("face.jpg", "hill.jpg"), paths(AlbumCache.queryPhotosByPlace(places.get(1).getPlaceId())));

        // details and delete
        PhotoRecord sea = AlbumCache.queryPhotosByName(infos.get(2).getPath()).get(0);
        assertEquals(scenes.get(1).getId().longValue(), AlbumCache.queryPhotosById(sea.getPhotoId()).get(0).getSceneId());
        // Deleting by path removes the record, so the 2019 year afterwards holds only face.jpg.
        AlbumCache.deletePhotoAndPicPath(sea.getPath());
        assertFalse(AlbumCache.hasPhoto(sea.getPath()));
        assertEquals(Arrays.asList("face.jpg"), paths(AlbumCache.queryPhotosByYear(years.get(1).getId())));
    }

    @Test
    public void deletingAPhotoDropsItsFaceRelations() {
        PhotoRecord photo = new PhotoRecord();
        photo.setPath("/photos/1.jpg");
        // insertPhoto is expected to fill the photo id that the relation below reads.
        AlbumCache.insertPhoto(photo);
        // Links the photo to face id 1 directly, without a stored face row.
        AlbumCache.getDaoSession().getRelationBeanDao().insert(new RelationBean(photo.getPhotoId(), 1L, photo.getPath()));

        AlbumCache.deletePhotoAndPicPath(photo.getPath());
        assertTrue(AlbumCache.queryPicPaths(1L).isEmpty());
    }
}
