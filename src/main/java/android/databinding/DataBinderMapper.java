/*
 * Resolves data-binding lookups through three plain switches or tables. getDataBinder turns an
 * inflated view and its layout resource id into the matching generated binding by calling that
 * binding class's static bind with the given component. getLayoutId turns a root tag of the form
 * "layout/<name>_0" into a layout id, so a tag can be resolved to an id and then to a binding.
 * convertBrIdToString turns a BR id into its field name. Unknown input gives null for bindings and
 * names and 0 for layout ids, and with no instance state the calls can run in any order.
 */
package android.databinding;

import android.view.View;

import com.example.smartalbums.databinding.ActivitySceneOtherBinding;
import com.example.smartalbums.databinding.FragmentPhotoDetailBinding;
import com.example.smartalbums.databinding.FragmentSceneAlbumsBinding;
import com.example.smartalbums.databinding.FragmentTimeAndPlaceBinding;
import com.example.smartalbums.databinding.ItemSceneCharacterListViewBinding;
import com.example.smartalbums.databinding.ItemSceneCharacterViewBinding;
import com.example.smartalbums.databinding.ItemSceneOtherListViewBinding;
import com.example.smartalbums.databinding.ItemSceneViewBinding;
import com.example.smartalbums.databinding.ItemShareListViewBinding;
import com.example.smartalbums.databinding.ItemTimePlaceViewBinding;
import com.example.smartalbums.databinding.PhotoDetailMainViewBinding;
import com.elriren.a1986.binding.BeautyFragmentBinding;
import com.elriren.a1986.binding.BindingPhoneActivityBinding;
import com.elriren.a1986.binding.BottomViewBinding;
import com.elriren.a1986.binding.FilterFragmentBinding;
import com.elriren.a1986.binding.FilterListBinding;
import com.elriren.a1986.binding.FilterListItemBinding;
import com.elriren.a1986.binding.FirstActivityBinding;
import com.elriren.a1986.binding.FragmentMyWaterViewBinding;
import com.elriren.a1986.binding.ItemContentMyWaterBinding;
import com.elriren.a1986.binding.ItemContentStickerWaterBinding;
import com.elriren.a1986.binding.ItemContentWordWaterBinding;
import com.elriren.a1986.binding.ItemCustomMarkBinding;
import com.elriren.a1986.binding.ItemPersonalBindingViewBinding;
import com.elriren.a1986.binding.ItemPersonalQsBinding;
import com.elriren.a1986.binding.ItemPopContentViewBinding;
import com.elriren.a1986.binding.ItemPopTitleViewBinding;
import com.elriren.a1986.binding.ItemSystemMarkBinding;
import com.elriren.a1986.binding.ItemTitleBinding;
import com.elriren.a1986.binding.BgViewBinding;
import com.elriren.a1986.binding.MainViewBinding;
import com.elriren.a1986.binding.MakeUpListBinding;
import com.elriren.a1986.binding.MakeupListItemBinding;
import com.elriren.a1986.binding.ModifyPictureActivityBinding;
import com.elriren.a1986.binding.NicknameMarkBinding;
import com.elriren.a1986.binding.OneWaterMarkBinding;
import com.elriren.a1986.binding.OtherViewBinding;
import com.elriren.a1986.binding.PersonalQsActivityBinding;
import com.elriren.a1986.binding.PersonalWaterMarkSettingActivityBinding;
import com.elriren.a1986.binding.PopCustomTextBinding;
import com.elriren.a1986.binding.PopHintBinding;
import com.elriren.a1986.binding.PopScanEditViewBinding;
import com.elriren.a1986.binding.PopWaterEditViewBinding;
import com.elriren.a1986.binding.StickerWaterViewBinding;
import com.elriren.a1986.binding.TakeContentViewBinding;
import com.elriren.a1986.binding.TakePictureBinding;
import com.elriren.a1986.binding.ThemeWaterViewBinding;
import com.elriren.a1986.binding.TopViewBinding;
import com.elriren.a1986.binding.UserWaterMarkBinding;
import com.elriren.a1986.binding.WatermarkMuseumBinding;
import com.elriren.a1986.binding.WatermarkMuseumViewBinding;
import com.elriren.a1986.binding.WebViewBinding;
import com.elriren.a1986.binding.WordWaterViewBinding;
import com.elriren.ti.R;

/**
 * Maps layout resource ids and layout tags to generated binding classes, and BR ids to field
 * names. The bindings come from two packages, com.example.smartalbums.databinding and
 * com.elriren.a1986.binding, while every layout id comes from com.elriren.ti.R.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    /**
     * No fields are set, so any instance answers every lookup the same way.
     */
    public DataBinderMapper() {
    }

    /**
     * Switches on the layout id and hands the view and component to one generated class's static
     * bind, returning that result as a ViewDataBinding. Both binding packages share this one
     * switch because all their ids are constants of com.elriren.ti.R. Example:
     * getLayoutId("layout/pop_hint_0") gives R.layout.pop_hint, and passing that id here returns
     * PopHintBinding.bind(view, bindingComponent).
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case order carries no meaning, because the switch jumps straight to the label equal to
        // layoutId. Cases from the two packages are interleaved. Every label must be a
        // compile-time constant, and javac rejects two equal labels.
        switch(layoutId) {
        // Binding class names do not always follow the layout name (layout_bg uses BgViewBinding),
        // so find a case by its layout id, not by class name.
        case R.layout.layout_bg:
            return BgViewBinding.bind(view, bindingComponent);
        // The binding class drops part of the layout name here, so this layout binds through
        // ItemTitleBinding.
        case R.layout.item_title_watermark_view:
            return ItemTitleBinding.bind(view, bindingComponent);
        case R.layout.activity_test:
            // Written fully qualified because ActivityTestBinding is not among the imports.
            // Several cases in both packages are written the same way.
            return com.example.smartalbums.databinding.ActivityTestBinding.bind(view, bindingComponent);
        case R.layout.item_time_place_list_view:
            return com.example.smartalbums.databinding.ItemTimePlaceListViewBinding.bind(view, bindingComponent);
        case R.layout.item_content_word_water:
            return ItemContentWordWaterBinding.bind(view, bindingComponent);
        case R.layout.item_content_theme_water:
            // A qualified name from com.elriren.a1986.binding, which is likewise not imported.
            return com.elriren.a1986.binding.ItemContentThemeWaterBinding.bind(view, bindingComponent);
        case R.layout.item_scene_other_view:
            return com.example.smartalbums.databinding.ItemSceneOtherViewBinding.bind(view, bindingComponent);
        case R.layout.fragment_my_water_view:
            return FragmentMyWaterViewBinding.bind(view, bindingComponent);
        case R.layout.pop_modify_hint:
            // One of the bindings from the com.example.smartalbums.databinding package, called
            // without an import.
            return com.example.smartalbums.databinding.PopModifyHintBinding.bind(view, bindingComponent);
        case R.layout.main_view:
            return MainViewBinding.bind(view, bindingComponent);
        case R.layout.activity_photo_details:
            return com.example.smartalbums.databinding.ActivityPhotoDetailsBinding.bind(view, bindingComponent);
        case R.layout.item_content_sticker_water:
            return ItemContentStickerWaterBinding.bind(view, bindingComponent);
        case R.layout.activity_personal_water_mark_setting:
            // The word order differs from the layout name: activity_personal_water_mark_setting
            // binds through PersonalWaterMarkSettingActivityBinding.
            return PersonalWaterMarkSettingActivityBinding.bind(view, bindingComponent);
        case R.layout.item_photo_details_view:
            return com.example.smartalbums.databinding.ItemPhotoDetailsViewBinding.bind(view, bindingComponent);
        case R.layout.fragment_filter:
            return FilterFragmentBinding.bind(view, bindingComponent);
        case R.layout.activity_modify_picture:
            return ModifyPictureActivityBinding.bind(view, bindingComponent);
        case R.layout.item_personal_qs:
            return ItemPersonalQsBinding.bind(view, bindingComponent);
        case R.layout.fragment_time_and_place:
            return FragmentTimeAndPlaceBinding.bind(view, bindingComponent);
        case R.layout.activity_first:
            return FirstActivityBinding.bind(view, bindingComponent);
        case R.layout.pop_delete_hint:
            return com.example.smartalbums.databinding.PopDeleteHintBinding.bind(view, bindingComponent);
        case R.layout.take_content_view:
            return TakeContentViewBinding.bind(view, bindingComponent);
        case R.layout.activity_take_picture:
            return TakePictureBinding.bind(view, bindingComponent);
        case R.layout.item_scene_other_list_view:
            return ItemSceneOtherListViewBinding.bind(view, bindingComponent);
        case R.layout.pop_scan_edit_view:
            return PopScanEditViewBinding.bind(view, bindingComponent);
        case R.layout.fragment_make_up_list:
            // fragment_make_up_list binds through MakeUpListBinding, which has no Fragment prefix.
            return MakeUpListBinding.bind(view, bindingComponent);
        case R.layout.home_view:
            return com.elriren.a1986.binding.HomeViewBinding.bind(view, bindingComponent);
        case R.layout.item_makeup_list_view:
            return MakeupListItemBinding.bind(view, bindingComponent);
        case R.layout.fragment_scene_albums:
            return FragmentSceneAlbumsBinding.bind(view, bindingComponent);
        case R.layout.item_system_mark:
            return ItemSystemMarkBinding.bind(view, bindingComponent);
        case R.layout.activity_scene_character:
            // ActivitySceneCharacterBinding is qualified while the neighbouring
            // ActivitySceneOtherBinding is imported. Either form calls the same static bind.
            return com.example.smartalbums.databinding.ActivitySceneCharacterBinding.bind(view, bindingComponent);
        case R.layout.activity_scene_other:
            return ActivitySceneOtherBinding.bind(view, bindingComponent);
        case R.layout.top_view:
            return TopViewBinding.bind(view, bindingComponent);
        case R.layout.item_filter_list_view:
            return FilterListItemBinding.bind(view, bindingComponent);
        case R.layout.item_photo_scan:
            return com.example.smartalbums.databinding.ItemPhotoScanBinding.bind(view, bindingComponent);
        case R.layout.item_camera_theme_view:
            return com.elriren.a1986.binding.ItemCameraThemeViewBinding.bind(view, bindingComponent);
        case R.layout.item_pop_title_view:
            return ItemPopTitleViewBinding.bind(view, bindingComponent);
        case R.layout.item_one_water_mark_view:
            // item_one_water_mark_view binds through OneWaterMarkBinding, so a search by layout
            // name alone will not find this class.
            return OneWaterMarkBinding.bind(view, bindingComponent);
        case R.layout.item_nickname_mark:
            return NicknameMarkBinding.bind(view, bindingComponent);
        case R.layout.pop_water_edit_view:
            return PopWaterEditViewBinding.bind(view, bindingComponent);
        case R.layout.item_custom_mark:
            return ItemCustomMarkBinding.bind(view, bindingComponent);
        case R.layout.pop_hint:
            return PopHintBinding.bind(view, bindingComponent);
        case R.layout.activity_personal_qs:
            return PersonalQsActivityBinding.bind(view, bindingComponent);
        case R.layout.fragment_filter_list:
            return FilterListBinding.bind(view, bindingComponent);
        case R.layout.fragment_sticker_water_view:
            return StickerWaterViewBinding.bind(view, bindingComponent);
        case R.layout.fragment_user_water_mark:
            return UserWaterMarkBinding.bind(view, bindingComponent);
        case R.layout.activity_binding_phone:
            return BindingPhoneActivityBinding.bind(view, bindingComponent);
        case R.layout.item_personal_binding_view:
            return ItemPersonalBindingViewBinding.bind(view, bindingComponent);
        case R.layout.item_scene_character_list_view:
            return ItemSceneCharacterListViewBinding.bind(view, bindingComponent);
        case R.layout.item_scene_character_view:
            return ItemSceneCharacterViewBinding.bind(view, bindingComponent);
        case R.layout.fragment_beauty:
            return BeautyFragmentBinding.bind(view, bindingComponent);
        case R.layout.fragment_photo_detail:
            return FragmentPhotoDetailBinding.bind(view, bindingComponent);
        case R.layout.bottom_view:
            return BottomViewBinding.bind(view, bindingComponent);
        case R.layout.watermark_museum_view:
            return WatermarkMuseumViewBinding.bind(view, bindingComponent);
        case R.layout.activity_beautify_view:
            // activity_beautify_view maps to BeautifyViewBinding, reached by its qualified name.
            return com.elriren.a1986.binding.BeautifyViewBinding.bind(view, bindingComponent);
        case R.layout.activity_albus:
            return com.example.smartalbums.databinding.ActivityAlbusBinding.bind(view, bindingComponent);
        case R.layout.other_view:
            return OtherViewBinding.bind(view, bindingComponent);
        case R.layout.item_content_my_water:
            return ItemContentMyWaterBinding.bind(view, bindingComponent);
        case R.layout.activity_web_view:
            return WebViewBinding.bind(view, bindingComponent);
        case R.layout.item_pop_content_view:
            return ItemPopContentViewBinding.bind(view, bindingComponent);
        case R.layout.activity_watermark_museum:
            return WatermarkMuseumBinding.bind(view, bindingComponent);
        case R.layout.photo_detail_main_view:
            return PhotoDetailMainViewBinding.bind(view, bindingComponent);
        case R.layout.item_time_place__view:
            // This resource name has two underscores, and the matching tag case in getLayoutId
            // uses the same spelling. Any rename must change both places and the layout file.
            return ItemTimePlaceViewBinding.bind(view, bindingComponent);
        case R.layout.pop_custom_text:
            return PopCustomTextBinding.bind(view, bindingComponent);
        case R.layout.item_scene_view:
            return ItemSceneViewBinding.bind(view, bindingComponent);
        case R.layout.item_share_list_view:
            return ItemShareListViewBinding.bind(view, bindingComponent);
        case R.layout.fragment_word_water_view:
            return WordWaterViewBinding.bind(view, bindingComponent);
        case R.layout.fragment_theme_water_view:
            // Last of the 67 cases. getLayoutId lists the same 67 layouts, so a new layout needs a
            // case in each switch.
            return ThemeWaterViewBinding.bind(view, bindingComponent);
        }
        // Reached for any id without a case. This includes the 0 that getLayoutId returns for an
        // unknown tag, because R.layout ids are nonzero resource ids.
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    // Maps a layout tag to its layout resource id, 0 when unknown
    int getLayoutId(String tag) {
        // Returns before the switch because a switch on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        // A String switch matches by hashCode and then equals, so matching is exact and
        // case-sensitive. "layout/pop_hint_0" yields R.layout.pop_hint, while "layout/pop_hint" or
        // "Layout/pop_hint_0" falls through to 0.
        switch(tag) {
            // Each tag is "layout/" plus the layout resource name plus "_0". Each id returned here
            // has a case in getDataBinder.
            case "layout/item_personal_qs_0":
                return R.layout.item_personal_qs;
            case "layout/item_filter_list_view_0":
                return R.layout.item_filter_list_view;
            case "layout/item_photo_details_view_0":
                return R.layout.item_photo_details_view;
            case "layout/bottom_view_0":
                return R.layout.bottom_view;
            case "layout/item_scene_view_0":
                return R.layout.item_scene_view;
            case "layout/item_custom_mark_0":
                return R.layout.item_custom_mark;
            case "layout/top_view_0":
                return R.layout.top_view;
            case "layout/item_personal_binding_view_0":
                return R.layout.item_personal_binding_view;
            case "layout/pop_modify_hint_0":
                return R.layout.pop_modify_hint;
            case "layout/watermark_museum_view_0":
                return R.layout.watermark_museum_view;
            case "layout/other_view_0":
                return R.layout.other_view;
            case "layout/main_view_0":
                return R.layout.main_view;
            case "layout/activity_albus_0":
                return R.layout.activity_albus;
            case "layout/activity_first_0":
                return R.layout.activity_first;
            case "layout/pop_hint_0":
                return R.layout.pop_hint;
            case "layout/fragment_my_water_view_0":
                return R.layout.fragment_my_water_view;
            case "layout/fragment_beauty_0":
                return R.layout.fragment_beauty;
            case "layout/take_content_view_0":
                return R.layout.take_content_view;
            case "layout/item_scene_other_list_view_0":
                return R.layout.item_scene_other_list_view;
            case "layout/pop_scan_edit_view_0":
                return R.layout.pop_scan_edit_view;
            case "layout/home_view_0":
                return R.layout.home_view;
            case "layout/activity_scene_other_0":
                return R.layout.activity_scene_other;
            case "layout/pop_delete_hint_0":
                return R.layout.pop_delete_hint;
            case "layout/item_one_water_mark_view_0":
                return R.layout.item_one_water_mark_view;
            case "layout/item_content_my_water_0":
                return R.layout.item_content_my_water;
            case "layout/fragment_user_water_mark_0":
                return R.layout.fragment_user_water_mark;
            case "layout/item_system_mark_0":
                return R.layout.item_system_mark;
            case "layout/fragment_scene_albums_0":
                return R.layout.fragment_scene_albums;
            case "layout/item_scene_other_view_0":
                return R.layout.item_scene_other_view;
            case "layout/item_scene_character_view_0":
                return R.layout.item_scene_character_view;
            case "layout/activity_watermark_museum_0":
                return R.layout.activity_watermark_museum;
            case "layout/item_content_sticker_water_0":
                return R.layout.item_content_sticker_water;
            case "layout/activity_scene_character_0":
                return R.layout.activity_scene_character;
            case "layout/activity_modify_picture_0":
                return R.layout.activity_modify_picture;
            case "layout/item_camera_theme_view_0":
                return R.layout.item_camera_theme_view;
            case "layout/item_pop_content_view_0":
                return R.layout.item_pop_content_view;
            case "layout/item_scene_character_list_view_0":
                return R.layout.item_scene_character_list_view;
            case "layout/item_pop_title_view_0":
                return R.layout.item_pop_title_view;
            case "layout/fragment_photo_detail_0":
                return R.layout.fragment_photo_detail;
            case "layout/pop_custom_text_0":
                return R.layout.pop_custom_text;
            case "layout/fragment_make_up_list_0":
                return R.layout.fragment_make_up_list;
            case "layout/activity_test_0":
                return R.layout.activity_test;
            case "layout/fragment_time_and_place_0":
                return R.layout.fragment_time_and_place;
            case "layout/item_share_list_view_0":
                return R.layout.item_share_list_view;
            case "layout/activity_web_view_0":
                return R.layout.activity_web_view;
            case "layout/fragment_word_water_view_0":
                return R.layout.fragment_word_water_view;
            case "layout/pop_water_edit_view_0":
                return R.layout.pop_water_edit_view;
            case "layout/fragment_theme_water_view_0":
                return R.layout.fragment_theme_water_view;
            case "layout/item_time_place_list_view_0":
                return R.layout.item_time_place_list_view;
            case "layout/fragment_filter_0":
                return R.layout.fragment_filter;
            case "layout/layout_bg_0":
                return R.layout.layout_bg;
            case "layout/activity_personal_qs_0":
                return R.layout.activity_personal_qs;
            case "layout/item_content_theme_water_0":
                return R.layout.item_content_theme_water;
            case "layout/activity_binding_phone_0":
                return R.layout.activity_binding_phone;
            case "layout/fragment_filter_list_0":
                return R.layout.fragment_filter_list;
            case "layout/activity_beautify_view_0":
                return R.layout.activity_beautify_view;
            case "layout/photo_detail_main_view_0":
                return R.layout.photo_detail_main_view;
            case "layout/item_nickname_mark_0":
                return R.layout.item_nickname_mark;
            case "layout/activity_personal_water_mark_setting_0":
                return R.layout.activity_personal_water_mark_setting;
            // The double underscore here must match the tag written into the layout, or this case
            // never matches.
            case "layout/item_time_place__view_0":
                return R.layout.item_time_place__view;
            case "layout/activity_photo_details_0":
                return R.layout.activity_photo_details;
            case "layout/item_title_watermark_view_0":
                return R.layout.item_title_watermark_view;
            case "layout/fragment_sticker_water_view_0":
                return R.layout.fragment_sticker_water_view;
            case "layout/item_photo_scan_0":
                return R.layout.item_photo_scan;
            case "layout/activity_take_picture_0":
                return R.layout.activity_take_picture;
            case "layout/item_makeup_list_view_0":
                return R.layout.item_makeup_list_view;
            case "layout/item_content_word_water_0":
                return R.layout.item_content_word_water;
        }
        // Unknown tags end here, including a known name with another suffix such as "_1". The 0
        // returned leads getDataBinder to return null.
        return 0;
    }

    /**
     * The bounds check keeps the array index from throwing ArrayIndexOutOfBoundsException and
     * returns null for negative or too-large ids. With five keys, ids 0 to 4 are valid: 3 gives
     * "ThemeData", and 5 or -1 gives null.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    // BR field names, indexed by id
    private static class InnerBrLookup {
        /**
         * The array position is the BR id, so inserting or reordering a name shifts every later id
         * that callers pass. The nested class, and so this array, is initialised only when
         * convertBrIdToString first reads sKeys.
         */
        static String[] sKeys = {"_all"
            ,"PopContentData"
            ,"PopTitleData"
            ,"ThemeData"
            ,"UserBindData"};
    }
}
