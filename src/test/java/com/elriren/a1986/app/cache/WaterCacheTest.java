/*
 * Checks how WaterCache changes the stored isChoice flag of watermark styles. style() inserts a
 * bean with a given type, isTheme and isChoice. Each test calls one WaterCache operation, and
 * stored() reads the flag back from the database, so the assertions see what was written rather
 * than the objects the test holds.
 */
package com.elriren.a1986.app.cache;

import static org.junit.Assert.assertEquals;

import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WaterCacheTest {

    private static WaterBean style(String type, String isTheme, String isChoice) {
        WaterBean bean = new WaterBean();
        bean.setType(type);
        bean.setIsTheme(isTheme);
        bean.setIsChoice(isChoice);
        WaterCache.insertBean(bean);
        return bean;
    }

    /** isChoice of the bean as stored, read past the session's cache. */
    private static String stored(WaterBean bean) {
        // Without clearing, load could return the very object the test holds, so a change made
        // only in memory would still pass.
        WaterCache.getDaoSession().clearIdentityScope();
        return WaterCache.getWaterBeanDao().load(bean.getId()).getIsChoice();
    }

    @Test
    public void choosingAStyleClearsOnlyTheOtherChosenStyleOfItsType() {
        // The 横排 bean is of the other type, and its flag must stay "0" through both calls.
        WaterBean text = style("横排", "1", "0");
        WaterBean chosenSticker = style("装饰", "1", "0");
        WaterBean sticker = style("装饰", "1", "1");

        WaterCache.chooseBean(sticker);
        assertEquals("0", stored(sticker));
        assertEquals("1", stored(chosenSticker));
        assertEquals("0", stored(text));

        WaterCache.deselectSameType(sticker);
        assertEquals("1", stored(sticker));
        assertEquals("0", stored(text));
    }

    @Test
    public void resetThemesClearsChosenThemesOnly() {
        WaterBean theme = style("边框", "0", "0");
        WaterBean border = style("边框", "1", "0");

        WaterCache.resetThemes();
        assertEquals("1", stored(theme));
        assertEquals("0", stored(border));
    }
}
