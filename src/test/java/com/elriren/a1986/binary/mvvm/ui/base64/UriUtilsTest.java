package com.elriren.a1986.binary.mvvm.ui.base64;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class UriUtilsTest {

    /** The lab page gets a picked picture as a content uri that the manifest's FileProvider serves. */
    @Test
    public void aPictureInTheCacheIsServedByTheFileProvider() {
        // FileProvider keeps the folders it saw first, and each test has a data folder of its own.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "picked.jpg");
        Uri uri = UriUtils.toContentUri(context, file);
        assertEquals("content://com.elriren.a1986.fileprovider/cache/picked.jpg", uri.toString());
    }
}
