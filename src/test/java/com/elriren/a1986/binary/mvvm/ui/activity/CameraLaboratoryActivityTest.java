package com.elriren.a1986.binary.mvvm.ui.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.elriren.ti.R;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tests CameraLaboratoryActivity, a screen whose WebView page asks for files. askForAFile calls
 * the page's onShowFileChooser with a FileRequest that records every answer. The tests follow that
 * request through the permission prompt, the picker activity and its result back into the page.
 * The native graphics mode makes Bitmap really encode and decode, which the size check of the
 * picked picture relies on, and the last test checks where back leads, as set by the isFormStart
 * extra.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraLaboratoryActivityTest {
    private static final String[] PICKER_PERMISSIONS = {CAMERA, WRITE_EXTERNAL_STORAGE};

    /** The page's file input: what the screen answered it. */
    private static class FileRequest implements ValueCallback<Uri[]> {
        /**
         * Each answer is kept as given, null included, so a test can count the answers and see an
         * empty one.
         */
        final List<Uri[]> answers = new ArrayList<>();

        @Override
        public void onReceiveValue(Uri[] value) {
            answers.add(value);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static CameraLaboratoryActivity open(boolean fromStart) {
        Intent intent = new Intent(app(), CameraLaboratoryActivity.class).putExtra("isFormStart", fromStart);
        return Robolectric.buildActivity(CameraLaboratoryActivity.class, intent).setup().get();
    }

    private static FileRequest askForAFile(CameraLaboratoryActivity lab) {
        WebView web = lab.findViewById(R.id.wv);
        FileRequest request = new FileRequest();
        // The chooser params are null; the screen is driven only through the callback.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, request, null);
        return request;
    }

    /** FileProvider keeps the roots of the first test's data folder, which is new for each test. */
    @Before
    @After
    public void forgetFileProviderRoots() {
        // Clearing both before and after keeps a stale cache from this or another test class out
        // of the next test.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Test
    public void aPickedPictureReachesThePageCompressed() throws Exception {
        // With both permissions granted up front, the chooser goes straight to the picker, without
        // the 43096 request of the next test.
        shadowOf(app()).grantPermissions(PICKER_PERMISSIONS);
        CameraLaboratoryActivity lab = open(false);
        WebView web = lab.findViewById(R.id.wv);
        assertEquals("https://app.tryon.example/Laboratory.html", shadowOf(web).getLastLoadedUrl());

        FileRequest request = askForAFile(lab);
        ShadowActivity.IntentForResult picker = shadowOf(lab).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        File picture = new File(app().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 3000 by 2000 JPEG that the screen is expected to shrink before the page sees it.
            Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        shadowOf(lab).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));

        // The answer comes back asynchronously, so this polls up to 200 times at 20 ms, about four
        // seconds, idling the main looper each time.
        for (int i = 0; i < 200 && request.answers.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Uri sent = request.answers.get(0)[0];
        assertEquals("com.elriren.a1986.fileprovider", sent.getAuthority());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The URI's path is mapped back into the cache directory by dropping its "/cache/" root,
        // and only the bounds are decoded.
        BitmapFactory.decodeFile(new File(app().getCacheDir(), sent.getPath().substring("/cache/".length())).getPath(), bounds);
        // 3000 by 2000 became 750 by 500: both sides were divided by 4, so the aspect ratio is
        // kept.
        assertEquals(750, bounds.outWidth);
        assertEquals(500, bounds.outHeight);
    }

    @Test
    public void afterAFirstTimeGrantThePickerOpens() {
        CameraLaboratoryActivity lab = open(false);
        askForAFile(lab);
        // Without the permissions, the chooser first asks for them; Robolectric records that
        // request as started for result with code 43096.
        assertEquals(43096, shadowOf(lab).getNextStartedActivityForResult().requestCode);

        shadowOf(app()).grantPermissions(PICKER_PERMISSIONS);
        // The grant arrives by calling onRequestPermissionsResult directly with the same code, and
        // the screen then opens the picker under code 1002.
        lab.onRequestPermissionsResult(43096, PICKER_PERMISSIONS, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(1002, shadowOf(lab).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aRefusedOrCancelledPickAnswersThePageWithNothing() {
        CameraLaboratoryActivity lab = open(false);
        FileRequest refused = askForAFile(lab);
        // A denial answers the waiting request once with null, so the page is not left waiting.
        lab.onRequestPermissionsResult(43096, PICKER_PERMISSIONS, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        assertEquals(1, refused.answers.size());
        assertNull(refused.answers.get(0));

        shadowOf(app()).grantPermissions(PICKER_PERMISSIONS);
        FileRequest cancelled = askForAFile(lab);
        ShadowActivity.IntentForResult picker = shadowOf(lab).getNextStartedActivityForResult();
        // A cancelled picker likewise gives exactly one null answer.
        shadowOf(lab).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, cancelled.answers.size());
        assertNull(cancelled.answers.get(0));
    }

    @Test
    public void backGoesHomeWhenOpenedFromTheStartElseBack() {
        shadowOf(app()).grantPermissions(READ_PHONE_STATE, RECORD_AUDIO, CAMERA, WRITE_EXTERNAL_STORAGE);
        CameraLaboratoryActivity fromHome = open(false);
        // Opened with isFormStart false, back only finishes the screen.
        fromHome.onBackPressed();
        assertTrue(fromHome.isFinishing());
        assertNull(shadowOf(fromHome).getNextStartedActivity());

        CameraLaboratoryActivity fromStart = open(true);
        // With isFormStart true, back both starts FirstActivity and finishes the screen.
        fromStart.onBackPressed();
        assertEquals(FirstActivity.class.getName(),
                shadowOf(fromStart).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromStart.isFinishing());
    }
}
