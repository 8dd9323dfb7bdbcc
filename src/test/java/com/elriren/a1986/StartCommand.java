package com.elriren.a1986;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.binary.mvvm.model.AppModel;
import com.elriren.a1986.binary.mvvm.ui.activity.GuideActivity;
import com.elriren.a1986.camera.view.CameraTest;
import com.elriren.ti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, "Start"): mvn -B test -Dtest=StartCommand. Not a test, and left out
 * of the normal test run by its name. With the stand-in server running, it launches the manifest's
 * launcher under Robolectric with the app's Application, answers each permission request as a user
 * who grants it, taps the guide's button, lets the clock run and follows every screen that is
 * started; it saves a screenshot of each under target/start/ and prints its texts and where it ends.
 * Robolectric runs no started service, so it runs each one the app starts as the system would, and
 * prints what the start-up service gave.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartCommand {
    /**
     * Relative to the working directory, which under mvn is the project root.
     */
    private final File dir = new File("target/start");
    private int shots;
    /**
     * The last toast already printed, so a toast still showing on the next screen is not printed
     * twice.
     */
    private String toast;

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer().start();
        // Set before any app code runs, so every request the app makes goes to the local
        // ApiServer.
        AppModel.baseUrl = server.url();
        // The screenshots are written here; FileOutputStream fails if the directory is missing.
        dir.mkdirs();
        // The device: a back and a front camera (and OpenGL ES 2.0, set for each screen in open).
        CameraTest.addCameras();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("stand-in server: " + server.url() + ", application: " + app.getClass().getName());
        try {
            // Services started by the Application's onCreate run before the first screen, so their
            // results are in place when it opens.
            runServices(app);
            System.out.println("  start-up gave " + WaterCache.getWaterBeanDao().count() + " stored watermarks");
            Activity activity = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            while (true) {
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                if (request != null) {
                    System.out.println("  grants " + String.join(", ", request.requestedPermissions));
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                    // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so
                    // every requested permission is answered as granted.
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                            new int[request.requestedPermissions.length]);
                }
                if (activity instanceof GuideActivity) {
                    System.out.println("  taps " + ((TextView) activity.findViewById(R.id.bt_enter)).getText());
                    activity.findViewById(R.id.bt_enter).performClick();
                }
                Intent next = null;
                // At most ten seconds of looper time per screen, ending at the first second in
                // which a screen is started.
                for (int second = 0; second < 10 && next == null; second++) {
                    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
                    next = shadowOf(activity).getNextStartedActivity();
                    // requestPermissions starts an activity with this action; it is not a screen
                    // to follow, so the intent after it is taken.
                    if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                        next = shadowOf(activity).getNextStartedActivity();
                    }
                }
                if (next == null) {
                    // No screen was started within ten seconds, so the current one is where the
                    // app ends.
                    break;
                }
                activity = open(next);
            }
            System.out.println("ends on " + activity.getClass().getName());
        } finally {
            server.stop();
        }
    }

    private Activity open(Intent intent) throws Exception {
        // The intent must name its component; an implicit intent has a null component, and this
        // line then throws NullPointerException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent);
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // The major version sits in the upper 16 bits and the minor in the lower: 0x20000 is 2.0.
        gles2.reqGlEsVersion = 0x20000;
        // Set before setup, so onCreate already sees a device that supports ES 2.0.
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        Activity activity = controller.setup().get();
        // Runs the services this screen started during setup.
        runServices(activity.getApplication());
        // A second of real time for the image loads and server replies that come back to the main thread.
        long end = System.currentTimeMillis() + 1000;
        // Real time rather than a single idle call, because replies from background threads reach
        // the main looper only after they arrive.
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println(screen.getName());
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        System.out.println("  texts: " + String.join(" | ", texts));
        String latest = ShadowToast.getTextOfLatestToast();
        // Prints a toast only when its text differs from the last one printed.
        if (latest != null && !latest.equals(toast)) {
            System.out.println("  toast: " + latest);
            toast = latest;
        }
        screenshot(activity);
        return activity;
    }

    /**
     * Runs each service started so far as the system would: created, then its start command, which
     * an IntentService hands to its own thread; it is destroyed once it stops itself.
     */
    private static void runServices(Application app) throws Exception {
        // The queue is read again on each pass, so services started by a service that is running
        // here are run as well.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            System.out.println("  runs " + type.getName());
            // Flags 0 and startId 1, as for the first start of a service.
            ServiceController<? extends Service> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
            // Waits at most a minute; a service that never stops itself is destroyed once the
            // minute is over.
            long end = System.currentTimeMillis() + 60000;
            while (!shadowOf(service.get()).isStoppedBySelf() && System.currentTimeMillis() < end) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(20);
            }
            service.destroy();
        }
    }

    private static void texts(View view, List<String> texts) {
        // A hidden, fully transparent or off-screen view is skipped together with all of its
        // children.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0 || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // A width of 0 means the view tree was never laid out, so it is measured and laid out at
        // the display's size.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Numbered in the order the screens were opened: the third screen is saved as "03-"
        // followed by its simple class name and ".png".
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
    }
}
