/*
 * Drives the start-up service through StartUp.run, which handles the start request BaseAppliction
 * sent at launch. The first test checks that a fresh install imports the bundled styles, saves
 * version 20 and sets the shared fonts and clients, and that a later start leaves edits to the
 * store alone. The second test blocks the zip copy and checks that the store and the saved version
 * stay untouched until a later start succeeds.
 */
package com.elriren.a1986.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.elriren.a1986.app.BaseAppliction;
import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.a1986.binary.mvvm.ui.base64.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InitializationServiceTest {

    @Test
    public void aFreshInstallImportsTheBundledStylesAndASecondStartKeepsTheStore() {
        StartUp.run();

        assertEquals(3, WaterCache.findByType("横排").size());
        assertEquals(2, WaterCache.findByType("装饰").size());
        assertEquals(4, WaterCache.findByType("边框").size());
        assertEquals("今日最佳", WaterCache.getChosenBeans().get(0).getText());
        assertEquals(20, PrefsUtils.getSavedVersion());
        assertNotNull(BaseAppliction.fontThird);
        assertNotNull(BaseAppliction.fontFifteenth);
        assertNotNull(BaseAppliction.wxApi);
        assertNotNull(BaseAppliction.ossClient);

        WaterCache.deleteBean(WaterCache.findByType("装饰").get(0));
        // StartUp.run consumed the first start request, so a new one must be queued before the
        // second run.
        InitializationService.start(RuntimeEnvironment.getApplication());
        StartUp.run();
        assertEquals(1, WaterCache.findByType("装饰").size());
    }

    @Test
    public void aFailedExtractionLeavesTheStoreAsItWasAndIsTriedAgainAtTheNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        WaterBean own = new WaterBean();
        own.setType("自定义");
        WaterCache.insertBean(own);
        // A folder where the zip is to be copied makes the copy fail.
        File inTheWay = new File(app.getExternalFilesDir(null), "watermarksmuseum.zip/in-the-way");
        inTheWay.mkdirs();

        StartUp.run();
        // Only the test's own bean is there: nothing was imported and nothing was cleared.
        assertEquals(1, WaterCache.getWaterBeanDao().loadAll().size());
        // The saved version staying at -1 is what the next start sees before it runs the import
        // again.
        assertEquals(-1, PrefsUtils.getSavedVersion());

        inTheWay.delete();
        InitializationService.start(app);
        StartUp.run();
        assertEquals(3, WaterCache.findByType("横排").size());
        assertEquals(20, PrefsUtils.getSavedVersion());
    }
}
