/*
 * Gathers R's generated resource values into nested holder classes grouped by kind, so the albums
 * code reads names such as ResourceIds.layout.item_scene_view instead of going to R. Every field
 * copies exactly one R field, and none is computed. Several kinds are split over two holders:
 * R.layout over layout and LayoutIds, R.id over id and ViewIds, R.drawable over drawable and
 * DrawableIds, and R.mipmap over mipmap and IconIds. A lookup must therefore go to the holder that
 * declares the name.
 */
package com.example.smartalbums;

/**
 * The albums code's names for the app's resources. Each member is the resource of the same name in
 * R, so a layout id handed to DataBindingUtil is the one the binder mapper knows.
 */
public final class ResourceIds {

    /** Layouts the albums adapters, fragments and title bars inflate. */
    public static final class layout {
        /**
         * Holder and field names copy R's own, so the name in a resource file is the name to use
         * here. If a resource is renamed or removed, the build fails at the matching line here
         * rather than at each caller.
         */
        public static final int fragment_photo_detail = R.layout.fragment_photo_detail;
        public static final int fragment_scene_albums = R.layout.fragment_scene_albums;
        public static final int fragment_time_and_place = R.layout.fragment_time_and_place;
        public static final int item_photo_details_view = R.layout.item_photo_details_view;
        public static final int item_photo_scan = R.layout.item_photo_scan;
        public static final int item_scene_character_list_view = R.layout.item_scene_character_list_view;
        public static final int item_scene_character_view = R.layout.item_scene_character_view;
        public static final int item_scene_other_list_view = R.layout.item_scene_other_list_view;
        public static final int item_scene_other_view = R.layout.item_scene_other_view;
        public static final int item_scene_view = R.layout.item_scene_view;
        public static final int item_share_list_view = R.layout.item_share_list_view;
        /**
         * The double underscore is part of the resource's name, and the field keeps it so that it
         * stays equal to R's.
         */
        public static final int item_time_place__view = R.layout.item_time_place__view;
        public static final int item_time_place_list_view = R.layout.item_time_place_list_view;
        public static final int title_bar_albums = R.layout.title_bar_albums;
        public static final int title_bar_corner_albums = R.layout.title_bar_corner_albums;
        public static final int title_bar_corner_text_albums = R.layout.title_bar_corner_text_albums;
        public static final int title_bar_def_albums = R.layout.title_bar_def_albums;
    }

    /** View ids, and the id that keys the view tags of ViewContentSetter. */
    public static final class id {
        /**
         * These ids only find a view inside a tree whose layout declares it. findViewById with one
         * of them returns null on any other tree.
         */
        public static final int back_off = R.id.back_off;
        public static final int corner_img = R.id.corner_img;
        public static final int corner_text = R.id.corner_text;
        public static final int iv = R.id.iv;
        public static final int line = R.id.line;
        public static final int pb = R.id.pb;
        public static final int statusBar = R.id.statusBar;
        /**
         * This serves as the key for View.setTag(int, Object). That method accepts only an
         * application resource id as its key and throws on an arbitrary int, so the tag key has to
         * come from R.
         */
        public static final int tag = R.id.tag;
        public static final int title = R.id.title;
        public static final int title_bar = R.id.title_bar;
        public static final int title_bar_corner = R.id.title_bar_corner;
        public static final int tv = R.id.tv;
        public static final int tv_progress = R.id.tv_progress;
    }

    /**
     * These values are resource ids, not Drawable objects. They must be resolved, for example
     * through setImageResource or ContextCompat.getDrawable, before anything is drawn.
     */
    public static final class drawable {
        public static final int round_photo_def_stroke_main = R.drawable.round_photo_def_stroke_main;
        public static final int round_photo_stroke_main = R.drawable.round_photo_stroke_main;
    }

    /**
     * Mipmap ids are resolved in the same way as drawables. The other mipmap icons are held in
     * IconIds.
     */
    public static final class mipmap {
        public static final int icon_close = R.mipmap.icon_close;
        public static final int icon_open = R.mipmap.icon_open;
    }

    /** Layouts of the albums activities. */
    public static final class LayoutIds {
        public static final int activity_albus = R.layout.activity_albus;
        public static final int activity_photo_details = R.layout.activity_photo_details;
        public static final int activity_scene_character = R.layout.activity_scene_character;
    }

    public static final class ViewIds {
        public static final int pdm = R.id.pdm;
    }

    /**
     * These are colour resource ids, not ARGB values. Passing one where a colour int is expected
     * gives a wrong colour, so resolve it first, for example with ContextCompat.getColor.
     */
    public static final class ColorIds {
        public static final int app_main_color = R.color.app_main_color;
        public static final int textColor_6 = R.color.textColor_6;
        public static final int titlebarcolor = R.color.titlebarcolor;
    }

    /**
     * These are two more R.drawable values, resolved in the same way as those in drawable.
     */
    public static final class DrawableIds {
        public static final int round_stroke_white_albums = R.drawable.round_stroke_white_albums;
        public static final int round_white_albums = R.drawable.round_white_albums;
    }

    /** Icons of the share targets. */
    public static final class IconIds {
        public static final int icon_qq = R.mipmap.icon_qq;
        public static final int icon_weibo = R.mipmap.icon_weibo;
        public static final int icon_weixin = R.mipmap.icon_weixin;
    }

    public static final class StyleIds {
        /**
         * These are style resource ids, suited to arguments that take a theme id, such as a
         * dialog's theme.
         */
        public static final int DialogStyleBottom = R.style.DialogStyleBottom;
        public static final int DialogStyleCenter = R.style.DialogStyleCenter;
    }

    public static final class AnimIds {
        /**
         * These are anim resource ids. Each must be loaded, for example through
         * AnimationUtils.loadAnimation, or passed as a transition pair before it moves anything.
         */
        public static final int skip_in_right = R.anim.skip_in_right;
        public static final int skip_out_left = R.anim.skip_out_left;
    }

    public static final class Styleable {
        /**
         * TitleBar is the attribute array to pass to obtainStyledAttributes. The TitleBar_ ints
         * are indexes into the TypedArray that call returns, not attribute ids themselves.
         */
        public static final int[] TitleBar = R.styleable.TitleBar;
        public static final int TitleBar_background_color = R.styleable.TitleBar_background_color;
        public static final int TitleBar_background_drawable = R.styleable.TitleBar_background_drawable;
        public static final int TitleBar_hide_back = R.styleable.TitleBar_hide_back;
        public static final int TitleBar_hide_line = R.styleable.TitleBar_hide_line;
        public static final int TitleBar_hide_title = R.styleable.TitleBar_hide_title;
        public static final int TitleBar_isImmersion = R.styleable.TitleBar_isImmersion;
        public static final int TitleBar_title = R.styleable.TitleBar_title;
        /**
         * The TitleDefBar_ indexes are valid only with the TypedArray obtained from TitleDefBar,
         * not with one obtained from TitleBar.
         */
        public static final int[] TitleDefBar = R.styleable.TitleDefBar;
        public static final int TitleDefBar_def_background_color = R.styleable.TitleDefBar_def_background_color;
        public static final int TitleDefBar_def_background_drawable = R.styleable.TitleDefBar_def_background_drawable;
    }
}
