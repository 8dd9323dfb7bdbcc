/*
 * Checks the debug launcher's button against Android's runtime permission for reading external
 * storage. The app starts with the permission denied, so the button first requests it. The test
 * then feeds the permission result callback by hand, once refused and once granted, and checks
 * what each starts. A later click with the permission held must open AlbumsActivity directly.
 */
package com.example.smartalbums.albums.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.elriren.ti.R;
import com.example.smartalbums.app.utils.PermissionUtils;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The debug launcher: its button asks for the storage permission, then opens the albums. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    /**
     * The single permission involved, shaped as the array that the result callback receives.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};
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

    @Test
    public void buttonOpensTheAlbumsOnceStorageMayBeRead() {
        Application app = RuntimeEnvironment.getApplication();
        // Denying first forces the button down the request path rather than opening the albums at
        // once.
        shadowOf(app).denyPermissions(STORAGE);
        TestActivity launcher = albums.start(TestActivity.class, new Intent(app, TestActivity.class));
        launcher.findViewById(R.id.bt).performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        // Drains any activity the click started, so the null check below sees only what the denial
        // starts.
        shadowOf(launcher).getNextStartedActivity();

        // Robolectric does not answer the request itself, so the result is delivered directly with
        // the code the app requested under.
        launcher.onRequestPermissionsResult(PermissionUtils.REQUEST_CODE, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // The grant is applied before the granted result, so a permission check in the activity
        // gives the same answer as the callback.
        shadowOf(app).grantPermissions(STORAGE);
        launcher.onRequestPermissionsResult(PermissionUtils.REQUEST_CODE, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(AlbumsActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // With the permission held, a click goes straight to AlbumsActivity with no new request.
        launcher.findViewById(R.id.bt).performClick();
        assertEquals(AlbumsActivity.class.getName(), albums.next(launcher).getClass().getName());
    }
}
