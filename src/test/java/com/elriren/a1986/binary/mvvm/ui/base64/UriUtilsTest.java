package com.elriren.a1986.binary.mvvm.ui.base64;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UriUtilsTest {

    /** The lab page gets a picked picture as a content uri that the manifest's FileProvider serves. */
    @Test
    public void aPictureInTheCacheIsServedByTheFileProvider() {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "picked.jpg");
        Uri uri = UriUtils.toContentUri(context, file);
        assertEquals("content://com.elriren.a1986.fileprovider/cache/picked.jpg", uri.toString());
    }
}
