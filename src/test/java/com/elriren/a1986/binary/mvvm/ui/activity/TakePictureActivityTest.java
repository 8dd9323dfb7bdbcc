/*
 * Checks the TakePictureActivity editor: its text, sticker and theme tabs, saving the edited
 * photo, and taking a style back from WatermarkMuseumActivity. launch runs StartUp, borrows a
 * caller activity and a photo from ModifyPictureActivityTest, calls TakePictureActivity.launch and
 * builds the activity from the intent the caller recorded. row idles the looper so the
 * RecyclerView binds before a holder is read, loaded polls until Glide sets a drawable, and near
 * compares colours with a tolerance. item and popupView are shared from
 * WatermarkMuseumActivityTest.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import static com.elriren.a1986.binary.mvvm.ui.activity.WatermarkMuseumActivityTest.item;
import static com.elriren.a1986.binary.mvvm.ui.activity.WatermarkMuseumActivityTest.popupView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.app.service.StartUp;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.ti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TakePictureActivityTest {

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so only rows
     * visible after idling can be read.
     */
    private static View row(Activity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_view);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; x and y are relative to the view, and the final 0
        // is the meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Lets Glide load the view's picture. */
    private static ImageView loaded(ImageView view) throws InterruptedException {
        // Polls at most 100 times at 20 ms, about 2 s; it returns the view even if no drawable
        // arrived, leaving the caller's assertion to fail.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    private static boolean near(int pixel, int color) {
        // Sums the absolute channel differences and ignores alpha; for example pixel (50, 70, 80)
        // against (55, 71, 79) gives 5 + 1 + 1 = 7, under 40.
        return Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                + Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
    }

    /**
     * Set by launch and read after saving to check the original_picture extra.
     */
    private File photo;

    private TakePictureActivity launch() throws Exception {
        StartUp.run();
        Activity caller = ModifyPictureActivityTest.caller();
        photo = ModifyPictureActivityTest.photo(caller);
        // launch is static and starts from the caller, so the intent is taken from the caller's
        // shadow and handed to buildActivity; the photo's path is passed as both arguments.
        TakePictureActivity.launch(photo.getPath(), photo.getPath());
        return Robolectric.buildActivity(TakePictureActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theTextTabShowsEachStylesThumbnail() throws Exception {
        TakePictureActivity activity = launch();
        activity.findViewById(R.id.wenzi).performClick();
        for (int i = 0; i < 3; i++) {
            assertNotNull(loaded((ImageView) row(activity, i).findViewById(R.id.iv)).getDrawable());
        }
    }

    @Test
    public void stickersArePutOnAndTakenOffAndThePhotoIsSavedWithTheTextAndAWholeTheme() throws Exception {
        TakePictureActivity activity = launch();
        ViewGroup edit = activity.findViewById(R.id.edit_view);
        // edit_view starts with two children; child 1 is later read for the chosen text style and
        // theme, and stickers are added from index 2.
        assertEquals(2, edit.getChildCount());

        activity.findViewById(R.id.tiezhi).performClick();
        // Clicking the same sticker row twice toggles it: the first click adds a view tagged with
        // a WaterBean of the sticker type, the second removes it.
        row(activity, 0).performClick();
        assertEquals("装饰", ((WaterBean) edit.getChildAt(2).getTag()).getType());
        row(activity, 0).performClick();
        assertEquals(2, edit.getChildCount());

        row(activity, 1).performClick();
        View sticker = edit.getChildAt(2);
        int[] bin = new int[2];
        activity.findViewById(R.id.huishou).getLocationOnScreen(bin);
        // Dragging the sticker to one pixel inside the huishou view's screen position and
        // releasing removes it from edit_view, while the cache still keeps that sticker's isChoice
        // at 1.
        touch(sticker, MotionEvent.ACTION_DOWN, 0, 0);
        touch(sticker, MotionEvent.ACTION_MOVE, bin[0] + 1, bin[1] + 1);
        touch(sticker, MotionEvent.ACTION_UP, bin[0] + 1, bin[1] + 1);
        assertEquals(2, edit.getChildCount());
        assertEquals("1", WaterCache.findByType("装饰").get(1).getIsChoice());

        activity.findViewById(R.id.theme).performClick();
        row(activity, 0).performClick();
        // Waits for Glide to fill both iv_bg images so the saved picture contains them.
        loaded((ImageView) edit.getChildAt(1).findViewById(R.id.iv_bg));
        loaded((ImageView) edit.getChildAt(2).findViewById(R.id.iv_bg));
        activity.findViewById(R.id.sure).performClick();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraImageContrastActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(photo.getPath(), shown.getStringExtra("original_picture"));
        Bitmap saved = BitmapFactory.decodeFile(shown.getStringExtra("makeup_picture"));
        // side is the width left on each side once the height is fitted at 9:16; for example a
        // 1080 x 1080 photo gives 1080 * 9 / 16 = 607 and (1080 - 607) / 2 = 236.
        int w = saved.getWidth(), h = saved.getHeight(), side = (w - h * 9 / 16) / 2, theme = Color.rgb(0, 137, 123);
        // Pixels 2 to 4 inside the 9:16 band's edges must show the theme colour; x 4 at half child
        // 1's height lies left of that band whenever side exceeds 4.
        assertTrue(near(saved.getPixel(4, edit.getChildAt(1).getHeight() / 2), Color.rgb(55, 71, 79)));
        assertTrue(near(saved.getPixel(w / 2, 2), theme) && near(saved.getPixel(w / 2, h - 3), theme));
        assertTrue(near(saved.getPixel(side + 3, h / 2), theme) && near(saved.getPixel(w - side - 4, h / 2), theme));
    }

    @Test
    public void theMuseumHandsOneStyleBackAndACustomTextJoinsMine() throws Exception {
        TakePictureActivity activity = launch();
        ViewGroup edit = activity.findViewById(R.id.edit_view);
        // water_shop opens WatermarkMuseumActivity; choosing item 1 of tab 1 finishes the museum
        // and puts that style's text on child 1 of edit_view.
        activity.findViewById(R.id.water_shop).performClick();
        WatermarkMuseumActivity museum = Robolectric.buildActivity(WatermarkMuseumActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        item(museum, 1, 1).performClick();
        assertTrue(museum.isFinishing());
        assertEquals("好心情", ((WaterBean) edit.getChildAt(1).getTag()).getText());

        // Row 0 opens a popup for custom text; after complete the new text sits on child 2, and
        // the list grows to two items.
        row(activity, 0).performClick();
        ((EditText) popupView(R.id.et_text)).setText("你好");
        popupView(R.id.complete).performClick();
        assertEquals("你好", ((WaterBean) edit.getChildAt(2).getTag()).getText());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }
}
