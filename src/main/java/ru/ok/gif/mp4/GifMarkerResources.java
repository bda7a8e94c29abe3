/*
 * Re-exports Android resource ids as int constants, grouped into DimenRes, ColorRes and StringRes.
 * Most fields copy the field of the same name from R in this package. The gif_marker entries and
 * gif_white_opaque read com.odnoklassniki.gif.mp4.R instead. Each holder only assigns static
 * constants, so every value is fixed once that nested class is initialized.
 */
package ru.ok.gif.mp4;

/**
 * Declares no methods or instance fields. All three groups use plain int, so nothing in the types
 * stops a color id being passed where a string or dimension id is expected.
 */
public final class GifMarkerResources {

    /**
     * Dimension ids, sorted by field name. A new entry keeps that order and the same name as the R
     * field it copies.
     */
    public static final class DimenRes {
        /**
         * Each value is whatever id the generated R class holds for this name. If a resource is
         * removed or renamed, the class stops compiling here instead of failing at runtime.
         */
        public static final int abc_action_bar_content_inset_material = R.dimen.abc_action_bar_content_inset_material;
        public static final int abc_action_bar_default_height_material = R.dimen.abc_action_bar_default_height_material;
        public static final int abc_action_bar_default_padding_end_material = R.dimen.abc_action_bar_default_padding_end_material;
        public static final int abc_action_bar_default_padding_start_material = R.dimen.abc_action_bar_default_padding_start_material;
        public static final int abc_action_bar_icon_vertical_padding_material = R.dimen.abc_action_bar_icon_vertical_padding_material;
        public static final int abc_action_bar_overflow_padding_end_material = R.dimen.abc_action_bar_overflow_padding_end_material;
        public static final int abc_action_bar_overflow_padding_start_material = R.dimen.abc_action_bar_overflow_padding_start_material;
        public static final int abc_action_bar_progress_bar_size = R.dimen.abc_action_bar_progress_bar_size;
        public static final int abc_action_bar_stacked_max_height = R.dimen.abc_action_bar_stacked_max_height;
        public static final int abc_action_bar_stacked_tab_max_width = R.dimen.abc_action_bar_stacked_tab_max_width;
        public static final int abc_action_bar_subtitle_bottom_margin_material = R.dimen.abc_action_bar_subtitle_bottom_margin_material;
        public static final int abc_action_bar_subtitle_top_margin_material = R.dimen.abc_action_bar_subtitle_top_margin_material;
        public static final int abc_action_button_min_height_material = R.dimen.abc_action_button_min_height_material;
        public static final int abc_action_button_min_width_material = R.dimen.abc_action_button_min_width_material;
        public static final int abc_action_button_min_width_overflow_material = R.dimen.abc_action_button_min_width_overflow_material;
        public static final int abc_alert_dialog_button_bar_height = R.dimen.abc_alert_dialog_button_bar_height;
        public static final int abc_button_inset_horizontal_material = R.dimen.abc_button_inset_horizontal_material;
        public static final int abc_button_inset_vertical_material = R.dimen.abc_button_inset_vertical_material;
        public static final int abc_button_padding_horizontal_material = R.dimen.abc_button_padding_horizontal_material;
        public static final int abc_button_padding_vertical_material = R.dimen.abc_button_padding_vertical_material;
        public static final int abc_config_prefDialogWidth = R.dimen.abc_config_prefDialogWidth;
        public static final int abc_control_corner_material = R.dimen.abc_control_corner_material;
        public static final int abc_control_inset_material = R.dimen.abc_control_inset_material;
        public static final int abc_control_padding_material = R.dimen.abc_control_padding_material;
        public static final int abc_dialog_min_width_major = R.dimen.abc_dialog_min_width_major;
        public static final int abc_dialog_min_width_minor = R.dimen.abc_dialog_min_width_minor;
        public static final int abc_dialog_padding_material = R.dimen.abc_dialog_padding_material;
        public static final int abc_dialog_padding_top_material = R.dimen.abc_dialog_padding_top_material;
        public static final int abc_disabled_alpha_material_dark = R.dimen.abc_disabled_alpha_material_dark;
        public static final int abc_disabled_alpha_material_light = R.dimen.abc_disabled_alpha_material_light;
        public static final int abc_dropdownitem_icon_width = R.dimen.abc_dropdownitem_icon_width;
        public static final int abc_dropdownitem_text_padding_left = R.dimen.abc_dropdownitem_text_padding_left;
        public static final int abc_dropdownitem_text_padding_right = R.dimen.abc_dropdownitem_text_padding_right;
        public static final int abc_edit_text_inset_bottom_material = R.dimen.abc_edit_text_inset_bottom_material;
        public static final int abc_edit_text_inset_horizontal_material = R.dimen.abc_edit_text_inset_horizontal_material;
        public static final int abc_edit_text_inset_top_material = R.dimen.abc_edit_text_inset_top_material;
        public static final int abc_floating_window_z = R.dimen.abc_floating_window_z;
        public static final int abc_list_item_padding_horizontal_material = R.dimen.abc_list_item_padding_horizontal_material;
        public static final int abc_panel_menu_list_width = R.dimen.abc_panel_menu_list_width;
        public static final int abc_search_view_preferred_width = R.dimen.abc_search_view_preferred_width;
        public static final int abc_switch_padding = R.dimen.abc_switch_padding;
        public static final int abc_text_size_body_1_material = R.dimen.abc_text_size_body_1_material;
        public static final int abc_text_size_body_2_material = R.dimen.abc_text_size_body_2_material;
        public static final int abc_text_size_button_material = R.dimen.abc_text_size_button_material;
        public static final int abc_text_size_caption_material = R.dimen.abc_text_size_caption_material;
        public static final int abc_text_size_display_1_material = R.dimen.abc_text_size_display_1_material;
        public static final int abc_text_size_display_2_material = R.dimen.abc_text_size_display_2_material;
        public static final int abc_text_size_display_3_material = R.dimen.abc_text_size_display_3_material;
        public static final int abc_text_size_display_4_material = R.dimen.abc_text_size_display_4_material;
        public static final int abc_text_size_headline_material = R.dimen.abc_text_size_headline_material;
        public static final int abc_text_size_large_material = R.dimen.abc_text_size_large_material;
        public static final int abc_text_size_medium_material = R.dimen.abc_text_size_medium_material;
        public static final int abc_text_size_menu_material = R.dimen.abc_text_size_menu_material;
        public static final int abc_text_size_small_material = R.dimen.abc_text_size_small_material;
        public static final int abc_text_size_subhead_material = R.dimen.abc_text_size_subhead_material;
        public static final int abc_text_size_subtitle_material_toolbar = R.dimen.abc_text_size_subtitle_material_toolbar;
        public static final int abc_text_size_title_material = R.dimen.abc_text_size_title_material;
        public static final int abc_text_size_title_material_toolbar = R.dimen.abc_text_size_title_material_toolbar;
        /**
         * Entries from here to feed_footer_min_height read the unqualified R.dimen like the abc_
         * group above. Only the package-qualified lines below differ in their source.
         */
        public static final int action_button_drawablepadding = R.dimen.action_button_drawablepadding;
        public static final int action_button_height = R.dimen.action_button_height;
        public static final int action_button_padding = R.dimen.action_button_padding;
        public static final int action_widget_view_counters_height = R.dimen.action_widget_view_counters_height;
        public static final int c_bubble_big_corners = R.dimen.c_bubble_big_corners;
        public static final int c_bubble_big_size = R.dimen.c_bubble_big_size;
        public static final int c_bubble_empty_corners = R.dimen.c_bubble_empty_corners;
        public static final int c_bubble_empty_size = R.dimen.c_bubble_empty_size;
        public static final int c_bubble_stroke = R.dimen.c_bubble_stroke;
        public static final int c_bubble_tab_bottom_padding = R.dimen.c_bubble_tab_bottom_padding;
        public static final int c_bubble_tab_corners = R.dimen.c_bubble_tab_corners;
        public static final int c_bubble_tab_horizontal_padding = R.dimen.c_bubble_tab_horizontal_padding;
        public static final int c_bubble_tab_size = R.dimen.c_bubble_tab_size;
        public static final int compat_button_inset_horizontal_material = R.dimen.compat_button_inset_horizontal_material;
        public static final int compat_button_inset_vertical_material = R.dimen.compat_button_inset_vertical_material;
        public static final int compat_button_padding_horizontal_material = R.dimen.compat_button_padding_horizontal_material;
        public static final int compat_button_padding_vertical_material = R.dimen.compat_button_padding_vertical_material;
        public static final int compat_control_corner_material = R.dimen.compat_control_corner_material;
        public static final int default_scroll_blocking_offset = R.dimen.default_scroll_blocking_offset;
        public static final int disabled_alpha_material_dark = R.dimen.disabled_alpha_material_dark;
        public static final int disabled_alpha_material_light = R.dimen.disabled_alpha_material_light;
        public static final int fastscroll_default_thickness = R.dimen.fastscroll_default_thickness;
        public static final int fastscroll_margin = R.dimen.fastscroll_margin;
        public static final int fastscroll_minimum_range = R.dimen.fastscroll_minimum_range;
        public static final int feed_footer_min_height = R.dimen.feed_footer_min_height;
        /**
         * These three dimensions come from com.odnoklassniki.gif.mp4.R, not this package's R.
         * Switching them to the unqualified R compiles only if that class also declares these
         * names.
         */
        public static final int gif_marker_radius = com.odnoklassniki.gif.mp4.R.dimen.gif_marker_radius;
        public static final int gif_marker_rim_width = com.odnoklassniki.gif.mp4.R.dimen.gif_marker_rim_width;
        public static final int gif_marker_text_size = com.odnoklassniki.gif.mp4.R.dimen.gif_marker_text_size;
        /**
         * From here to the end of the group, the source is again R.dimen in this package.
         */
        public static final int highlight_alpha_material_colored = R.dimen.highlight_alpha_material_colored;
        public static final int highlight_alpha_material_dark = R.dimen.highlight_alpha_material_dark;
        public static final int highlight_alpha_material_light = R.dimen.highlight_alpha_material_light;
        public static final int item_touch_helper_max_drag_scroll_per_frame = R.dimen.item_touch_helper_max_drag_scroll_per_frame;
        public static final int item_touch_helper_swipe_escape_max_velocity = R.dimen.item_touch_helper_swipe_escape_max_velocity;
        public static final int item_touch_helper_swipe_escape_velocity = R.dimen.item_touch_helper_swipe_escape_velocity;
        public static final int notification_action_icon_size = R.dimen.notification_action_icon_size;
        public static final int notification_action_text_size = R.dimen.notification_action_text_size;
        public static final int notification_big_circle_margin = R.dimen.notification_big_circle_margin;
        public static final int notification_content_margin_start = R.dimen.notification_content_margin_start;
        public static final int notification_large_icon_height = R.dimen.notification_large_icon_height;
        public static final int notification_large_icon_width = R.dimen.notification_large_icon_width;
        public static final int notification_main_column_padding_top = R.dimen.notification_main_column_padding_top;
        public static final int notification_media_narrow_margin = R.dimen.notification_media_narrow_margin;
        public static final int notification_right_icon_size = R.dimen.notification_right_icon_size;
        public static final int notification_right_side_padding_top = R.dimen.notification_right_side_padding_top;
        public static final int notification_small_icon_background_padding = R.dimen.notification_small_icon_background_padding;
        public static final int notification_small_icon_size_as_large = R.dimen.notification_small_icon_size_as_large;
        public static final int notification_subtext_size = R.dimen.notification_subtext_size;
        public static final int notification_top_pad = R.dimen.notification_top_pad;
        public static final int notification_top_pad_large_text = R.dimen.notification_top_pad_large_text;
        public static final int ok_text_size_large = R.dimen.ok_text_size_large;
        public static final int ok_text_size_normal = R.dimen.ok_text_size_normal;
        public static final int ok_text_size_normal_minus_2 = R.dimen.ok_text_size_normal_minus_2;
        public static final int ok_text_size_normal_minus_5 = R.dimen.ok_text_size_normal_minus_5;
        public static final int ok_text_size_normal_plus_10 = R.dimen.ok_text_size_normal_plus_10;
        public static final int ok_text_size_normal_plus_2 = R.dimen.ok_text_size_normal_plus_2;
        public static final int ok_text_size_normal_plus_6 = R.dimen.ok_text_size_normal_plus_6;
        public static final int oval_button_corners_radius = R.dimen.oval_button_corners_radius;
        public static final int oval_button_padding = R.dimen.oval_button_padding;
        public static final int page_indicator_height = R.dimen.page_indicator_height;
        public static final int text_size_notification_bubble = R.dimen.text_size_notification_bubble;
        public static final int widget_avatar_small = R.dimen.widget_avatar_small;
    }

    /**
     * Color ids, sorted by field name like DimenRes. Each field stays an int id and never a
     * resolved color value, so callers still have to look it up through Android resources.
     */
    public static final class ColorRes {
        /**
         * Each field is initialized once, when ColorRes is first used. DimenRes and StringRes are
         * separate nested classes, so touching one group does not initialize the others.
         */
        public static final int abc_background_cache_hint_selector_material_dark = R.color.abc_background_cache_hint_selector_material_dark;
        public static final int abc_background_cache_hint_selector_material_light = R.color.abc_background_cache_hint_selector_material_light;
        public static final int abc_color_highlight_material = R.color.abc_color_highlight_material;
        public static final int abc_input_method_navigation_guard = R.color.abc_input_method_navigation_guard;
        public static final int abc_primary_text_disable_only_material_dark = R.color.abc_primary_text_disable_only_material_dark;
        public static final int abc_primary_text_disable_only_material_light = R.color.abc_primary_text_disable_only_material_light;
        public static final int abc_primary_text_material_dark = R.color.abc_primary_text_material_dark;
        public static final int abc_primary_text_material_light = R.color.abc_primary_text_material_light;
        public static final int abc_search_url_text = R.color.abc_search_url_text;
        public static final int abc_search_url_text_normal = R.color.abc_search_url_text_normal;
        public static final int abc_search_url_text_pressed = R.color.abc_search_url_text_pressed;
        public static final int abc_search_url_text_selected = R.color.abc_search_url_text_selected;
        public static final int abc_secondary_text_material_dark = R.color.abc_secondary_text_material_dark;
        public static final int abc_secondary_text_material_light = R.color.abc_secondary_text_material_light;
        public static final int accent_material_dark = R.color.accent_material_dark;
        public static final int accent_material_light = R.color.accent_material_light;
        public static final int background_floating_material_dark = R.color.background_floating_material_dark;
        public static final int background_floating_material_light = R.color.background_floating_material_light;
        public static final int background_material_dark = R.color.background_material_dark;
        public static final int background_material_light = R.color.background_material_light;
        public static final int black_0 = R.color.black_0;
        public static final int black_3 = R.color.black_3;
        public static final int black_translucent = R.color.black_translucent;
        public static final int black_transparent = R.color.black_transparent;
        public static final int blue_tamtam = R.color.blue_tamtam;
        public static final int blue_tamtam_pressed = R.color.blue_tamtam_pressed;
        public static final int bright_foreground_disabled_material_dark = R.color.bright_foreground_disabled_material_dark;
        public static final int bright_foreground_disabled_material_light = R.color.bright_foreground_disabled_material_light;
        public static final int bright_foreground_inverse_material_dark = R.color.bright_foreground_inverse_material_dark;
        public static final int bright_foreground_inverse_material_light = R.color.bright_foreground_inverse_material_light;
        public static final int bright_foreground_material_dark = R.color.bright_foreground_material_dark;
        public static final int bright_foreground_material_light = R.color.bright_foreground_material_light;
        public static final int button_material_dark = R.color.button_material_dark;
        public static final int button_material_light = R.color.button_material_light;
        public static final int c_bubble_green = R.color.c_bubble_green;
        public static final int dim_foreground_disabled_material_dark = R.color.dim_foreground_disabled_material_dark;
        public static final int dim_foreground_disabled_material_light = R.color.dim_foreground_disabled_material_light;
        public static final int dim_foreground_material_dark = R.color.dim_foreground_material_dark;
        public static final int dim_foreground_material_light = R.color.dim_foreground_material_light;
        public static final int foreground_material_dark = R.color.foreground_material_dark;
        public static final int foreground_material_light = R.color.foreground_material_light;
        /**
         * The only ColorRes entries taken from com.odnoklassniki.gif.mp4.R.color. Every other
         * entry reads this package's R.color.
         */
        public static final int gif_marker_bg_color = com.odnoklassniki.gif.mp4.R.color.gif_marker_bg_color;
        public static final int gif_marker_text_color = com.odnoklassniki.gif.mp4.R.color.gif_marker_text_color;
        public static final int gif_white_opaque = com.odnoklassniki.gif.mp4.R.color.gif_white_opaque;
        /**
         * The source returns to R.color here and stays there for the rest of the group.
         */
        public static final int grey_6 = R.color.grey_6;
        public static final int grey_8 = R.color.grey_8;
        public static final int grey_9 = R.color.grey_9;
        public static final int grey_9_alpha50 = R.color.grey_9_alpha50;
        public static final int grey_cc = R.color.grey_cc;
        public static final int grey_eb = R.color.grey_eb;
        public static final int grey_f7 = R.color.grey_f7;
        public static final int highlighted_text_material_dark = R.color.highlighted_text_material_dark;
        public static final int highlighted_text_material_light = R.color.highlighted_text_material_light;
        public static final int light_green = R.color.light_green;
        public static final int material_blue_grey_800 = R.color.material_blue_grey_800;
        public static final int material_blue_grey_900 = R.color.material_blue_grey_900;
        public static final int material_blue_grey_950 = R.color.material_blue_grey_950;
        public static final int material_deep_teal_200 = R.color.material_deep_teal_200;
        public static final int material_deep_teal_500 = R.color.material_deep_teal_500;
        public static final int material_grey_100 = R.color.material_grey_100;
        public static final int material_grey_300 = R.color.material_grey_300;
        public static final int material_grey_50 = R.color.material_grey_50;
        public static final int material_grey_600 = R.color.material_grey_600;
        public static final int material_grey_800 = R.color.material_grey_800;
        public static final int material_grey_850 = R.color.material_grey_850;
        public static final int material_grey_900 = R.color.material_grey_900;
        public static final int notification_action_color_filter = R.color.notification_action_color_filter;
        public static final int notification_icon_bg_color = R.color.notification_icon_bg_color;
        public static final int ok_progress_color_1 = R.color.ok_progress_color_1;
        public static final int ok_progress_color_2 = R.color.ok_progress_color_2;
        public static final int ok_progress_color_3 = R.color.ok_progress_color_3;
        public static final int ok_progress_color_4 = R.color.ok_progress_color_4;
        public static final int ok_text_color_primary = R.color.ok_text_color_primary;
        public static final int ok_text_color_secondary = R.color.ok_text_color_secondary;
        public static final int ok_text_color_tertiary = R.color.ok_text_color_tertiary;
        public static final int orange_accent = R.color.orange_accent;
        public static final int orange_accent_light = R.color.orange_accent_light;
        public static final int orange_main = R.color.orange_main;
        public static final int orange_main_alpha30 = R.color.orange_main_alpha30;
        public static final int orange_main_text = R.color.orange_main_text;
        public static final int orange_main_text_disabled = R.color.orange_main_text_disabled;
        public static final int orange_selected = R.color.orange_selected;
        public static final int orange_statusbar = R.color.orange_statusbar;
        public static final int orange_workaround = R.color.orange_workaround;
        public static final int primary_dark_material_dark = R.color.primary_dark_material_dark;
        public static final int primary_dark_material_light = R.color.primary_dark_material_light;
        public static final int primary_material_dark = R.color.primary_material_dark;
        public static final int primary_material_light = R.color.primary_material_light;
        public static final int primary_text_default_material_dark = R.color.primary_text_default_material_dark;
        public static final int primary_text_default_material_light = R.color.primary_text_default_material_light;
        public static final int primary_text_disabled_material_dark = R.color.primary_text_disabled_material_dark;
        public static final int primary_text_disabled_material_light = R.color.primary_text_disabled_material_light;
        public static final int ripple = R.color.ripple;
        public static final int ripple_material_dark = R.color.ripple_material_dark;
        public static final int ripple_material_light = R.color.ripple_material_light;
        public static final int secondary_text_default_material_dark = R.color.secondary_text_default_material_dark;
        public static final int secondary_text_default_material_light = R.color.secondary_text_default_material_light;
        public static final int secondary_text_disabled_material_dark = R.color.secondary_text_disabled_material_dark;
        public static final int secondary_text_disabled_material_light = R.color.secondary_text_disabled_material_light;
        public static final int selector_bg = R.color.selector_bg;
        public static final int stream_feed_action_text_normal = R.color.stream_feed_action_text_normal;
        public static final int stream_feed_action_text_normal_disabled = R.color.stream_feed_action_text_normal_disabled;
        public static final int stream_feed_action_text_selected = R.color.stream_feed_action_text_selected;
        public static final int stream_feed_action_text_selected_disabled = R.color.stream_feed_action_text_selected_disabled;
        public static final int stream_feed_footer_action_text_grey = R.color.stream_feed_footer_action_text_grey;
        public static final int stream_feed_footer_action_text_light = R.color.stream_feed_footer_action_text_light;
        public static final int switch_thumb_disabled_material_dark = R.color.switch_thumb_disabled_material_dark;
        public static final int switch_thumb_disabled_material_light = R.color.switch_thumb_disabled_material_light;
        public static final int switch_thumb_material_dark = R.color.switch_thumb_material_dark;
        public static final int switch_thumb_material_light = R.color.switch_thumb_material_light;
        public static final int switch_thumb_normal_material_dark = R.color.switch_thumb_normal_material_dark;
        public static final int switch_thumb_normal_material_light = R.color.switch_thumb_normal_material_light;
        public static final int tabbar_item_title_text = R.color.tabbar_item_title_text;
        public static final int white_alpha50 = R.color.white_alpha50;
    }

    /**
     * String ids, sorted by field name. Each value is a resource id and not text, so callers still
     * have to resolve it through Android resources.
     */
    public static final class StringRes {
        /**
         * As in the other groups, each constant mirrors the R.string field of the same name, so
         * renaming a resource means renaming it here as well.
         */
        public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
        public static final int abc_action_bar_home_description_format = R.string.abc_action_bar_home_description_format;
        public static final int abc_action_bar_home_subtitle_description_format = R.string.abc_action_bar_home_subtitle_description_format;
        public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
        public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
        public static final int abc_action_mode_done = R.string.abc_action_mode_done;
        public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
        public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
        public static final int abc_search_hint = R.string.abc_search_hint;
        public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
        public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
        public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
        public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
        public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
        public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
        public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
        public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
        public static final int action_comment = R.string.action_comment;
        public static final int action_like = R.string.action_like;
        public static final int action_reshare = R.string.action_reshare;
        public static final int ago = R.string.ago;
        public static final int and = R.string.and;
        public static final int and_more = R.string.and_more;
        public static final int and_you = R.string.and_you;
        public static final int at = R.string.at;
        public static final int comment = R.string.comment;
        public static final int comments = R.string.comments;
        public static final int comments_count_format = R.string.comments_count_format;
        /**
         * The single StringRes entry taken from com.odnoklassniki.gif.mp4.R.string. Every other
         * string id comes from this package's R.
         */
        public static final int gif_marker_text = com.odnoklassniki.gif.mp4.R.string.gif_marker_text;
        public static final int hours_1 = R.string.hours_1;
        public static final int hours_2 = R.string.hours_2;
        public static final int hours_5 = R.string.hours_5;
        public static final int in = R.string.in;
        public static final int like = R.string.like;
        public static final int like_count_format = R.string.like_count_format;
        public static final int minutes_1 = R.string.minutes_1;
        public static final int minutes_2 = R.string.minutes_2;
        public static final int minutes_5 = R.string.minutes_5;
        public static final int ok_font_family = R.string.ok_font_family;
        public static final int one_minute_ago = R.string.one_minute_ago;
        public static final int one_sec_ago = R.string.one_sec_ago;
        public static final int reshare_count_format = R.string.reshare_count_format;
        public static final int right_now = R.string.right_now;
        public static final int sec_1 = R.string.sec_1;
        public static final int sec_2 = R.string.sec_2;
        public static final int sec_5 = R.string.sec_5;
        public static final int simple_count_format = R.string.simple_count_format;
        public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
        public static final int think_cool = R.string.think_cool;
        public static final int think_cool_multiple = R.string.think_cool_multiple;
        public static final int think_cool_you = R.string.think_cool_you;
        public static final int today = R.string.today;
        public static final int yesterday = R.string.yesterday;
        public static final int you_only = R.string.you_only;
    }
}
