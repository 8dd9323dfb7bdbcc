/*
 * Drives the camera home screen under Robolectric's shadow camera, which is given back-camera
 * capabilities before the activity starts. The tests cover tap focus and pinch zoom, the
 * face-detection and makeup path through the GL renderer, the top-bar buttons, navigation to other
 * screens, back-to-exit, EventBus requests and connectivity broadcasts. openHome builds a fresh
 * activity for each test and closeHome takes it down. closeHome also resets RxJava's hooks,
 * because drawTheFrames swaps the IO scheduler globally. The touch helper places pointers relative
 * to the main view. drawTheFrames and drawAFrame call the renderer's GL callbacks by hand, since
 * no GL thread runs here.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.app.constant.FlagConfig;
import com.elriren.a1986.app.service.StartUp;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.a1986.binary.mvvm.ui.fragment.FilterFragment;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.a1986.camera.ads.omoshiroilib.glessential.GLRenderer;
import com.elriren.a1986.camera.view.CameraTest;
import com.elriren.gpuimage.FilterChain;
import com.elriren.makeup.filters.api.MakeupHandler;
import com.elriren.ti.R;
import com.elriren.vface.FaceInfo;
import com.elriren.vface.Vface;
import com.example.smartalbums.albums.activity.AlbumsActivity;
import com.example.smartalbums.albums.bean.LocalFileBean;
import com.example.smartalbums.albums.bean.StringPairBean;
import com.example.smartalbums.app.utils.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The camera home over Robolectric's camera (CameraTest's back camera 0 and front camera 1). A
 * camera's parameters are read by opening it again, as the shadow hands every opening of one
 * camera the same parameters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FirstActivityTest {
    /**
     * Kept so closeHome can drive the activity through the rest of its lifecycle.
     */
    private ActivityController<FirstActivity> controller;
    private FirstActivity home;
    /**
     * Camera 0's parameters; the activity's own opening of camera 0 gets this same object, so the
     * assertions read what the activity set.
     */
    private Camera.Parameters back;
    /**
     * Set only by drawTheFrames; it stays null in tests that never call it.
     */
    private OneFace detector;

    @Before
    public void openHome() {
        // The stack is static, so it is emptied first and no screen pushed by another test is
        // counted.
        ActivityStack.activities.clear();
        CameraTest.addCameras();
        // The capabilities are set before the activity exists, so its first opening of the camera
        // sees one focus area, autofocus, flash and a zoom range of 0 to 30.
        back = Camera.open(0).getParameters();
        back.set("max-num-focus-areas", "1");
        back.set("focus-mode-values", "auto,continuous-picture");
        back.set("flash-mode-values", "off,on");
        back.set("zoom-supported", "true");
        back.set("max-zoom", "30");
        back.setZoom(0);

        controller = Robolectric.buildActivity(FirstActivity.class);
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // OpenGL ES 2.0, with the major version in the upper 16 bits, reported before setup runs
        // the activity's creation.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        home = controller.setup().get();
        // The cover over the preview fades and lets touches through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void closeHome() {
        // RxJavaPlugins.reset undoes the trampoline IO scheduler that drawTheFrames installs
        // globally.
        controller.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    /**
     * Builds one MotionEvent from x, y pairs with pointer ids 0 to n-1, offset by the main view's
     * window position. For example, touch(ACTION_DOWN, 10, 20) puts one pointer 10 right of and 20
     * below main's top-left corner. An odd trailing value is dropped by the integer division.
     */
    private void touch(int action, float... xy) {
        int pointers = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        int[] at = new int[2];
        home.findViewById(R.id.main).getLocationInWindow(at);
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[0] + xy[2 * i];
            coords[i].y = at[1] + xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // The event goes through the activity, so it takes the same dispatch path through the view
        // tree as a real touch.
        home.dispatchTouchEvent(MotionEvent.obtain(now, now, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void click(int id) {
        home.findViewById(id).performClick();
    }

    /**
     * Each call consumes one started intent from the shadow's queue, so successive calls see
     * successive launches; if nothing was started, next is null and this throws.
     */
    private String nextScreen() {
        Intent next = shadowOf(home).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void thePreviewRunsOnMainViewsSurfaceWhereATapFocusesAndAPinchZooms() {
        // The renderer is a private field of the surface view and is read by reflection.
        GLRenderer preview = ReflectionHelpers.getField(home.findViewById(R.id.surfaceView), "mRenderer");
        assertTrue(preview.isPreviewing());
        View main = home.findViewById(R.id.main);
        float x = main.getWidth() / 2f;
        float y = main.getHeight() / 4f;
        // The tap is at half the width and a quarter of the height. In the -1000..1000 focus
        // space, a quarter of the way down maps to -1000 + 0.25 × 2000 = -500 on the sensor's x
        // axis, and the middle maps to 0. The focus area is then 200 wide around that point.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_focus_anim_view).getVisibility());
        // The top of the portrait preview is the left of the back camera's sensor.
        assertEquals(new Rect(-600, -100, -400, 100), back.getFocusAreas().get(0).rect);

        touch(MotionEvent.ACTION_DOWN, x, y);
        // The second finger's index, 1, is packed into the action bits. The fingers start 100
        // pixels apart and then spread to 200, which must move the zoom from 0 to 2.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x, y + 100);
        touch(MotionEvent.ACTION_MOVE, x, y, x, y + 200);
        assertEquals(2, back.getZoom());

        // The top of the preview is the right of the front camera's sensor, which the preview mirrors.
        Camera.Parameters front = Camera.open(1).getParameters();
        // The front camera's parameters are changed before the switch opens it, so tap focus is
        // offered there too.
        front.set("max-num-focus-areas", "1");
        click(R.id.iv_switch);
        // Idling one second lets the camera switch and the cover fade finish before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        assertEquals(new Rect(400, -100, 600, 100), front.getFocusAreas().get(0).rect);
    }

    /** Finds the face it is given, or none, on each frame, and keeps what it was asked. */
    static class OneFace extends Vface {
        /**
         * Null means no face is found; otherwise these landmarks are returned as the one face.
         */
        PointF[] face;
        /**
         * The last call's rotation, width, height and flip, with flip stored as 1 or 0.
         */
        int[] asked;

        OneFace(Context context) {
            super(context);
        }

        @Override
        public FaceInfo[] detectFacesFromYuv(byte[] data, int rot, int width, int height, boolean flipped) {
            asked = new int[]{rot, width, height, flipped ? 1 : 0};
            if (face == null) {
                return new FaceInfo[0];
            }
            FaceInfo found = new FaceInfo();
            found.setLandmarks(face);
            return new FaceInfo[]{found};
        }
    }

    /** The preview's renderer on a 360x640 surface, its face search run at once by the detector. */
    private GLRenderer drawTheFrames() {
        // IO work runs at once on the calling thread, so a frame's face search has finished by the
        // time drawAFrame returns.
        RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return Schedulers.trampoline();
            }
        });
        GLRenderer preview = ReflectionHelpers.getField(home.findViewById(R.id.surfaceView), "mRenderer");
        detector = new OneFace(home);
        // The renderer's detector is replaced so each test decides which face, if any, every frame
        // holds.
        ReflectionHelpers.setField(preview, "vface", detector);
        // Null GL objects are passed because the callbacks are called directly. The 360x640
        // surface matches the w360dp-h640dp mdpi screen.
        preview.onSurfaceCreated(null, null);
        preview.onSurfaceChanged(null, 360, 640);
        return preview;
    }

    private void drawAFrame(GLRenderer preview) {
        Camera.Size size = back.getPreviewSize();
        // A zeroed YUV 4:2:0 frame of width × height × 3/2 bytes, the buffer size for the preview
        // size; no camera object is passed.
        preview.onPreviewFrame(new byte[size.width * size.height * 3 / 2], null);
        preview.onDrawFrame(null);
    }

    /** 106 points, the first at (x, y) of the camera frame. */
    private static PointF[] aFace(float x, float y) {
        // Point i lies at (x + i, y + i), so only the first point sits exactly at (x, y).
        PointF[] face = new PointF[106];
        for (int i = 0; i < face.length; i++) {
            face[i] = new PointF(x + i, y + i);
        }
        return face;
    }

    @Test
    public void makeupPickedOnThePreviewWaitsForAFaceAndIsThenMadeReady() {
        GLRenderer preview = drawTheFrames();
        // Fragment 1 is the beauty panel, the page that the beauty toggle shows.
        Fragment beauty = home.getSupportFragmentManager().getFragments().get(1);
        // 腮红 picked while no face is found: the frames are shown as they are.
        drawAFrame(preview);
        BeautifyActivityTest.pick(beauty, 2, 1);
        drawAFrame(preview);

        // 唇彩 picked after a frame drawn on a face.
        detector.face = aFace(100, 100);
        drawAFrame(preview);
        BeautifyActivityTest.pick(beauty, 3, 1);
        drawAFrame(preview);
        MakeupHandler handler = ReflectionHelpers.getField(home, "makeupHandler");
        List<FilterChain> layers = ReflectionHelpers.getField(handler, "filterList");
        // Once a frame has been drawn on a face, every makeup layer must be initialized.
        for (FilterChain layer : layers) {
            assertTrue(layer.isInitialized());
        }
        // There is one framebuffer for every layer but the last.
        assertEquals(layers.size() - 1, ((int[]) ReflectionHelpers.getField(handler, "frameBuffers")).length);
    }

    @Test
    public void previewFramesGoToTheFaceSearchWhoseFaceReachesTheMakeupWhereThePreviewShowsIt() {
        GLRenderer preview = drawTheFrames();
        detector.face = aFace(160, 300);
        drawAFrame(preview);
        // The expected width and height are the unrotated preview size.
        Camera.Size size = back.getPreviewSize();
        // The back camera's frame, to be turned a quarter and not mirrored.
        assertArrayEquals(new int[]{1, size.width, size.height, 0}, detector.asked);
        MakeupHandler handler = ReflectionHelpers.getField(home, "makeupHandler");
        // (160, 300) of the 640x480 frame is shown at (120, 160) of the 480x640 picture cropped to 360x640.
        PointF shown = handler.getFaceLandmarkPoints()[0][0];
        // A quarter turn sends (x, y) to (480 − y, x) = (180, 160). The turned picture is 640 tall
        // like the surface, so the scale stays 1, and cropping 480 wide to 360 trims 60 from each
        // side, giving x = 120.
        assertEquals(120f, shown.x, 1e-3f);
        assertEquals(160f, shown.y, 1e-3f);
    }

    @Test
    public void theTopBarSwitchesTheFlashAndTheCameraAndKeepsThePersonalScreenBehindTheAppKey() {
        click(R.id.cb_light);
        // The flash checkbox writes straight into the shared back-camera parameters.
        assertEquals("on", back.getFlashMode());

        click(R.id.iv_switch);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        click(R.id.iv_personal);
        // The personal button shows this toast and starts no screen.
        assertEquals("您获取的APK版本有误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aPictureTakenGoesToThePhotoBeautifier() {
        click(R.id.iv_take_pic);
        Intent beautify = shadowOf(home).getNextStartedActivity();
        assertEquals(BeautifyActivity.class.getName(), beautify.getComponent().getClassName());
        // The path extra must name a file that was actually written.
        assertTrue(new File(beautify.getStringExtra("path")).isFile());
    }

    @Test
    public void theBeautyAndFilterTogglesOpenTheirPanelsWhoseArtFiltersReachThePreview() {
        // The two toggles share one pager inside R.id.other: page 1 is beauty and page 0 is
        // filters.
        ViewPager panels = home.findViewById(R.id.other).findViewById(R.id.vp);
        click(R.id.cb_beauty);
        assertEquals(1, panels.getCurrentItem());
        click(R.id.cb_filte);
        assertEquals(0, panels.getCurrentItem());

        GLRenderer preview = ReflectionHelpers.getField(home.findViewById(R.id.surfaceView), "mRenderer");
        final ArtAndSootItem[] shown = new ArtAndSootItem[1];
        // The callback records the last effect handed to the preview, so the pick can be checked
        // without drawing.
        preview.setEffectCallback((item, intensity) -> shown[0] = item);
        Fragment filters = home.getSupportFragmentManager().getFragments().get(0);
        assertTrue(filters instanceof FilterFragment);
        // This pick on the filter fragment must reach the preview as VIVID.
        BeautifyActivityTest.pick(filters, 0, 2);
        assertEquals(ArtAndSootItem.VIVID, shown[0]);
    }

    @Test
    public void theBeautyAndFilterBoxesShowOnTheBarCheckedOrNot() {
        // For each box, the colour at its centre must change when it is clicked, and both states
        // must stay bright enough.
        for (int id : new int[]{R.id.cb_beauty, R.id.cb_filte}) {
            View box = home.findViewById(id);
            int unchecked = onTheBar(box);
            click(id);
            int checked = onTheBar(box);
            assertNotEquals(unchecked, checked);
            // At least 3:1 against the black, as a control needs to be seen.
            assertTrue(Color.luminance(unchecked) > 0.1f && Color.luminance(checked) > 0.1f);
        }
    }

    /** The colour in the middle of the box, drawn on the black bar. */
    private static int onTheBar(View box) {
        // The bitmap matches the laid-out box size, so the box must already have a non-zero size.
        // The black fill makes translucent drawing blend as it would on the bar.
        Bitmap bar = Bitmap.createBitmap(box.getWidth(), box.getHeight(), Bitmap.Config.ARGB_8888);
        bar.eraseColor(Color.BLACK);
        box.draw(new Canvas(bar));
        return bar.getPixel(box.getWidth() / 2, box.getHeight() / 2);
    }

    @Test
    public void theWatermarksChosenInTheMuseumLieOverThePreview() {
        StartUp.run();
        click(R.id.iv_poster);
        // Home is paused while the museum is in front and resumed after the choice, the order of a
        // real return. The watermark layer is read only after the resume.
        controller.pause();
        WatermarkMuseumActivity museum = Robolectric.buildActivity(WatermarkMuseumActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Item 1 of group 1 must be the second text watermark of type "横排" and not the first.
        WatermarkMuseumActivityTest.item(museum, 1, 1).performClick();
        controller.resume();
        List<WaterBean> texts = WaterCache.findByType("横排");
        List<Long> shown = new ArrayList<>();
        ViewGroup layer = home.findViewById(R.id.ewv);
        // Child 0 is skipped. Every later child must carry a WaterBean tag, or the cast fails.
        for (int i = 1; i < layer.getChildCount(); i++) {
            shown.add(((WaterBean) layer.getChildAt(i).getTag()).getId());
        }
        assertTrue(shown.contains(texts.get(1).getId()));
        assertFalse(shown.contains(texts.get(0).getId()));
    }

    @Test
    public void thePosterLabAndAlbumButtonsOpenTheirScreens() {
        // nextScreen consumes each intent, so each assertion sees the screen that its own click
        // started.
        click(R.id.iv_poster);
        assertEquals(WatermarkMuseumActivity.class.getName(), nextScreen());
        click(R.id.iv_experiment);
        assertEquals(CameraLaboratoryActivity.class.getName(), nextScreen());
        click(R.id.iv_album);
        assertEquals(AlbumsActivity.class.getName(), nextScreen());
    }

    private void pressBack() {
        // A full press needs both the down and the up event.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backOnceAsksForASecondBackWhichLeavesTheApp() {
        pressBack();
        assertEquals("再按一次退出A1986相机", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // The exit is turned into an exception so the JVM keeps running. Every other permission
        // check is allowed, so putting back the previous manager still works.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            pressBack();
            // Reached only if the second back press returns without exiting.
            fail("the app goes on");
        } catch (SecurityException exit) {
            // The app must exit with status 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The previous manager is restored even if the assertion fails, so later tests run
            // with normal exits.
            System.setSecurityManager(before);
        }
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeClosesTheOtherScreensAndTakesTheAlbumsEditRequests() {
        // A second screen is opened so the close request has something to close.
        Activity other = Robolectric.buildActivity(CameraLaboratoryActivity.class).setup().get();
        EventBus.getDefault().post("返回到主页,并关闭其它界面");
        assertTrue(other.isFinishing());
        assertFalse(home.isFinishing());

        EventBus.getDefault().post(new StringPairBean("BeautifyActivity", "/photos/a.jpg"));
        Intent beautify = shadowOf(home).getNextStartedActivity();
        assertEquals(BeautifyActivity.class.getName(), beautify.getComponent().getClassName());
        assertEquals("/photos/a.jpg", beautify.getStringExtra("path"));
        EventBus.getDefault().post(new StringPairBean("ModifyPictureActivity", "/photos/a.jpg"));
        Intent modify = shadowOf(home).getNextStartedActivity();
        assertEquals(ModifyPictureActivity.class.getName(), modify.getComponent().getClassName());
        // The default 2 makes the assertion fail unless the extra is actually present and equal to
        // 1.
        assertEquals(1, modify.getIntExtra("type", 2));
    }

    @Test
    public void aPhotoToBeautifyIsPickedOverTheBeforeAfterScreenAndOpensInTheEditor() {
        // The launch starts from home, so the intent is read from home's shadow.
        CameraImageContrastActivity.launch("/photos/a.jpg", "/photos/b.jpg");
        CameraImageContrastActivity contrast = Robolectric.buildActivity(CameraImageContrastActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        contrast.findViewById(R.id.go_picture).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(contrast).getNextStartedActivityForResult();
        // The picker must be started for result with request code 1002.
        assertEquals(1002, picker.requestCode);
        // The picker's reply is fed back as a one-path list under "select_result".
        shadowOf(contrast).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList("/photos/c.jpg"))));
        Intent editor = shadowOf(contrast).getNextStartedActivity();
        assertEquals(PhotoFilterActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/photos/c.jpg", editor.getStringExtra("photourl"));
        // The before/after screen finishes once it hands the photo on.
        assertTrue(contrast.isFinishing());
    }

    /** FileProvider keeps the roots of the first test's data folder, which is new for each test. */
    @Before
    @After
    public void forgetFileProviderRoots() {
        // The cache is replaced with an empty map both before and after each test, so no test
        // resolves files against another test's folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Test
    public void anAlbumPhotoToShareGoesToThePlatformsApp() throws Exception {
        // The share must match this intent: ACTION_SEND to this package with an image type. The
        // resolve info lets the package manager find an activity for it.
        Intent toWeChat = new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm").setType("image/*");
        ResolveInfo weChat = new ResolveInfo();
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.ShareImgUI";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(toWeChat, weChat);
        // A real 40x30 PNG is written under the cache folder so a content uri can be made for it.
        File photo = new File(home.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        EventBus.getDefault().post(new LocalFileBean(0, photo));
        Intent shared = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The share intent must be sent to that package and no other.
        assertEquals("com.tencent.mm", shared.getPackage());
    }

    @Test
    public void connectivityChangesReachTheNetworkFlagAlsoAfterASecondHomeClosed() {
        // A second home, opened over the first and closed before it, registered no receiver of its own.
        Robolectric.buildActivity(FirstActivity.class).setup().pause().stop().destroy();
        // The broadcast is delivered only when the main looper is idled.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FlagConfig.networkAvailable);

        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the same broadcast must turn the flag off.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(FlagConfig.networkAvailable);
    }
}
