/*
 * Exercises CameraImageContrastActivity against a local ApiServer that AppModel.baseUrl points to.
 * setUp makes empty original and makeup files and pushes a plain host activity onto ActivityStack.
 * open() launches the screen through the static launch methods and builds it from the intent the
 * top activity started, and the share tests register a client for ACTION_SEND and feed back a
 * result. Every built controller is kept in opened, so tearDown can take it off ActivityStack and
 * destroy it before the server stops.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.elriren.a1986.binary.mvvm.model.AppModel;
import com.elriren.a1986.binary.mvvm.ui.widget.photoview.PhotoActivity;
import com.elriren.ti.R;
import com.example.smartalbums.app.utils.ActivityStack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The before/after screen: its pictures, their viewer, and sharing that the server records. */
@RunWith(RobolectricTestRunner.class)
public class CameraImageContrastActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private ApiServer server;
    private File original;
    private File makeup;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the folders it saw first; each test has folders of its own.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // The screen's share records go to this server and are read back with
        // records("sharerecord").
        server = new ApiServer().start();
        AppModel.baseUrl = server.url();
        original = new File(context.getExternalFilesDir(null), "original.jpg");
        makeup = new File(context.getExternalFilesDir(null), "makeup.jpg");
        // createNewFile returns false for a file that already exists, so setup fails unless both
        // files are new.
        assertTrue(original.createNewFile() && makeup.createNewFile());
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        opened.add(host);
        // open() takes the started intent from the last activity on ActivityStack, so one must be
        // there before any launch.
        ActivityStack.push(host.get());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            ActivityStack.remove(controller.get());
            controller.destroy();
        }
        server.stop();
    }

    @Test
    public void showsBothPicturesAndRecordsASuccessfulShare() throws Exception {
        CameraImageContrastActivity screen = open(false);
        ShadowActivity shadow = shadowOf(screen);
        screen.findViewById(R.id.iv_makeup_share).performClick();
        Intent viewer = shadow.getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer opens at page 1, while the list of pictures begins with the original.
        assertEquals(1, viewer.getIntExtra("page", -1));
        assertEquals(original.getPath(), viewer.getExtras().getStringArrayList("imgs").get(0));
        shadow.clearNextStartedActivities();

        // Before install no client answers the send intent; the first share in the next test shows
        // that nothing is then started.
        install("com.tencent.mm");
        screen.findViewById(R.id.iv_weixin_friend).performClick();
        ShadowActivity.IntentForResult sent = shadow.getNextStartedActivityForResult();
        assertEquals("com.tencent.mm", sent.intent.getPackage());
        Uri stream = sent.intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Only an OK result leads to a record, and the record arrives asynchronously, so
        // awaitRecords polls for it.
        shadow.receiveResult(sent.intent, Activity.RESULT_OK, null);
        Map<String, String> record = awaitRecords(1).get(0);
        assertEquals("1", record.get("uploadpic"));
        assertEquals("2", record.get("picsource"));
    }

    @Test
    public void aFailedOrCancelledShareIsNotRecorded() throws Exception {
        CameraImageContrastActivity screen = open(false);
        ShadowActivity shadow = shadowOf(screen);
        screen.findViewById(R.id.iv_sina).performClick();
        assertNull(shadow.getNextStartedActivityForResult());

        install("com.tencent.mobileqq");
        screen.findViewById(R.id.iv_qq).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        install("com.tencent.mm");
        screen.findViewById(R.id.iv_weixin).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        List<Map<String, String>> records = awaitRecords(1);
        // awaitRecords stops at the first record. The extra wait and idle give a late record from
        // the cancelled share time to show up, so a count of 1 means it never came.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, server.records("sharerecord").size());
        assertEquals("1", records.get(0).get("uploadpic"));
    }

    @Test
    public void launchKeepsTheOriginalAndLaunchAndDeleteDeletesIt() throws Exception {
        open(false).finish();
        assertTrue(original.exists());
        // With launchAndDelete the original is gone once the screen has finished, while the makeup
        // file stays.
        open(true).finish();
        assertFalse(original.exists());
        assertTrue(makeup.exists());
    }

    /** Opens the screen as the app does, from the current screen. */
    private CameraImageContrastActivity open(boolean deleteOriginal) {
        if (deleteOriginal) {
            CameraImageContrastActivity.launchAndDelete(original.getPath(), makeup.getPath());
        } else {
            CameraImageContrastActivity.launch(original.getPath(), makeup.getPath());
        }
        // The screen is started from the top of ActivityStack, so its intent is taken from that
        // activity.
        Activity current = ActivityStack.activities.get(ActivityStack.activities.size() - 1);
        Intent intent = shadowOf(current).getNextStartedActivity();
        // Any other intent left on the host is dropped, so a later open reads only its own.
        shadowOf(current).clearNextStartedActivities();
        ActivityController<CameraImageContrastActivity> controller =
                Robolectric.buildActivity(CameraImageContrastActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Makes the platform's client app present, as one that takes shared pictures. */
    private void install(String clientPackage) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = clientPackage;
        info.activityInfo.name = clientPackage + ".ShareActivity";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setPackage(clientPackage).setType("image/*"), info);
    }

    private List<Map<String, String>> awaitRecords(int count) throws InterruptedException {
        // Polls up to 100 rounds of 50 ms, about five seconds, idling the main looper each round
        // so posted callbacks run. The list is returned even when fewer than count records
        // arrived, and the caller's get then fails.
        for (int i = 0; i < 100 && server.records("sharerecord").size() < count; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        return server.records("sharerecord");
    }
}
