/*
 * Tests the WatermarkMuseumActivity catalogue of watermark styles by tab, and provides helpers
 * that TakePictureActivityTest also uses. list switches the ViewPager to a tab, idles the looper
 * and takes the fragment's root as the RecyclerView; item goes through list to a row's item_view,
 * and popupView reads the latest popup window's content. Each test runs StartUp first, then checks
 * choosing a style, the text popup's column sizing, the theme tab's size and the QR style's album
 * pick through WaterCache and the paths from WatermarkUtil.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.app.service.StartUp;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.example.smartalbums.app.base.TabPagerAdapter;
import com.elriren.a1986.binary.mvvm.ui.base64.WatermarkUtil;
import com.elriren.ti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WatermarkMuseumActivityTest {

    /** The list of the tab, shown. */
    static RecyclerView list(Activity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.vp);
        // Idling after setCurrentItem lets the pager create and lay out the fragment; its root
        // view must be the RecyclerView itself or the cast fails.
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) ((TabPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** The item of the tab's list at the position. */
    static View item(Activity activity, int tab, int position) {
        // A row that is not laid out gives a null holder and a NullPointerException here.
        return list(activity, tab).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_view);
    }

    static View popupView(int id) {
        // Idling first lets a popup opened by a click appear; getLatestPopupWindow returns only
        // the newest, so ids are found in whichever popup opened last.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void aStyleIsChosenOnePerTypeAndATextStyleTakesNewWords() {
        StartUp.run();
        WatermarkMuseumActivity activity = Robolectric.setupActivity(WatermarkMuseumActivity.class);

        // isChoice is held as the strings 1 and 0; after the click, entry 0 of the type must carry
        // 1 and entry 1 carry 0, and entry 1's saved picture file must exist.
        item(activity, 1, 1).performClick();
        List<WaterBean> texts = WaterCache.findByType("横排");
        assertEquals("1", texts.get(0).getIsChoice());
        assertEquals("0", texts.get(1).getIsChoice());
        assertTrue(new File(WatermarkUtil.getSavedPicPath(texts.get(1))).isFile());

        // A long click opens the text popup; bt_use stores the typed words with the space dropped.
        item(activity, 1, 0).performLongClick();
        ((EditText) popupView(R.id.et_text)).setText("新年 快乐");
        popupView(R.id.bt_use).performClick();
        assertEquals("新年快乐", WaterCache.findByType("横排").get(0).getText());
    }

    @Test
    public void theTextPopupsColumnsShrinkEachNewTextAndKeepItsHyphens() {
        StartUp.run();
        WatermarkMuseumActivity activity = Robolectric.setupActivity(WatermarkMuseumActivity.class);
        item(activity, 1, 0).performLongClick();
        EditText edit = (EditText) popupView(R.id.et_text);
        TextView column = (TextView) popupView(R.id.v_tv_1);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

        // 8 characters a column, 18 sp less 2 sp a column from the third: nine columns give 4 sp.
        edit.setText(new String(new char[72]).replace('\0', '字'));
        // The 0.01 delta absorbs float rounding in the sp to pixel conversion.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, metrics), column.getTextSize(), 0.01f);
        // 26 characters fill four columns of 8, and the fourth column gives 18 - 2 * 2 = 14 sp;
        // the first column keeps the hyphen as one of its 8 characters.
        edit.setText("ab-cdefghijklmnopqrstuvwxy");
        assertEquals("ab-cdefg", column.getText().toString());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics), column.getTextSize(), 0.01f);
    }

    @Test
    public void theThemeTabListsTheThemesOnly() {
        StartUp.run();
        WatermarkMuseumActivity activity = Robolectric.setupActivity(WatermarkMuseumActivity.class);
        // Tab 3 is the theme tab, and its list must hold exactly two items.
        assertEquals(2, list(activity, 3).getAdapter().getItemCount());
    }

    @Test
    public void aQrStyleTakesAnAlbumPicture() throws Exception {
        StartUp.run();
        WatermarkMuseumActivity activity = Robolectric.setupActivity(WatermarkMuseumActivity.class);
        WaterBean qr = WaterCache.findByType("横排").get(2);
        File picture = new File(activity.getCacheDir(), "qr.png");
        // Three bytes are enough because the copied file is compared byte for byte, not decoded as
        // an image.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});

        item(activity, 1, 2).performLongClick();
        // Using the QR style before any picture is chosen only gives a toast.
        popupView(R.id.bt_use).performClick();
        assertEquals("请上传二维码", ShadowToast.getTextOfLatestToast());
        popupView(R.id.iv_up).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // receiveResult feeds the file URI back as the ACTION_PICK result; the second bt_use then
        // copies those bytes to getSanPicPath for that entry.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        popupView(R.id.bt_use).performClick();
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(WatermarkUtil.getSanPicPath(qr)).toPath()));
    }
}
