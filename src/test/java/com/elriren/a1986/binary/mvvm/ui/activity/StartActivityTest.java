/*
 * Drives StartActivity under Robolectric to check where the launcher goes and when. setUp clears
 * ActivityStack, the LoginBean live data and AppConfig.loggedIn so each test starts logged out
 * with no stacked screens. The tests grant or refuse the four PERMISSIONS, advance the main looper
 * by exact milliseconds, and read started intents through started and assertStarted. The login
 * test points AppModel.baseUrl at a local ApiServer, stores salted keys in the shared preferences
 * and polls the looper until AppConfig.loggedIn turns true.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.elriren.a1986.app.constant.AppConfig;
import com.elriren.a1986.binary.mvvm.model.AppModel;
import com.elriren.a1986.binary.mvvm.model.entity.Login.LoginBean;
import com.elriren.a1986.binary.mvvm.ui.base64.Base64Utils;
import com.elriren.a1986.binary.mvvm.ui.base64.PrefsUtils;
import com.elriren.ti.R;
import com.example.smartalbums.app.utils.ActivityStack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apiserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher: the timed jump after the grant, the skip and start buttons, a refusal, and the
 * auto-login with stored keys against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Order matters: the skip test compares this array with assertArrayEquals against what the
     * activity requested, and the refusal test denies the third entry, CAMERA.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These are static and outlive a single test in the same JVM; without resetting them, a
        // login or a stacked screen left by an earlier test could change where the launcher goes.
        ActivityStack.activities.clear();
        LoginBean.getInstance().getLiveData().setData(null);
        AppConfig.loggedIn = false;
    }

    @Test
    public void splashJumpsToTheGuideOnTheFirstLaunchThenHome() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Frames move the clock on only as idleFor does, so the splash's time is measured alone.
        ShadowChoreographer.setPaused(true);
        // created is read before setup so the wait is measured from the activity's start: idling
        // created + 2999 - now leaves the clock 1 ms short of the 3000 ms jump, and the next 1 ms
        // idle crosses it.
        long created = SystemClock.uptimeMillis();
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 2999 - SystemClock.uptimeMillis()));
        assertNull(started(first));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertStarted(GuideActivity.class, first);

        // Robolectric only records the started intent, so the guide is built by hand; clicking
        // bt_enter must open FirstActivity and finish the guide.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.bt_enter).performClick();
        assertStarted(FirstActivity.class, guide);

        // On this second launch in the same test the splash must go to FirstActivity rather than
        // GuideActivity, so the first launch has to leave state behind.
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertStarted(FirstActivity.class, second);

        StartActivity lab = Robolectric.buildActivity(StartActivity.class).setup().get();
        // bt_go opens CameraLaboratoryActivity with isFormStart true; the further 3000 ms idle
        // then checks that the timed jump no longer starts a second screen.
        lab.findViewById(R.id.bt_go).performClick();
        Intent intent = assertStarted(CameraLaboratoryActivity.class, lab);
        assertTrue(intent.getBooleanExtra("isFormStart", false));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(started(lab));
    }

    @Test
    public void skipWaitsForTheGrantAndBackOnlyShowsItsToast() {
        // No permissions are granted here, so the activity requests them and the skip button is
        // refused with a toast.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        activity.findViewById(R.id.bt_jump).performClick();
        assertEquals("您还未获取相机权限", ShadowToast.getTextOfLatestToast());
        // onKeyDown returning true means back is consumed: only a toast shows, nothing starts and
        // the activity is not finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("正在拼命启动中……", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
        assertFalse(activity.isFinishing());

        // The grant is made on the shadow application before the callback, whose four zeros are
        // PERMISSION_GRANTED, so any later permission check agrees with the reported result.
        shadowOf(app).grantPermissions(PERMISSIONS);
        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{0, 0, 0, 0});
        activity.findViewById(R.id.bt_jump).performClick();
        assertStarted(FirstActivity.class, activity);
        // Idling past 3000 ms after the skip shows the timer does not start a second screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(started(activity));
    }

    @Test
    public void aRefusedPermissionClosesTheSplash() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Denying CAMERA alone is enough to finish the splash with a toast; the 3000 ms idle then
        // confirms nothing is started afterwards.
        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
                new int[]{0, 0, PackageManager.PERMISSION_DENIED, 0});
        assertEquals("没有开启相机权限，请设置", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(started(activity));
    }

    @Test
    public void storedKeysFetchATokenAndLogIn() throws Exception {
        ApiServer server = new ApiServer().start();
        try {
            AppModel.baseUrl = server.url();
            // The keys are stored salted by Base64Utils; the gettokenid record later shows they
            // are decoded back to a1986key before being sent as packagename.
            String key = Base64Utils.encodeWithSalt("a1986key");
            app.getSharedPreferences(PrefsUtils.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString("appKey", key).putString("appSecret", Base64Utils.encodeWithSalt("a1986secret"))
                    .putString("deviceId", "device1").commit();
            // Replies arrive off the main thread, so the loop idles the main looper and sleeps 5
            // ms at a time, for up to 10 s, until AppConfig.loggedIn turns true.
            Robolectric.buildActivity(StartActivity.class).setup();
            long end = System.currentTimeMillis() + 10000;
            while (!AppConfig.loggedIn && System.currentTimeMillis() < end) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(5);
            }
            assertTrue(AppConfig.loggedIn);
            assertEquals("a1986key", server.records("gettokenid").get(0).get("packagename"));
            // After login AppConfig must hold the stored deviceId, the user name a1986 and a token
            // prefixed with VF and a space.
            assertEquals("device1", AppConfig.deviceId);
            assertEquals("a1986", AppConfig.userName);
            assertTrue(AppConfig.token.startsWith("VF "));
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop();
        }
    }

    /** The next screen that from started; the permission request's own activity is passed over. */
    private static Intent started(Activity from) {
        // Each getNextStartedActivity call consumes one recorded intent, so calling started twice
        // for the same activity reads successive starts; null means nothing further was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * When nothing was started this fails with a NullPointerException on getComponent rather than
     * an assertion message; it also requires the sender to be finishing.
     */
    private static Intent assertStarted(Class<?> screen, Activity from) {
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return intent;
    }
}
