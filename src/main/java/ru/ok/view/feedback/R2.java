/*
 * Maps resource names to integer identifiers in four static nested holders: one for drawables, one
 * for layouts, one for view and tag IDs and one for styles. Callers write R2.Id.recycler or
 * R2.Layout2.load_more instead of a bare number. Nothing is computed, and no value changes once a
 * holder is initialized: every field is a public static final int and no holder has methods. Most
 * fields are constant variables, whose literal values the compiler copies into each class that
 * reads them. Eleven are blank finals, assigned in a static block at the end of their holder and
 * read from that holder at run time. The four holders use non-overlapping numeric ranges, so no
 * value here appears in two holders.
 */
package ru.ok.view.feedback;

/**
 * Declared final, with no fields or methods of its own, only the four static nested holders. Java
 * supplies an implicit public no-argument constructor for it and for each nested class, so
 * instances can be created, but they carry no state and every value is reached through the class
 * name. Because the holders are static nested classes, initializing one of them does not
 * initialize R2 or the other holders. That happens, for example, on the first outside read of one
 * of its blank finals.
 */
public final class R2 {

    /**
     * Drawable identifiers, declared in ascending value order from 2131230726 to 2131231127 once
     * the two static-block fields are placed at their values. The sequence has holes: 2131230743
     * lies between abc_control_background_material (2131230742) and abc_edit_text_material
     * (2131230744) but has no field here. Code that walks the numeric range from the first value
     * to the last would therefore meet numbers with no name in this class.
     */
    public static final class Drawable2 {
        /**
         * Like every Drawable2 field except ic_notify_com and ic_notify_like, this is a constant
         * variable: final, of primitive type and initialized with a literal. The Java compiler
         * therefore copies 2131230726 into each class that reads it, and a new number here reaches
         * those classes only after they are recompiled.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
        public static final int abc_btn_colored_material = 2131230732;
        public static final int abc_btn_default_mtrl_shape = 2131230733;
        public static final int abc_btn_radio_material = 2131230734;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
        public static final int abc_cab_background_internal_bg = 2131230739;
        public static final int abc_cab_background_top_material = 2131230740;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
        public static final int abc_control_background_material = 2131230742;
        public static final int abc_edit_text_material = 2131230744;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
        public static final int abc_item_background_holo_dark = 2131230764;
        public static final int abc_item_background_holo_light = 2131230765;
        public static final int abc_list_divider_mtrl_alpha = 2131230766;
        public static final int abc_list_focused_holo = 2131230767;
        public static final int abc_list_longpressed_holo = 2131230768;
        public static final int abc_list_pressed_holo_dark = 2131230769;
        public static final int abc_list_pressed_holo_light = 2131230770;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230771;
        public static final int abc_list_selector_background_transition_holo_light = 2131230772;
        public static final int abc_list_selector_disabled_holo_dark = 2131230773;
        public static final int abc_list_selector_disabled_holo_light = 2131230774;
        public static final int abc_list_selector_holo_dark = 2131230775;
        public static final int abc_list_selector_holo_light = 2131230776;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
        public static final int abc_popup_background_mtrl_mult = 2131230778;
        public static final int abc_spinner_mtrl_am_alpha = 2131230790;
        public static final int abc_spinner_textfield_background_material = 2131230791;
        public static final int abc_switch_thumb_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230793;
        public static final int abc_tab_indicator_material = 2131230794;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static final int abc_text_cursor_material = 2131230796;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
        public static final int abc_textfield_default_mtrl_alpha = 2131230804;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_material = 2131230807;
        /**
         * avatar_group, at 2131230809, lies in Drawable2's range, while Id.avatar (2131296299)
         * lies in Id's range, so the two share part of a name but never a value. Passing one where
         * the other is expected still compiles, because both are plain int and the type system
         * cannot tell a drawable identifier from a view identifier.
         */
        public static final int avatar_group = 2131230809;
        public static final int btn_pause_video_overlay = 2131230824;
        public static final int btn_play_video_overlay = 2131230825;
        public static final int bullet_gray = 2131230833;
        public static final int bullet_orange = 2131230834;
        public static final int bullet_selector = 2131230835;
        public static final int c_bubble_action_bar = 2131230841;
        public static final int c_bubble_action_bar_gray = 2131230842;
        public static final int c_bubble_default = 2131230843;
        public static final int c_bubble_empty = 2131230844;
        public static final int c_bubble_empty_default = 2131230845;
        public static final int c_bubble_small = 2131230846;
        public static final int c_bubble_tab = 2131230847;
        public static final int c_bubble_tab_gray = 2131230848;
        public static final int empty_view_background = 2131230869;
        public static final int empty_view_error_unknown = 2131230870;
        /**
         * The empty_view_no_connection_ fields take consecutive values in the text order of their
         * names, not the numeric order of their suffixes. Suffixes 0, 1, 10, 11, 2, 4, 5, 7 and 8
         * hold 2131230871 through 2131230879 in that sequence, so _10 is 2131230873 and _2 is
         * 2131230875. Adding a suffix such as 2 to empty_view_no_connection_0 would give
         * 2131230873, which is _10. Suffixes 3, 6 and 9 have no field at all.
         */
        public static final int empty_view_no_connection_0 = 2131230871;
        public static final int empty_view_no_connection_1 = 2131230872;
        public static final int empty_view_no_connection_10 = 2131230873;
        public static final int empty_view_no_connection_11 = 2131230874;
        public static final int empty_view_no_connection_2 = 2131230875;
        public static final int empty_view_no_connection_4 = 2131230876;
        public static final int empty_view_no_connection_5 = 2131230877;
        public static final int empty_view_no_connection_7 = 2131230878;
        public static final int empty_view_no_connection_8 = 2131230879;
        public static final int empty_view_restricted = 2131230880;
        public static final int empty_view_stream = 2131230881;
        public static final int feed_footer_action_light_bg = 2131230883;
        public static final int feedback_stub = 2131230884;
        public static final int female = 2131230885;
        public static final int ic_ab_back_dark = 2131230887;
        public static final int ic_ab_back_white = 2131230888;
        public static final int ic_ab_realperson = 2131230889;
        public static final int ic_ab_settings = 2131230890;
        public static final int ic_birthday_orange_18 = 2131230891;
        public static final int ic_birthday_profile_18 = 2131230892;
        public static final int ic_birthday_white_18 = 2131230893;
        public static final int ic_comments_grey = 2131230898;
        public static final int ic_comments_grey_2 = 2131230899;
        public static final int ic_comments_grey_little = 2131230900;
        public static final int ic_comments_orange = 2131230901;
        public static final int ic_comments_white = 2131230902;
        public static final int ic_crown_18 = 2131230903;
        public static final int ic_crown_profile_18 = 2131230904;
        public static final int ic_feed_comments_dark = 2131230906;
        public static final int ic_feed_comments_grey = 2131230907;
        public static final int ic_feed_comments_light = 2131230908;
        public static final int ic_feed_klass_grey = 2131230909;
        public static final int ic_feed_klass_light = 2131230910;
        public static final int ic_feed_light = 2131230911;
        public static final int ic_feed_like_dark = 2131230912;
        public static final int ic_feed_reaction_grey = 2131230913;
        public static final int ic_feed_reaction_light = 2131230914;
        public static final int ic_feed_share_dark = 2131230915;
        public static final int ic_feed_share_grey = 2131230916;
        public static final int ic_feed_share_light = 2131230917;
        public static final int ic_klass_grey_2 = 2131230918;
        public static final int ic_klass_light = 2131230919;
        public static final int ic_klass_white = 2131230920;
        public static final int ic_klass_white_small = 2131230921;
        public static final int ic_left_angle = 2131230922;
        public static final int ic_left_angle_white = 2131230923;
        public static final int ic_live = 2131230924;
        public static final int ic_lock_user = 2131230925;
        public static final int ic_lock_user_grey = 2131230926;
        public static final int ic_lock_user_list = 2131230927;
        public static final int ic_lock_user_white = 2131230928;
        public static final int ic_media_small = 2131230929;
        public static final int ic_mobile_online = 2131230930;
        public static final int ic_mobile_online_pic = 2131230931;
        public static final int ic_msg_error = 2131230942;
        public static final int ic_msg_send = 2131230943;
        /**
         * ic_msg_send holds 2131230943 and ic_msg_send1 through ic_msg_send6 hold 2131230944
         * through 2131230949, one step apart. In the values shown, ic_msg_sendN equals ic_msg_send
         * plus N for N from 1 to 6. Any code that computes one of these by offset rather than by
         * name depends on that run staying unbroken.
         */
        public static final int ic_msg_send1 = 2131230944;
        public static final int ic_msg_send2 = 2131230945;
        public static final int ic_msg_send3 = 2131230946;
        public static final int ic_msg_send4 = 2131230947;
        public static final int ic_msg_send5 = 2131230948;
        public static final int ic_msg_send6 = 2131230949;
        public static final int ic_music_paused = 2131230950;
        public static final int ic_music_play = 2131230951;
        /**
         * Blank final with no initializer, so it is not a constant variable. Other classes read it
         * through the field at run time rather than having the number copied in, and it cannot
         * serve as a case label in a switch or as an annotation element value. The compiler
         * requires the static block below to assign it exactly once: deleting that assignment, or
         * adding a second one, stops Drawable2 from compiling.
         */
        public static final int ic_notify_com;
        /**
         * Same blank-final form as ic_notify_com. An outside read of either one initializes
         * Drawable2 first if that has not yet happened, and that initialization is when the static
         * block stores both values. Reads of the constant fields above do not trigger it.
         */
        public static final int ic_notify_like;
        public static final int ic_ok_logo = 2131230954;
        public static final int ic_pause_small = 2131230955;
        public static final int ic_paused_video = 2131230956;
        public static final int ic_paused_video_pressed = 2131230957;
        public static final int ic_play_small = 2131230963;
        public static final int ic_play_video = 2131230964;
        public static final int ic_play_video_pressed = 2131230966;
        public static final int ic_react_wdgt1 = 2131230967;
        public static final int ic_react_wdgt1_white = 2131230968;
        public static final int ic_realperson_18 = 2131230969;
        public static final int ic_right_angle = 2131230971;
        public static final int ic_right_angle_white = 2131230972;
        public static final int ic_share_grey = 2131230974;
        public static final int ic_share_grey_2 = 2131230975;
        public static final int ic_share_grey_little = 2131230976;
        public static final int ic_share_orange = 2131230977;
        public static final int ic_share_white = 2131230978;
        public static final int ic_tamtam_app = 2131230986;
        public static final int ic_tamtam_app_small = 2131230987;
        public static final int ic_tamtam_white = 2131230988;
        public static final int ic_user_light = 2131230989;
        public static final int ic_videolayer_refresh = 2131230990;
        public static final int ic_views_grey_little = 2131230991;
        public static final int ic_volume_off = 2131230992;
        public static final int ico_comment_16_grey = 2131230993;
        public static final int ico_comment_16_orange = 2131230994;
        public static final int ico_feed_24_grey = 2131230995;
        public static final int ico_feed_24_orange = 2131230996;
        public static final int ico_klass_16_grey = 2131230997;
        public static final int ico_klass_16_grey_aligned = 2131230998;
        public static final int ico_klass_16_orange = 2131230999;
        public static final int ico_klass_16_orange_aligned = 2131231000;
        public static final int ico_klass_24_grey = 2131231001;
        public static final int ico_klass_24_orange = 2131231002;
        public static final int ico_logout = 2131231003;
        public static final int ico_logout_24_grey = 2131231004;
        public static final int ico_logout_24_orange = 2131231005;
        public static final int ico_nature_thin_24_grey = 2131231006;
        public static final int ico_nature_thin_24_orange = 2131231007;
        public static final int ico_recent_thin_24_grey = 2131231008;
        public static final int ico_recent_thin_24_orange = 2131231009;
        public static final int ico_reply_16_grey = 2131231010;
        public static final int ico_reply_16_orange = 2131231011;
        public static final int ico_send_24_grey = 2131231012;
        public static final int ico_send_24_orange = 2131231013;
        public static final int ico_share_16_grey = 2131231014;
        public static final int ico_share_16_orange = 2131231015;
        public static final int ico_smile_24_grey = 2131231016;
        public static final int ico_smile_24_orange = 2131231017;
        public static final int ico_smile_square_thin_24_grey = 2131231018;
        public static final int ico_smile_square_thin_24_orange = 2131231019;
        public static final int ico_smile_thin_24_grey = 2131231020;
        public static final int ico_smile_thin_24_orange = 2131231021;
        public static final int ico_sport_thin_24_grey = 2131231022;
        public static final int ico_sport_thin_24_orange = 2131231023;
        public static final int ico_symbols_thin_24_grey = 2131231024;
        public static final int ico_symbols_thin_24_orange = 2131231025;
        public static final int ico_transport_thin_24_grey = 2131231026;
        public static final int ico_transport_thin_24_orange = 2131231027;
        public static final int ico_user_24_grey = 2131231028;
        public static final int ico_user_24_orange = 2131231029;
        public static final int ico_volume_on = 2131231030;
        public static final int il_anonymous = 2131231033;
        public static final int like_circle = 2131231034;
        public static final int list_divider = 2131231035;
        public static final int male = 2131231036;
        public static final int notification_action_background = 2131231053;
        public static final int notification_bg = 2131231054;
        public static final int notification_bg_low = 2131231055;
        public static final int notification_bg_low_normal = 2131231056;
        public static final int notification_bg_low_pressed = 2131231057;
        public static final int notification_bg_normal = 2131231058;
        public static final int notification_bg_normal_pressed = 2131231059;
        public static final int notification_icon_background = 2131231060;
        public static final int notification_klass = 2131231061;
        public static final int notification_template_icon_bg = 2131231062;
        public static final int notification_template_icon_low_bg = 2131231063;
        public static final int notification_tile_bg = 2131231064;
        public static final int notify_panel_notification_icon_bg = 2131231065;
        public static final int oval_accent_button = 2131231066;
        public static final int oval_accent_button_ripple = 2131231067;
        public static final int oval_accent_button_src = 2131231068;
        public static final int oval_white = 2131231069;
        public static final int pin = 2131231073;
        public static final int profile_bg = 2131231074;
        public static final int profile_placeholder_female = 2131231094;
        public static final int profile_placeholder_user = 2131231095;
        public static final int reaction_like_medium = 2131231102;
        public static final int reaction_photo_bg = 2131231103;
        public static final int replied_to = 2131231105;
        public static final int selector_bg = 2131231106;
        public static final int selector_bg_feed_footer_action_light = 2131231107;
        public static final int selector_circle = 2131231110;
        public static final int selector_oval_ripple = 2131231111;
        public static final int tabbar_selector = 2131231118;
        public static final int track_play_pause_small = 2131231123;
        public static final int transparent_alpha_orange2 = 2131231124;
        public static final int transparent_grey = 2131231125;
        public static final int user_stub = 2131231127;

        static {
            // Stores 2131230952, one above ic_music_play (2131230951) and one below
            // ic_notify_like's 2131230953, which is in turn one below ic_ok_logo (2131230954). The
            // drawable values from 2131230942 to 2131230957 therefore stay gapless across the two
            // late-assigned fields. No initializer earlier in Drawable2 reads ic_notify_com, so
            // nothing in this class observes it at its default of zero before this line runs.
            ic_notify_com = 2131230952;
            // Stores 2131230953. Because this field is read at run time, changing the number here
            // takes effect in callers without recompiling them. The constant fields around it
            // behave differently: their values are fixed into each caller when that caller is
            // compiled.
            ic_notify_like = 2131230953;
        }
    }

    /**
     * Layout identifiers, ascending in declaration order from 2131427328 to 2131427525 once
     * item_feedback_event is placed at its value. Values are mostly adjacent but with holes. For
     * example, 2131427337 and 2131427339 fall between abc_activity_chooser_view_list_item
     * (2131427336), abc_alert_dialog_material (2131427338) and abc_dialog_title_material
     * (2131427340) without any field of their own.
     */
    public static final class Layout2 {
        /**
         * Holds the lowest Layout2 value, 2131427328, which is above every Id value (the highest,
         * wrap_content, is 2131296706) and below every Style value (the lowest,
         * AlertDialog_AppCompat, is 2131558404). The holders' declaration order, Drawable2,
         * Layout2, Id, Style, is not the order of their ranges: Id's numbers sit between
         * Drawable2's and Layout2's.
         */
        public static final int abc_action_bar_title_item = 2131427328;
        public static final int abc_action_bar_up_container = 2131427329;
        public static final int abc_action_bar_view_list_nav_layout = 2131427330;
        public static final int abc_action_menu_item_layout = 2131427331;
        public static final int abc_action_menu_layout = 2131427332;
        public static final int abc_action_mode_bar = 2131427333;
        public static final int abc_action_mode_close_item_material = 2131427334;
        public static final int abc_activity_chooser_view = 2131427335;
        public static final int abc_activity_chooser_view_list_item = 2131427336;
        public static final int abc_alert_dialog_material = 2131427338;
        public static final int abc_dialog_title_material = 2131427340;
        public static final int abc_expanded_menu_layout = 2131427341;
        public static final int abc_list_menu_item_checkbox = 2131427342;
        public static final int abc_list_menu_item_icon = 2131427343;
        public static final int abc_list_menu_item_layout = 2131427344;
        public static final int abc_list_menu_item_radio = 2131427345;
        public static final int abc_popup_menu_item_layout = 2131427347;
        public static final int abc_screen_content_include = 2131427348;
        public static final int abc_screen_simple = 2131427349;
        public static final int abc_screen_simple_overlay_action_mode = 2131427350;
        public static final int abc_screen_toolbar = 2131427351;
        public static final int abc_search_dropdown_item_icons_2line = 2131427352;
        public static final int abc_search_view = 2131427353;
        public static final int abc_select_dialog_material = 2131427354;
        public static final int action_widget_view_light_counters = 2131427357;
        public static final int action_widgets_fancy_counters = 2131427358;
        public static final int action_widgets_view_content_light = 2131427360;
        public static final int action_widgets_view_content_light_full = 2131427361;
        public static final int empty_view_animated = 2131427391;
        public static final int fragment_basic_paging = 2131427394;
        public static final int fragment_basic_paging_refresh = 2131427395;
        public static final int fragment_feedback = 2131427399;
        public static final int fragment_paged_data_pager = 2131427405;
        public static final int item_error = 2131427418;
        /**
         * The only blank final in Layout2. The static block gives it 2131427419, between
         * item_error (2131427418) and item_feedback_event_view (2131427420), which keeps those
         * three layouts at consecutive values. As with the drawable blank finals, it cannot appear
         * as a switch case label and is read from Layout2 at run time.
         */
        public static final int item_feedback_event;
        /**
         * Holds 2131427420, exactly one more than item_feedback_event. The two names differ only
         * by the _view suffix, and both are ordinary ints, so using one in place of the other
         * compiles and silently refers to the neighbouring layout.
         */
        public static final int item_feedback_event_view = 2131427420;
        public static final int item_progress = 2131427434;
        public static final int likes_view_light = 2131427439;
        public static final int load_more = 2131427441;
        public static final int load_more_view_default = 2131427442;
        public static final int notification_action = 2131427464;
        public static final int notification_action_tombstone = 2131427465;
        public static final int notification_media_action = 2131427466;
        public static final int notification_media_cancel_action = 2131427467;
        public static final int notification_template_big_media = 2131427468;
        public static final int notification_template_big_media_narrow = 2131427470;
        public static final int notification_template_custom_big = 2131427472;
        public static final int notification_template_icon_group = 2131427473;
        public static final int notification_template_media = 2131427475;
        public static final int notification_template_part_chronometer = 2131427477;
        public static final int notification_template_part_time = 2131427478;
        public static final int pager_progress_edge_view = 2131427481;
        public static final int select_dialog_item_material = 2131427490;
        public static final int select_dialog_multichoice_material = 2131427491;
        public static final int select_dialog_singlechoice_material = 2131427492;
        public static final int support_simple_spinner_dropdown_item = 2131427523;
        public static final int tabbar_item = 2131427525;

        static {
            // Runs once, when Layout2 is first initialized, for example on the first outside read
            // of item_feedback_event. Reads of the other Layout2 fields from other classes compile
            // to inlined numbers and do not trigger this block.
            item_feedback_event = 2131427419;
        }
    }

    /**
     * View and tag identifiers, ascending in declaration order from 2131296262 to 2131296706 once
     * the seven static-block fields are placed at their values. Names mix lower camel case such as
     * alertTitle and buttonPanel with underscore-separated names such as action_bar. Java field
     * names are case-sensitive, so a reference must match the spelling exactly.
     */
    public static final class Id {
        /**
         * action0 holds the lowest Id value, 2131296262, and wrap_content the highest, 2131296706.
         * That gives a span of 445 possible numbers, many with no field, so the presence of a
         * number in that span does not show that Id names it.
         */
        public static final int action0 = 2131296262;
        public static final int action_bar = 2131296263;
        public static final int action_bar_activity_content = 2131296264;
        public static final int action_bar_container = 2131296265;
        public static final int action_bar_root = 2131296266;
        public static final int action_bar_spinner = 2131296267;
        public static final int action_bar_subtitle = 2131296268;
        public static final int action_bar_title = 2131296269;
        public static final int action_container = 2131296270;
        public static final int action_context_bar = 2131296271;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_layout = 2131296274;
        public static final int action_menu_divider = 2131296275;
        public static final int action_menu_presenter = 2131296276;
        public static final int action_mode_bar = 2131296277;
        public static final int action_mode_bar_stub = 2131296278;
        public static final int action_mode_close_button = 2131296279;
        public static final int action_text = 2131296280;
        public static final int actions = 2131296281;
        public static final int activity_chooser_view_content = 2131296282;
        public static final int alertTitle = 2131296285;
        public static final int all = 2131296286;
        public static final int always = 2131296287;
        public static final int async = 2131296290;
        /**
         * Blank final, assigned 2131296291 in the static block, one above async (2131296290). Like
         * the other six Id blank finals, it is read from Id at run time, so a case label that
         * names it in a switch over view IDs is rejected by the compiler.
         */
        public static final int attach;
        /**
         * Assigned 2131296299 in the static block. The values 2131296292 through 2131296298,
         * between attach and avatar, belong to no field in Id.
         */
        public static final int avatar;
        public static final int basic = 2131296302;
        public static final int beginning = 2131296303;
        public static final int blocking = 2131296304;
        public static final int bottom = 2131296306;
        public static final int button = 2131296318;
        public static final int buttonPanel = 2131296319;
        public static final int cancel_action = 2131296324;
        public static final int center = 2131296325;
        public static final int centerCrop = 2131296326;
        public static final int centerInside = 2131296327;
        public static final int chains = 2131296330;
        public static final int checkbox = 2131296331;
        public static final int chronometer = 2131296333;
        public static final int circle = 2131296334;
        /**
         * The eight click_type_ fields hold consecutive values 2131296336 to 2131296343 in name
         * order: discussion, group, link, more, music, photo, user and video. click_type_video
         * minus click_type_discussion is therefore 7. A range test written against the first and
         * last of them holds only while this run stays unbroken.
         */
        public static final int click_type_discussion = 2131296336;
        public static final int click_type_group = 2131296337;
        public static final int click_type_link = 2131296338;
        public static final int click_type_more = 2131296339;
        public static final int click_type_music = 2131296340;
        public static final int click_type_photo = 2131296341;
        public static final int click_type_user = 2131296342;
        public static final int click_type_video = 2131296343;
        public static final int collapseActionView = 2131296347;
        public static final int comment_action = 2131296348;
        public static final int comment_count = 2131296349;
        public static final int contentPanel = 2131296352;
        public static final int content_container = 2131296353;
        public static final int counters_layout = 2131296359;
        public static final int custom = 2131296360;
        public static final int customPanel = 2131296361;
        public static final int decor_content_parent = 2131296364;
        public static final int default_activity_button = 2131296365;
        public static final int disableHome = 2131296372;
        public static final int divider = 2131296374;
        public static final int edit_query = 2131296377;
        public static final int empty_view = 2131296380;
        public static final int end = 2131296381;
        public static final int end_padder = 2131296382;
        public static final int error_text = 2131296385;
        /**
         * Assigned 2131296386 in the static block, one above error_text (2131296385). The next
         * named value is expand_activities_button at 2131296388, so 2131296387 has no field.
         */
        public static final int event;
        public static final int expand_activities_button = 2131296388;
        public static final int expanded_menu = 2131296389;
        public static final int fitBottomStart = 2131296396;
        public static final int fitCenter = 2131296397;
        public static final int fitEnd = 2131296398;
        public static final int fitStart = 2131296399;
        public static final int fitXY = 2131296400;
        public static final int focusCrop = 2131296402;
        public static final int forever = 2131296403;
        public static final int gone = 2131296407;
        public static final int home = 2131296409;
        public static final int homeAsUp = 2131296410;
        public static final int horizontal = 2131296411;
        /**
         * Assigned 2131296412 in the static block, which keeps horizontal, icon, icon_background
         * and icon_group at consecutive values 2131296411 to 2131296414.
         */
        public static final int icon;
        public static final int icon_background = 2131296413;
        public static final int icon_group = 2131296414;
        public static final int ifRoom = 2131296416;
        public static final int image = 2131296417;
        public static final int info = 2131296423;
        public static final int invisible = 2131296425;
        public static final int italic = 2131296426;
        public static final int item_touch_helper_previous_elevation = 2131296427;
        public static final int left = 2131296430;
        /**
         * From like (2131296431) to line3 (2131296437) the values step by exactly one. line3 holds
         * the value right after line1, even though this class has no line2 field.
         */
        public static final int like = 2131296431;
        public static final int like_action = 2131296432;
        public static final int like_count = 2131296433;
        public static final int like_icon = 2131296434;
        public static final int like_layout = 2131296435;
        public static final int line1 = 2131296436;
        public static final int line3 = 2131296437;
        public static final int listMode = 2131296443;
        public static final int list_item = 2131296444;
        public static final int load_more_message = 2131296448;
        public static final int load_more_progress = 2131296449;
        public static final int media_actions = 2131296470;
        public static final int middle = 2131296476;
        public static final int multiply = 2131296479;
        public static final int never = 2131296484;
        public static final int none = 2131296486;
        public static final int normal = 2131296487;
        public static final int notification_background = 2131296488;
        public static final int notification_main_column = 2131296490;
        public static final int notification_main_column_container = 2131296491;
        public static final int notification_type_generic = 2131296492;
        public static final int packed = 2131296494;
        public static final int parent = 2131296498;
        public static final int parentPanel = 2131296499;
        public static final int percent = 2131296502;
        public static final int progress = 2131296515;
        public static final int progress_circular = 2131296516;
        public static final int progress_horizontal = 2131296517;
        public static final int progress_left = 2131296518;
        public static final int progress_right = 2131296519;
        public static final int radio = 2131296522;
        public static final int recycler = 2131296523;
        public static final int recycler_view_type_load_more_bottom = 2131296524;
        public static final int recycler_view_type_load_more_top = 2131296525;
        public static final int reshare_action = 2131296526;
        public static final int reshare_count = 2131296527;
        public static final int right = 2131296528;
        public static final int right_icon = 2131296529;
        public static final int right_side = 2131296530;
        public static final int rounded = 2131296532;
        public static final int screen = 2131296536;
        public static final int scrollView = 2131296540;
        public static final int scroll_blocking_pager = 2131296541;
        public static final int search_badge = 2131296544;
        public static final int search_bar = 2131296545;
        public static final int search_button = 2131296546;
        public static final int search_close_btn = 2131296547;
        public static final int search_edit_frame = 2131296548;
        public static final int search_go_btn = 2131296549;
        public static final int search_mag_icon = 2131296550;
        public static final int search_plate = 2131296551;
        public static final int search_src_text = 2131296552;
        public static final int search_voice_btn = 2131296553;
        public static final int select_dialog_listview = 2131296555;
        public static final int selection = 2131296556;
        public static final int self_avatar = 2131296557;
        public static final int separator = 2131296559;
        public static final int shortcut = 2131296560;
        public static final int showCustom = 2131296561;
        public static final int showHome = 2131296562;
        public static final int showTitle = 2131296563;
        public static final int split_action_bar = 2131296571;
        public static final int spread = 2131296572;
        public static final int spread_inside = 2131296573;
        public static final int square = 2131296574;
        public static final int src_atop = 2131296575;
        public static final int src_in = 2131296576;
        public static final int src_over = 2131296577;
        public static final int start = 2131296578;
        public static final int status_bar_latest_event_content = 2131296579;
        public static final int submit_area = 2131296588;
        public static final int subtitle = 2131296590;
        public static final int swipe_refresh = 2131296591;
        public static final int tabMode = 2131296592;
        public static final int tabbar_item__nv_notification = 2131296593;
        public static final int tag_badge_click_listener = 2131296596;
        public static final int tag_click_action = 2131296597;
        /**
         * The tag_ fields are spread with holes. tag_click_action is 2131296597 and
         * tag_pager_data_item is 2131296604, so the six values 2131296598 to 2131296603 between
         * them have no field here. The next three, tag_pager_view_type, tag_paging_direction and
         * tag_photo, run on at 2131296605 to 2131296607.
         */
        public static final int tag_pager_data_item = 2131296604;
        public static final int tag_pager_view_type = 2131296605;
        public static final int tag_paging_direction = 2131296606;
        public static final int tag_photo = 2131296607;
        public static final int tag_photo_info_page = 2131296609;
        public static final int tag_photos = 2131296612;
        public static final int tag_render_data = 2131296614;
        public static final int tag_shown_on_sroll_pixels = 2131296615;
        public static final int tag_url = 2131296622;
        public static final int text = 2131296625;
        public static final int text2 = 2131296626;
        public static final int textSpacerNoButtons = 2131296627;
        public static final int text_klass = 2131296630;
        public static final int text_klass_count = 2131296631;
        /**
         * Assigned 2131296634 in the static block. With time at 2131296635 and title at
         * 2131296637, the value 2131296636 is not named in Id.
         */
        public static final int thumbnail;
        /**
         * Assigned 2131296635, one above thumbnail. Both are blank finals, so their numbers can be
         * changed in the static block alone, and callers compiled earlier still see the new
         * values.
         */
        public static final int time;
        public static final int title = 2131296637;
        public static final int title_template = 2131296639;
        public static final int top = 2131296641;
        public static final int topPanel = 2131296642;
        public static final int up = 2131296653;
        public static final int useLogo = 2131296654;
        public static final int vertical = 2131296656;
        /**
         * Assigned 2131296667 in the static block, a lone value between vertical (2131296656) and
         * view_type_pera_error (2131296676). The numbers 2131296657 to 2131296666 and 2131296668
         * to 2131296675 carry no field. Its two view_type_pera_ neighbours are constants inlined
         * where used, while this one is read from Id at run time.
         */
        public static final int view_type_feedback_event;
        public static final int view_type_pera_error = 2131296676;
        public static final int view_type_pera_progress = 2131296677;
        public static final int views_count = 2131296699;
        public static final int withText = 2131296704;
        public static final int wrap = 2131296705;
        public static final int wrap_content = 2131296706;

        static {
            // Assigns the seven Id blank finals when Id is initialized. Java runs these statements
            // in order, but none of them reads another field, so their order does not change the
            // values stored.
            attach = 2131296291;
            avatar = 2131296299;
            event = 2131296386;
            icon = 2131296412;
            thumbnail = 2131296634;
            time = 2131296635;
            // Last of the seven assignments. If another blank final is added to Id, the compiler
            // refuses to build Id until that field is assigned exactly once in a static
            // initializer.
            view_type_feedback_event = 2131296667;
        }
    }

    /**
     * Style identifiers from 2131558404 to 2131558903. Unlike the other three holders, declaration
     * order here does not follow value order. Base_DialogWindowTitleBackground_AppCompat
     * (2131558435) is declared before Base_DialogWindowTitle_AppCompat (2131558434). The
     * Base_ThemeOverlay_ fields (from 2131558498) come before Base_Theme_AppCompat (2131558484).
     * Finding a name from a value therefore needs a full scan, not a search that assumes sorted
     * order.
     */
    public static final class Style {
        public static final int AlertDialog_AppCompat = 2131558404;
        public static final int AlertDialog_AppCompat_Light = 2131558405;
        public static final int Animation_AppCompat_Dialog = 2131558406;
        public static final int Animation_AppCompat_DropDownUp = 2131558407;
        public static final int Base_AlertDialog_AppCompat = 2131558429;
        public static final int Base_AlertDialog_AppCompat_Light = 2131558430;
        public static final int Base_Animation_AppCompat_Dialog = 2131558431;
        public static final int Base_Animation_AppCompat_DropDownUp = 2131558432;
        /**
         * Holds 2131558435, one above the field declared right after it. Each value is bound to
         * its name, not to its position, so reordering these lines changes no value and no caller.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 2131558435;
        public static final int Base_DialogWindowTitle_AppCompat = 2131558434;
        public static final int Base_TextAppearance_AppCompat = 2131558436;
        public static final int Base_TextAppearance_AppCompat_Body1 = 2131558437;
        public static final int Base_TextAppearance_AppCompat_Body2 = 2131558438;
        public static final int Base_TextAppearance_AppCompat_Button = 2131558439;
        public static final int Base_TextAppearance_AppCompat_Caption = 2131558440;
        public static final int Base_TextAppearance_AppCompat_Display1 = 2131558441;
        public static final int Base_TextAppearance_AppCompat_Display2 = 2131558442;
        public static final int Base_TextAppearance_AppCompat_Display3 = 2131558443;
        public static final int Base_TextAppearance_AppCompat_Display4 = 2131558444;
        public static final int Base_TextAppearance_AppCompat_Headline = 2131558445;
        public static final int Base_TextAppearance_AppCompat_Inverse = 2131558446;
        public static final int Base_TextAppearance_AppCompat_Large = 2131558447;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131558448;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131558449;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131558450;
        public static final int Base_TextAppearance_AppCompat_Medium = 2131558451;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131558452;
        public static final int Base_TextAppearance_AppCompat_Menu = 2131558453;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 2131558454;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131558455;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131558456;
        public static final int Base_TextAppearance_AppCompat_Small = 2131558457;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131558458;
        public static final int Base_TextAppearance_AppCompat_Subhead = 2131558459;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131558460;
        public static final int Base_TextAppearance_AppCompat_Title = 2131558461;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131558462;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131558464;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131558465;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131558466;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131558467;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131558468;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131558469;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131558470;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131558471;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131558474;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131558475;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131558477;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131558478;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131558479;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131558480;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131558481;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131558482;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131558483;
        public static final int Base_ThemeOverlay_AppCompat = 2131558498;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131558499;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 2131558500;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131558501;
        public static final int Base_ThemeOverlay_AppCompat_Light = 2131558504;
        /**
         * Starts the Base_Theme_AppCompat group. Its fourteen fields fill 2131558484 to 2131558497
         * with no gap but are declared in name order. For example,
         * Base_Theme_AppCompat_DialogWhenLarge (2131558490) appears before
         * Base_Theme_AppCompat_Dialog_Alert (2131558487), and
         * Base_Theme_AppCompat_Light_DialogWhenLarge (2131558497) before
         * Base_Theme_AppCompat_Light_Dialog_Alert (2131558494).
         */
        public static final int Base_Theme_AppCompat = 2131558484;
        public static final int Base_Theme_AppCompat_CompactMenu = 2131558485;
        public static final int Base_Theme_AppCompat_Dialog = 2131558486;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131558490;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 2131558487;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131558488;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131558489;
        public static final int Base_Theme_AppCompat_Light = 2131558491;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131558492;
        public static final int Base_Theme_AppCompat_Light_Dialog = 2131558493;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131558497;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131558494;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131558495;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131558496;
        public static final int Base_V11_Theme_AppCompat_Dialog = 2131558505;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131558506;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131558508;
        public static final int Base_V12_Widget_AppCompat_EditText = 2131558509;
        public static final int Base_V21_Theme_AppCompat = 2131558511;
        public static final int Base_V21_Theme_AppCompat_Dialog = 2131558512;
        public static final int Base_V21_Theme_AppCompat_Light = 2131558513;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131558514;
        public static final int Base_V22_Theme_AppCompat = 2131558517;
        public static final int Base_V22_Theme_AppCompat_Light = 2131558518;
        public static final int Base_V23_Theme_AppCompat = 2131558519;
        public static final int Base_V23_Theme_AppCompat_Light = 2131558520;
        public static final int Base_V7_Theme_AppCompat = 2131558525;
        public static final int Base_V7_Theme_AppCompat_Dialog = 2131558526;
        public static final int Base_V7_Theme_AppCompat_Light = 2131558527;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131558528;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131558530;
        public static final int Base_V7_Widget_AppCompat_EditText = 2131558531;
        public static final int Base_Widget_AppCompat_ActionBar = 2131558533;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131558534;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131558535;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131558536;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131558537;
        public static final int Base_Widget_AppCompat_ActionButton = 2131558538;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131558539;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131558540;
        public static final int Base_Widget_AppCompat_ActionMode = 2131558541;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 2131558542;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131558543;
        public static final int Base_Widget_AppCompat_Button = 2131558544;
        /**
         * Holds 2131558550 but is declared before the Base_Widget_AppCompat_Button_ fields, which
         * hold 2131558545 to 2131558549. ButtonBar_AlertDialog follows at 2131558551, so the
         * ButtonBar pair stays adjacent in value even though the Button_ run sits between them and
         * Base_Widget_AppCompat_Button (2131558544) in the declarations.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 2131558550;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131558551;
        public static final int Base_Widget_AppCompat_Button_Borderless = 2131558545;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131558546;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131558547;
        public static final int Base_Widget_AppCompat_Button_Colored = 2131558548;
        public static final int Base_Widget_AppCompat_Button_Small = 2131558549;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131558552;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131558553;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131558554;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131558555;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131558556;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131558557;
        public static final int Base_Widget_AppCompat_EditText = 2131558558;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 2131558560;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131558561;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131558562;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131558563;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131558564;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131558565;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131558566;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131558567;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 2131558569;
        public static final int Base_Widget_AppCompat_ListView = 2131558570;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 2131558571;
        public static final int Base_Widget_AppCompat_ListView_Menu = 2131558572;
        public static final int Base_Widget_AppCompat_PopupMenu = 2131558573;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131558574;
        public static final int Base_Widget_AppCompat_PopupWindow = 2131558575;
        public static final int Base_Widget_AppCompat_ProgressBar = 2131558576;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131558577;
        public static final int Base_Widget_AppCompat_RatingBar = 2131558578;
        public static final int Base_Widget_AppCompat_SearchView = 2131558581;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131558582;
        public static final int Base_Widget_AppCompat_Spinner = 2131558585;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131558586;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131558587;
        public static final int Base_Widget_AppCompat_Toolbar = 2131558588;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131558589;
        public static final int CloverImageView = 2131558594;
        public static final int DefaultAvatars = 2131558596;
        public static final int NotificationView_Default = 2131558615;
        public static final int OkMaterialProgressImageView = 2131558616;
        public static final int OkTextAppearance = 2131558617;
        public static final int OkTextAppearance_Large = 2131558618;
        public static final int OkTextAppearance_Large_Primary = 2131558619;
        public static final int OkTextAppearance_Large_Primary_Semibold = 2131558620;
        public static final int OkTextAppearance_Normal = 2131558621;
        public static final int OkTextAppearance_Normal_Primary = 2131558622;
        public static final int OkTextAppearance_Normal_Primary_Semibold = 2131558623;
        public static final int OkTextAppearance_Normal_Secondary = 2131558624;
        public static final int OkTextAppearance_Normal_Secondary_Semibold = 2131558625;
        public static final int OkTextAppearance_Normal_Tertiary = 2131558626;
        public static final int OkTextAppearance_Small = 2131558627;
        public static final int OkTextAppearance_Small_Primary = 2131558628;
        public static final int OkTextAppearance_Small_Secondary = 2131558629;
        public static final int OkTextAppearance_Small_Tertiary = 2131558630;
        public static final int PagedLayerWheelProgress = 2131558633;
        public static final int Platform_AppCompat = 2131558635;
        public static final int Platform_AppCompat_Light = 2131558636;
        public static final int Platform_ThemeOverlay_AppCompat = 2131558637;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131558638;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 2131558639;
        public static final int Platform_V11_AppCompat = 2131558640;
        public static final int Platform_V11_AppCompat_Light = 2131558641;
        public static final int Platform_V14_AppCompat = 2131558642;
        public static final int Platform_V14_AppCompat_Light = 2131558643;
        public static final int Platform_Widget_AppCompat_Spinner = 2131558648;
        public static final int PlayingProgressButton_Small = 2131558649;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131558657;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131558658;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131558659;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131558660;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131558661;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131558662;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131558663;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131558664;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131558665;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131558666;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131558667;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131558668;
        public static final int ScrollBlockingViewPager = 2131558671;
        public static final int TabbarItemTextStyle = 2131558676;
        /**
         * The TextAppearance_ActionWidget fields hold 2131558755, 2131558756, 2131558758 and
         * 2131558759, yet they are declared before TextAppearance_AppCompat at 2131558677. Within
         * this group 2131558757 has no field.
         */
        public static final int TextAppearance_ActionWidget = 2131558755;
        public static final int TextAppearance_ActionWidget_Counter = 2131558756;
        public static final int TextAppearance_ActionWidget_Counter_Light = 2131558758;
        public static final int TextAppearance_ActionWidget_Counter_Light_Middle = 2131558759;
        public static final int TextAppearance_AppCompat = 2131558677;
        public static final int TextAppearance_AppCompat_Body1 = 2131558678;
        public static final int TextAppearance_AppCompat_Body2 = 2131558679;
        public static final int TextAppearance_AppCompat_Button = 2131558680;
        public static final int TextAppearance_AppCompat_Caption = 2131558681;
        public static final int TextAppearance_AppCompat_Display1 = 2131558682;
        public static final int TextAppearance_AppCompat_Display2 = 2131558683;
        public static final int TextAppearance_AppCompat_Display3 = 2131558684;
        public static final int TextAppearance_AppCompat_Display4 = 2131558685;
        public static final int TextAppearance_AppCompat_Headline = 2131558686;
        public static final int TextAppearance_AppCompat_Inverse = 2131558687;
        public static final int TextAppearance_AppCompat_Large = 2131558688;
        public static final int TextAppearance_AppCompat_Large_Inverse = 2131558689;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131558690;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131558691;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131558692;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131558693;
        public static final int TextAppearance_AppCompat_Medium = 2131558694;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 2131558695;
        public static final int TextAppearance_AppCompat_Menu = 2131558696;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131558707;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 2131558708;
        public static final int TextAppearance_AppCompat_Small = 2131558709;
        public static final int TextAppearance_AppCompat_Small_Inverse = 2131558710;
        public static final int TextAppearance_AppCompat_Subhead = 2131558711;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131558712;
        public static final int TextAppearance_AppCompat_Title = 2131558713;
        public static final int TextAppearance_AppCompat_Title_Inverse = 2131558714;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131558716;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131558717;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131558718;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131558719;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131558720;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131558721;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131558722;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131558723;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131558724;
        public static final int TextAppearance_AppCompat_Widget_Button = 2131558725;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131558728;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131558729;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131558731;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131558732;
        public static final int TextAppearance_AppCompat_Widget_Switch = 2131558733;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131558734;
        public static final int TextAppearance_Compat_Notification = 2131558735;
        public static final int TextAppearance_Compat_Notification_Info = 2131558736;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131558738;
        public static final int TextAppearance_Compat_Notification_Time = 2131558741;
        public static final int TextAppearance_Compat_Notification_Title = 2131558743;
        public static final int TextAppearance_EmptyView = 2131558765;
        public static final int TextAppearance_EmptyView_Button = 2131558766;
        public static final int TextAppearance_EmptyView_Button_Base = 2131558767;
        public static final int TextAppearance_EmptyView_SubTitle = 2131558768;
        public static final int TextAppearance_EmptyView_Title = 2131558769;
        public static final int TextAppearance_Feed_Footer = 2131558774;
        public static final int TextAppearance_Feed_Footer_Light = 2131558776;
        public static final int TextAppearance_FeedbackInfo = 2131558777;
        /**
         * The only blank final in Style. The static block at the end of Style gives it 2131558778,
         * between TextAppearance_FeedbackInfo (2131558777) and
         * TextAppearance_FeedbackInfo_Secondary (2131558779), so the three FeedbackInfo styles
         * take consecutive values. Unlike its two neighbours, it cannot be used where Java demands
         * a constant expression, such as a switch case label or an annotation element.
         */
        public static final int TextAppearance_FeedbackInfo_Primary;
        public static final int TextAppearance_FeedbackInfo_Secondary = 2131558779;
        public static final int TextAppearance_PagerTab = 2131558781;
        /**
         * These three TextAppearance_Widget_AppCompat_ fields hold 2131558752 to 2131558754, lower
         * than the TextAppearance_PagerTab value (2131558781) declared just above them. Position
         * in the file says nothing about relative value here.
         */
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131558752;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131558753;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131558754;
        public static final int TextView_FeedFooter_Action = 2131558786;
        public static final int TextView_FeedFooter_Action_Light = 2131558788;
        public static final int TextView_FeedFooter_Action_Light_Full = 2131558789;
        public static final int TextView_FeedFooter_Action_Light_Full_WithIcons = 2131558790;
        /**
         * Starts the Theme_AppCompat group at 2131558792, with Theme_AppCompat_CompactMenu at
         * 2131558793. The next field, Theme_AppCompat_Dialog, is 2131558801, so 2131558794 to
         * 2131558800 have no field in Style.
         */
        public static final int Theme_AppCompat = 2131558792;
        public static final int Theme_AppCompat_CompactMenu = 2131558793;
        public static final int Theme_AppCompat_Dialog = 2131558801;
        public static final int Theme_AppCompat_DialogWhenLarge = 2131558804;
        public static final int Theme_AppCompat_Dialog_Alert = 2131558802;
        public static final int Theme_AppCompat_Dialog_MinWidth = 2131558803;
        public static final int Theme_AppCompat_Light = 2131558805;
        public static final int Theme_AppCompat_Light_DarkActionBar = 2131558806;
        public static final int Theme_AppCompat_Light_Dialog = 2131558807;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131558810;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2131558808;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131558809;
        public static final int Theme_AppCompat_Light_NoActionBar = 2131558811;
        public static final int Theme_AppCompat_NoActionBar = 2131558812;
        /**
         * The ThemeOverlay_AppCompat fields (2131558819 and up) are declared after
         * Theme_AppCompat_NoActionBar (2131558812). The six numbers 2131558813 to 2131558818
         * between them have no field here.
         */
        public static final int ThemeOverlay_AppCompat = 2131558819;
        public static final int ThemeOverlay_AppCompat_ActionBar = 2131558820;
        public static final int ThemeOverlay_AppCompat_Dark = 2131558821;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131558822;
        public static final int ThemeOverlay_AppCompat_Light = 2131558825;
        public static final int Widget_AppCompat_ActionBar = 2131558830;
        public static final int Widget_AppCompat_ActionBar_Solid = 2131558831;
        public static final int Widget_AppCompat_ActionBar_TabBar = 2131558832;
        public static final int Widget_AppCompat_ActionBar_TabText = 2131558833;
        public static final int Widget_AppCompat_ActionBar_TabView = 2131558834;
        public static final int Widget_AppCompat_ActionButton = 2131558835;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 2131558836;
        public static final int Widget_AppCompat_ActionButton_Overflow = 2131558837;
        public static final int Widget_AppCompat_ActionMode = 2131558838;
        public static final int Widget_AppCompat_ActivityChooserView = 2131558839;
        public static final int Widget_AppCompat_AutoCompleteTextView = 2131558840;
        public static final int Widget_AppCompat_Button = 2131558841;
        /**
         * Same pattern as the Base_ group: Widget_AppCompat_ButtonBar holds 2131558847 but is
         * declared before the Widget_AppCompat_Button_ fields at 2131558842 to 2131558846.
         */
        public static final int Widget_AppCompat_ButtonBar = 2131558847;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131558848;
        public static final int Widget_AppCompat_Button_Borderless = 2131558842;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 2131558843;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131558844;
        public static final int Widget_AppCompat_Button_Colored = 2131558845;
        public static final int Widget_AppCompat_Button_Small = 2131558846;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131558849;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131558850;
        public static final int Widget_AppCompat_CompoundButton_Switch = 2131558851;
        public static final int Widget_AppCompat_DrawerArrowToggle = 2131558852;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 2131558853;
        public static final int Widget_AppCompat_EditText = 2131558854;
        public static final int Widget_AppCompat_Light_ActionBar = 2131558856;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131558857;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131558858;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131558859;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131558860;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131558861;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131558862;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131558863;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131558864;
        public static final int Widget_AppCompat_Light_ActionButton = 2131558865;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131558866;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131558867;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131558868;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 2131558869;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131558870;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131558871;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 2131558872;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 2131558873;
        public static final int Widget_AppCompat_Light_PopupMenu = 2131558874;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131558875;
        public static final int Widget_AppCompat_Light_SearchView = 2131558876;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131558877;
        public static final int Widget_AppCompat_ListPopupWindow = 2131558879;
        public static final int Widget_AppCompat_ListView = 2131558880;
        public static final int Widget_AppCompat_ListView_DropDown = 2131558881;
        public static final int Widget_AppCompat_ListView_Menu = 2131558882;
        public static final int Widget_AppCompat_PopupMenu = 2131558883;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 2131558884;
        public static final int Widget_AppCompat_PopupWindow = 2131558885;
        public static final int Widget_AppCompat_ProgressBar = 2131558886;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131558887;
        public static final int Widget_AppCompat_RatingBar = 2131558888;
        public static final int Widget_AppCompat_SearchView = 2131558891;
        public static final int Widget_AppCompat_SearchView_ActionBar = 2131558892;
        public static final int Widget_AppCompat_Spinner = 2131558895;
        public static final int Widget_AppCompat_Spinner_DropDown = 2131558896;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131558897;
        public static final int Widget_AppCompat_Spinner_Underlined = 2131558898;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 2131558899;
        public static final int Widget_AppCompat_Toolbar = 2131558900;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131558901;
        /**
         * Widget_Compat_NotificationActionContainer (2131558902) and
         * Widget_Compat_NotificationActionText (2131558903) hold the two highest values in Style
         * and in this file.
         */
        public static final int Widget_Compat_NotificationActionContainer = 2131558902;
        public static final int Widget_Compat_NotificationActionText = 2131558903;

        static {
            // Runs when Style is first initialized, which the first outside read of
            // TextAppearance_FeedbackInfo_Primary causes. Outside reads of any other Style field
            // are inlined constants and do not run it, so this is the only Style value whose
            // visibility depends on Style having been initialized.
            TextAppearance_FeedbackInfo_Primary = 2131558778;
        }
    }
}
