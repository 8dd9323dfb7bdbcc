/*
 * Tests the watermark step of the photo editor. setUp runs StartUp, pushes a plain caller activity
 * onto the ActivityStack and writes a 200x100 blue JPEG into its cache. launch starts the editor
 * from that caller and opens its watermark panel. The tests check that chosen watermarks are saved
 * onto the photo at its 2:1 shape. They also check that blank custom text is refused, confirmed
 * text is saved with a transparent background, and an own style is deleted only on confirm. photo
 * and caller are static so other tests can use them.
 */
package com.elriren.a1986.binary.mvvm.ui.activity;

import static com.elriren.a1986.binary.mvvm.ui.activity.WatermarkMuseumActivityTest.item;
import static com.elriren.a1986.binary.mvvm.ui.activity.WatermarkMuseumActivityTest.popupView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.app.service.StartUp;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.a1986.binary.mvvm.ui.base64.WatermarkUtil;
import com.elriren.ti.R;
import com.example.smartalbums.app.utils.ActivityStack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ModifyPictureActivityTest {

    private File photo;
    private Activity caller;

    /** A 200x100 photo and a screen on top of the stack to launch from. */
    static File photo(Activity activity) throws Exception {
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        // A width of 200 over a height of 100 gives the 2:1 ratio that the saved picture must
        // keep.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    static Activity caller() {
        Activity caller = Robolectric.setupActivity(Activity.class);
        // The caller is pushed so the static launch has a screen to start from; its shadow then
        // holds the intent.
        ActivityStack.push(caller);
        return caller;
    }

    @Before
    public void setUp() throws Exception {
        StartUp.run();
        caller = caller();
        photo = photo(caller);
    }

    private ModifyPictureActivity launch() {
        // Type 1 is the kind that home requests from the albums.
        ModifyPictureActivity.launch(photo.getPath(), 1);
        ModifyPictureActivity activity = Robolectric.buildActivity(ModifyPictureActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The watermark panel must be opened before any item can be picked.
        activity.findViewById(R.id.addwater).performClick();
        return activity;
    }

    @Test
    public void theChosenAndThePickedWatermarksAreSavedWithThePhoto() {
        ModifyPictureActivity activity = launch();
        ViewGroup edit = activity.findViewById(R.id.ewv);
        // Child 1 already holds a text watermark when the panel opens.
        assertEquals("今日最佳", ((WaterBean) edit.getChildAt(1).getTag()).getText());

        item(activity, 2, 1).performClick();
        // Picking item 1 of group 2 adds a third child whose type is "装饰".
        assertEquals(3, edit.getChildCount());
        assertEquals("装饰", ((WaterBean) edit.getChildAt(2).getTag()).getType());

        activity.findViewById(R.id.sure).performClick();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraImageContrastActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(photo.getPath(), shown.getStringExtra("original_picture"));
        Bitmap saved = BitmapFactory.decodeFile(shown.getStringExtra("makeup_picture"));
        // The saved picture must keep the photo's 200/100 = 2.0 ratio, within 0.05.
        assertEquals(2.0, saved.getWidth() / (double) saved.getHeight(), 0.05);
    }

    private static void makeText(ModifyPictureActivity activity, String text) {
        item(activity, 1, 0).performClick();
        ((EditText) popupView(R.id.et_text)).setText(text);
        popupView(R.id.complete).performClick();
    }

    @Test
    public void anEmptyCustomTextIsRefusedAndAnOwnStyleGoesOnlyOnConfirm() {
        ModifyPictureActivity activity = launch();
        makeText(activity, " ");
        // A single space counts as empty: a toast is shown and nothing is stored.
        assertEquals("请输入文字!", ShadowToast.getTextOfLatestToast());
        assertTrue(WaterCache.findByType("自定义").isEmpty());

        makeText(activity, "你好");
        makeText(activity, "再见");
        // Both confirmed texts are stored, and index 1 holds the later one.
        WaterBean own = WaterCache.findByType("自定义").get(1);
        assertEquals("再见", own.getText());
        // The saved picture of the text is transparent at its corner, so only the text covers the
        // photo.
        assertEquals(0, Color.alpha(BitmapFactory.decodeFile(WatermarkUtil.getSavedPicPath(own)).getPixel(0, 0)));

        item(activity, 0, 1).performClick();
        item(activity, 0, 0).performLongClick();
        // Cancelling the long-press popup must keep both own styles.
        popupView(R.id.button_cancel).performClick();
        assertEquals(2, WaterCache.findByType("自定义").size());
        item(activity, 0, 0).performLongClick();
        popupView(R.id.button).performClick();
        // Confirming deletes the first style, so the later text moves to index 0.
        assertEquals("再见", WaterCache.findByType("自定义").get(0).getText());
        assertEquals(R.drawable.round_stroke_e2, shadowOf(item(activity, 0, 0).getBackground()).getCreatedFromResId());
    }
}
