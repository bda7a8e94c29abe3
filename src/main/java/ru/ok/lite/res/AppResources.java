/*
 * Holds integer constants named after layouts, grouped in the nested Layout2 class. Each inline
 * value is a compile-time constant, so other classes that read these fields get the number copied
 * in when they are compiled. The exception is fragment_splash_screen, which is assigned in a
 * static initializer and read at runtime. Names are declared in alphabetical order and their
 * values ascend with that order, stepping by one apart from a few skipped values.
 */
package ru.ok.lite.res;

/**
 * A final holder whose only member is the nested Layout2 class.
 */
public final class AppResources {
    /**
     * Every field is public static final int, and all but one are initialised inline.
     */
    public static final class Layout2 {
        /**
         * Lowest value in the class; from here through action_widgets_view_content_light_full the
         * values run without gaps, one per name.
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
        public static final int abc_alert_dialog_button_bar_material = 2131427337;
        public static final int abc_alert_dialog_material = 2131427338;
        public static final int abc_alert_dialog_title_material = 2131427339;
        public static final int abc_dialog_title_material = 2131427340;
        public static final int abc_expanded_menu_layout = 2131427341;
        public static final int abc_list_menu_item_checkbox = 2131427342;
        public static final int abc_list_menu_item_icon = 2131427343;
        public static final int abc_list_menu_item_layout = 2131427344;
        public static final int abc_list_menu_item_radio = 2131427345;
        public static final int abc_popup_menu_header_item_layout = 2131427346;
        public static final int abc_popup_menu_item_layout = 2131427347;
        public static final int abc_screen_content_include = 2131427348;
        public static final int abc_screen_simple = 2131427349;
        public static final int abc_screen_simple_overlay_action_mode = 2131427350;
        public static final int abc_screen_toolbar = 2131427351;
        public static final int abc_search_dropdown_item_icons_2line = 2131427352;
        public static final int abc_search_view = 2131427353;
        public static final int abc_select_dialog_material = 2131427354;
        /**
         * The values keep stepping by one across the change from the abc_ names to the action_
         * names.
         */
        public static final int action_item = 2131427355;
        public static final int action_widget_view_counters_dark = 2131427356;
        public static final int action_widget_view_light_counters = 2131427357;
        public static final int action_widgets_fancy_counters = 2131427358;
        public static final int action_widgets_view_content_dark = 2131427359;
        public static final int action_widgets_view_content_light = 2131427360;
        public static final int action_widgets_view_content_light_full = 2131427361;
        /**
         * The five values between action_widgets_view_content_light_full and this entry are not
         * declared here, so the sequence jumps.
         */
        public static final int activity_oauth_login = 2131427367;
        /**
         * The two values just below this one are skipped.
         */
        public static final int autoplay_video_view_content = 2131427370;
        public static final int clover_multi_user_avatar = 2131427371;
        public static final int create_message = 2131427372;
        /**
         * Fourteen values after create_message are skipped before this entry.
         */
        public static final int emoji_grid = 2131427387;
        public static final int emoji_pager = 2131427388;
        public static final int emoji_panel_view = 2131427389;
        public static final int emoji_recents = 2131427390;
        public static final int empty_view_animated = 2131427391;
        public static final int exo_player_fragment = 2131427392;
        public static final int fragment_auth_state = 2131427393;
        public static final int fragment_basic_paging = 2131427394;
        public static final int fragment_basic_paging_refresh = 2131427395;
        public static final int fragment_discussion_content = 2131427396;
        public static final int fragment_discussion_content_with_composer = 2131427397;
        public static final int fragment_ext_login_prompt = 2131427398;
        public static final int fragment_feedback = 2131427399;
        public static final int fragment_friends = 2131427400;
        /**
         * The single value between fragment_friends and this one is skipped.
         */
        public static final int fragment_message_composer = 2131427402;
        public static final int fragment_message_composer_emoji = 2131427403;
        public static final int fragment_my_profile = 2131427404;
        public static final int fragment_paged_data_pager = 2131427405;
        public static final int fragment_photo_layer_simple = 2131427406;
        public static final int fragment_profile = 2131427407;
        /**
         * Blank final: it is declared without a value and assigned in the static block at the end
         * of Layout2, so it is not a compile-time constant. It cannot be used as a switch case
         * label, and other classes read it at runtime instead of having it inlined. Its value sits
         * between fragment_profile and fragment_stream, keeping the ascending order.
         */
        public static final int fragment_splash_screen;
        /**
         * Resumes the inline sequence one above the value given to fragment_splash_screen.
         */
        public static final int fragment_stream = 2131427409;
        public static final int fragment_web = 2131427410;
        public static final int hls_player_fragment = 2131427411;
        public static final int horizontal_load_more = 2131427412;
        public static final int item_autoplay_video = 2131427413;
        public static final int item_comment = 2131427414;
        public static final int item_comment_footer = 2131427415;
        public static final int item_current_user = 2131427416;
        public static final int item_discussion = 2131427417;
        public static final int item_error = 2131427418;
        public static final int item_feedback_event = 2131427419;
        public static final int item_feedback_event_view = 2131427420;
        public static final int item_friend_full = 2131427421;
        public static final int item_friend_simple = 2131427422;
        public static final int item_full_profile_link = 2131427423;
        public static final int item_horizontal_photos = 2131427424;
        public static final int item_myprofile_empty_view = 2131427425;
        public static final int item_myprofile_error = 2131427426;
        public static final int item_myprofile_logout = 2131427427;
        public static final int item_myprofile_progress = 2131427428;
        public static final int item_myprofile_space = 2131427429;
        public static final int item_myprofile_support = 2131427430;
        public static final int item_myprofile_tabs = 2131427431;
        public static final int item_photo_in_horizontal_recycler = 2131427432;
        public static final int item_profile_main = 2131427433;
        public static final int item_progress = 2131427434;
        public static final int item_setting_single_choice = 2131427435;
        public static final int item_unread_feeds = 2131427436;
        public static final int item_user_liked = 2131427437;
        public static final int item_video_thumb = 2131427438;
        public static final int likes_view_light = 2131427439;
        public static final int live_video_marker = 2131427440;
        public static final int load_more = 2131427441;
        public static final int load_more_view_default = 2131427442;
        /**
         * One value after load_more_view_default is skipped; from this entry to the end of the
         * class the values run without gaps.
         */
        public static final int md_dialog_basic = 2131427444;
        public static final int md_dialog_basic_check = 2131427445;
        public static final int md_dialog_custom = 2131427446;
        public static final int md_dialog_input = 2131427447;
        public static final int md_dialog_input_check = 2131427448;
        public static final int md_dialog_list = 2131427449;
        public static final int md_dialog_list_check = 2131427450;
        public static final int md_dialog_progress = 2131427451;
        public static final int md_dialog_progress_indeterminate = 2131427452;
        public static final int md_dialog_progress_indeterminate_horizontal = 2131427453;
        public static final int md_listitem = 2131427454;
        public static final int md_listitem_multichoice = 2131427455;
        public static final int md_listitem_singlechoice = 2131427456;
        public static final int md_stub_actionbuttons = 2131427457;
        public static final int md_stub_progress = 2131427458;
        public static final int md_stub_progress_indeterminate = 2131427459;
        public static final int md_stub_progress_indeterminate_horizontal = 2131427460;
        public static final int md_stub_titleframe = 2131427461;
        public static final int md_stub_titleframe_lesspadding = 2131427462;
        /**
         * Continues straight on from the md_ entries, one above md_stub_titleframe_lesspadding.
         */
        public static final int media_controller = 2131427463;
        public static final int notification_action = 2131427464;
        public static final int notification_action_tombstone = 2131427465;
        public static final int notification_media_action = 2131427466;
        public static final int notification_media_cancel_action = 2131427467;
        public static final int notification_template_big_media = 2131427468;
        public static final int notification_template_big_media_custom = 2131427469;
        public static final int notification_template_big_media_narrow = 2131427470;
        public static final int notification_template_big_media_narrow_custom = 2131427471;
        public static final int notification_template_custom_big = 2131427472;
        public static final int notification_template_icon_group = 2131427473;
        public static final int notification_template_lines_media = 2131427474;
        public static final int notification_template_media = 2131427475;
        public static final int notification_template_media_custom = 2131427476;
        public static final int notification_template_part_chronometer = 2131427477;
        public static final int notification_template_part_time = 2131427478;
        public static final int ok_video_player_fragment = 2131427479;
        public static final int online_avatar_view = 2131427480;
        public static final int pager_progress_edge_view = 2131427481;
        public static final int photo_actions_overlay = 2131427482;
        public static final int photo_layer_gif_overlay_page = 2131427483;
        public static final int photo_layer_gif_page = 2131427484;
        public static final int photo_layer_overlay_page = 2131427485;
        public static final int photo_layer_page = 2131427486;
        public static final int popup = 2131427487;
        public static final int profile_top_controls_bar = 2131427488;
        public static final int retry_dialog = 2131427489;
        public static final int select_dialog_item_material = 2131427490;
        public static final int select_dialog_multichoice_material = 2131427491;
        public static final int select_dialog_singlechoice_material = 2131427492;
        public static final int single_user_avatar = 2131427493;
        public static final int sticker_header = 2131427494;
        public static final int sticker_item = 2131427495;
        public static final int sticker_panel_view = 2131427496;
        public static final int sticker_playback_dialog = 2131427497;
        public static final int sticker_tab_icon = 2131427498;
        public static final int sticker_tab_recents = 2131427499;
        public static final int stickers_recents = 2131427500;
        public static final int stream_feed_header = 2131427501;
        public static final int stream_feed_header_klass = 2131427502;
        public static final int stream_feed_header_reshare_mark = 2131427503;
        public static final int stream_item_animated_gif = 2131427504;
        public static final int stream_item_autoplay_video = 2131427505;
        public static final int stream_item_card_divider = 2131427506;
        public static final int stream_item_divider = 2131427507;
        public static final int stream_item_footer_new_active_line = 2131427508;
        public static final int stream_item_header = 2131427509;
        public static final int stream_item_klass_author_header = 2131427510;
        public static final int stream_item_klass_header = 2131427511;
        public static final int stream_item_link_3 = 2131427512;
        public static final int stream_item_music_track = 2131427513;
        public static final int stream_item_photo_two_collage = 2131427514;
        public static final int stream_item_reshare_author_mark = 2131427515;
        public static final int stream_item_second_author = 2131427516;
        public static final int stream_item_show_more = 2131427517;
        public static final int stream_item_single_photo = 2131427518;
        public static final int stream_item_text = 2131427519;
        public static final int stream_item_video_thumb = 2131427520;
        public static final int stream_klass_author_header = 2131427521;
        public static final int stream_promo_label = 2131427522;
        public static final int support_simple_spinner_dropdown_item = 2131427523;
        public static final int tab_with_circle = 2131427524;
        public static final int tabbar_item = 2131427525;
        public static final int tooltip = 2131427526;
        public static final int video_player_controls_view = 2131427527;
        /**
         * Highest value in the class and the last entry of the sequence.
         */
        public static final int view_message_composer = 2131427528;

        static {
            // Runs when Layout2 is initialised. Reading fragment_splash_screen from another class
            // triggers that initialisation, whereas reading the inline constants does not.
            fragment_splash_screen = 2131427408;
        }
    }
}
