/*
 * Runs one test that walks a table of layout ids and binding classes and inflates each layout
 * through DataBindingUtil inside a single Robolectric activity. Each row's binding is checked in
 * turn: its runtime class against the table, its tie to the inflated root, and then, by reflection
 * over the class's own fields, that every instance field holding a View was filled. The first
 * failing row stops the test. The assertion message carries the binding's simple name, plus the
 * field name for a null view, so the failing layout can be found from the report alone.
 */
package com.elriren.a1986.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elriren.ti.R;
import com.example.smartalbums.ResourceIds;
import com.example.smartalbums.databinding.ActivityAlbusBinding;
import com.example.smartalbums.databinding.ActivityPhotoDetailsBinding;
import com.example.smartalbums.databinding.ActivitySceneCharacterBinding;
import com.example.smartalbums.databinding.ActivitySceneOtherBinding;
import com.example.smartalbums.databinding.ActivityTestBinding;
import com.example.smartalbums.databinding.FragmentPhotoDetailBinding;
import com.example.smartalbums.databinding.FragmentSceneAlbumsBinding;
import com.example.smartalbums.databinding.FragmentTimeAndPlaceBinding;
import com.example.smartalbums.databinding.ItemPhotoDetailsViewBinding;
import com.example.smartalbums.databinding.ItemPhotoScanBinding;
import com.example.smartalbums.databinding.ItemSceneCharacterListViewBinding;
import com.example.smartalbums.databinding.ItemSceneCharacterViewBinding;
import com.example.smartalbums.databinding.ItemSceneOtherListViewBinding;
import com.example.smartalbums.databinding.ItemSceneOtherViewBinding;
import com.example.smartalbums.databinding.ItemSceneViewBinding;
import com.example.smartalbums.databinding.ItemShareListViewBinding;
import com.example.smartalbums.databinding.ItemTimePlaceListViewBinding;
import com.example.smartalbums.databinding.ItemTimePlaceViewBinding;
import com.example.smartalbums.databinding.PhotoDetailMainViewBinding;
import com.example.smartalbums.databinding.PopDeleteHintBinding;
import com.example.smartalbums.databinding.PopModifyHintBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Each binding layout, inflated through DataBindingUtil with the layout id its callers name (R,
 * ResourceIds or the albums' R), gives its own binding class with every view field bound.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Each row is {layout id, expected binding class}. The loop casts index 0 to int and index 1
     * to Class, so a row written in another order or with other types fails with a
     * ClassCastException rather than an assertion. Ids come from this app's R, from both holders
     * in ResourceIds (LayoutIds and layout), and from the albums module's own R.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_beautify_view, BeautifyViewBinding.class},
            {R.layout.activity_binding_phone, BindingPhoneActivityBinding.class},
            {R.layout.activity_first, FirstActivityBinding.class},
            {R.layout.activity_modify_picture, ModifyPictureActivityBinding.class},
            {R.layout.activity_personal_qs, PersonalQsActivityBinding.class},
            {R.layout.activity_personal_water_mark_setting, PersonalWaterMarkSettingActivityBinding.class},
            {R.layout.activity_take_picture, TakePictureBinding.class},
            {R.layout.activity_watermark_museum, WatermarkMuseumBinding.class},
            {R.layout.activity_web_view, WebViewBinding.class},
            {R.layout.bottom_view, BottomViewBinding.class},
            {R.layout.fragment_beauty, BeautyFragmentBinding.class},
            {R.layout.fragment_filter, FilterFragmentBinding.class},
            {R.layout.fragment_filter_list, FilterListBinding.class},
            {R.layout.fragment_make_up_list, MakeUpListBinding.class},
            {R.layout.fragment_my_water_view, FragmentMyWaterViewBinding.class},
            {R.layout.fragment_sticker_water_view, StickerWaterViewBinding.class},
            {R.layout.fragment_theme_water_view, ThemeWaterViewBinding.class},
            {R.layout.fragment_user_water_mark, UserWaterMarkBinding.class},
            {R.layout.fragment_word_water_view, WordWaterViewBinding.class},
            {R.layout.home_view, HomeViewBinding.class},
            {R.layout.item_camera_theme_view, ItemCameraThemeViewBinding.class},
            {R.layout.item_content_my_water, ItemContentMyWaterBinding.class},
            {R.layout.item_content_sticker_water, ItemContentStickerWaterBinding.class},
            {R.layout.item_content_theme_water, ItemContentThemeWaterBinding.class},
            {R.layout.item_content_word_water, ItemContentWordWaterBinding.class},
            {R.layout.item_custom_mark, ItemCustomMarkBinding.class},
            {R.layout.item_filter_list_view, FilterListItemBinding.class},
            {R.layout.item_makeup_list_view, MakeupListItemBinding.class},
            {R.layout.item_nickname_mark, NicknameMarkBinding.class},
            {R.layout.item_one_water_mark_view, OneWaterMarkBinding.class},
            {R.layout.item_personal_binding_view, ItemPersonalBindingViewBinding.class},
            {R.layout.item_personal_qs, ItemPersonalQsBinding.class},
            {R.layout.item_pop_content_view, ItemPopContentViewBinding.class},
            {R.layout.item_pop_title_view, ItemPopTitleViewBinding.class},
            {R.layout.item_system_mark, ItemSystemMarkBinding.class},
            {R.layout.item_title_watermark_view, ItemTitleBinding.class},
            {R.layout.layout_bg, BgViewBinding.class},
            {R.layout.main_view, MainViewBinding.class},
            {R.layout.other_view, OtherViewBinding.class},
            {R.layout.pop_custom_text, PopCustomTextBinding.class},
            {R.layout.pop_hint, PopHintBinding.class},
            {R.layout.pop_scan_edit_view, PopScanEditViewBinding.class},
            {R.layout.pop_water_edit_view, PopWaterEditViewBinding.class},
            {R.layout.take_content_view, TakeContentViewBinding.class},
            {R.layout.top_view, TopViewBinding.class},
            {R.layout.watermark_museum_view, WatermarkMuseumViewBinding.class},
            {R.layout.photo_detail_main_view, PhotoDetailMainViewBinding.class},
            {R.layout.pop_delete_hint, PopDeleteHintBinding.class},
            {R.layout.pop_modify_hint, PopModifyHintBinding.class},
            {ResourceIds.LayoutIds.activity_albus, ActivityAlbusBinding.class},
            {ResourceIds.LayoutIds.activity_photo_details, ActivityPhotoDetailsBinding.class},
            {ResourceIds.LayoutIds.activity_scene_character, ActivitySceneCharacterBinding.class},
            {ResourceIds.layout.fragment_photo_detail, FragmentPhotoDetailBinding.class},
            {ResourceIds.layout.fragment_scene_albums, FragmentSceneAlbumsBinding.class},
            {ResourceIds.layout.fragment_time_and_place, FragmentTimeAndPlaceBinding.class},
            {ResourceIds.layout.item_photo_details_view, ItemPhotoDetailsViewBinding.class},
            {ResourceIds.layout.item_photo_scan, ItemPhotoScanBinding.class},
            {ResourceIds.layout.item_scene_character_list_view, ItemSceneCharacterListViewBinding.class},
            {ResourceIds.layout.item_scene_character_view, ItemSceneCharacterViewBinding.class},
            {ResourceIds.layout.item_scene_other_list_view, ItemSceneOtherListViewBinding.class},
            {ResourceIds.layout.item_scene_other_view, ItemSceneOtherViewBinding.class},
            {ResourceIds.layout.item_scene_view, ItemSceneViewBinding.class},
            {ResourceIds.layout.item_share_list_view, ItemShareListViewBinding.class},
            {ResourceIds.layout.item_time_place__view, ItemTimePlaceViewBinding.class},
            {ResourceIds.layout.item_time_place_list_view, ItemTimePlaceListViewBinding.class},
            {com.example.smartalbums.R.layout.activity_scene_other, ActivitySceneOtherBinding.class},
            {com.example.smartalbums.R.layout.activity_test, ActivityTestBinding.class},
    };

    /**
     * Every row is checked in sequence inside this one method, so all inflations share the same
     * activity, inflater and parent, and a failure hides the rows after it.
     */
    @Test
    public void everyLayoutGivesItsBindingWithEveryViewBound() throws Exception {
        // setup() takes the activity through create, start and resume, so the inflater it hands
        // out carries the activity's themed context.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The parent only lets the inflater build FrameLayout layout parameters for each root.
        // With attachToParent false it never gains children, so reusing it for every row leaves it
        // empty.
        FrameLayout parent = new FrameLayout(activity);
        for (Object[] layout : LAYOUTS) {
            // Read before inflating so the expected class can name the row in every assertion
            // message below.
            Class<?> type = (Class<?>) layout[1];
            // The id is unboxed from the Integer in the row, and the generated binding comes back
            // typed as ViewDataBinding.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (int) layout[0], parent, false);
            // isInstance accepts a generated subclass of the expected type as well as the type
            // itself.
            assertTrue(type.getSimpleName(), type.isInstance(binding));
            // getBinding returns the binding recorded on that view, so assertSame shows this
            // binding is the one attached to the root it reports, not merely a new object.
            assertSame(type.getSimpleName(), binding, DataBindingUtil.getBinding(binding.getRoot()));
            // getDeclaredFields lists the fields declared by the expected class itself, private
            // ones included, and none inherited from ViewDataBinding.
            for (Field field : type.getDeclaredFields()) {
                // Static fields belong to no instance and are skipped. Fields whose type is not a
                // View, such as layout variables, are skipped too, so a variable left unset does
                // not fail the test.
                if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    // Without this, field.get on a non-public field would throw
                    // IllegalAccessException instead of reading the value.
                    field.setAccessible(true);
                    // A null here means the binding holds no view for that field after inflation;
                    // the message reads as Class.field.
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
