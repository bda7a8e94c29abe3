/*
 * Declares int identifier tables in four nested groups, ViewIds, LayoutIds, DrawableIds and
 * StringIds, made only of public static final int fields. Within a group the values strictly
 * ascend in declaration order, and that order is the field names sorted by character code. The
 * four value ranges do not overlap, so no int repeats anywhere in the file. Most fields carry an
 * inline literal and are compile-time constants; nine are blank finals that their group's static
 * block assigns, so callers read them at run time. There are no methods and no mutable state, and
 * class initialization runs a group's static block before any of its blank finals is read.
 */
package ru.ok.view.resources;

/**
 * Only a namespace: it declares no fields or methods of its own, and nothing here creates an
 * instance. The inline fields in the nested groups are compile-time constants, so a reference such
 * as ResourceIds.ViewIds.title is replaced by its literal when the calling class is compiled.
 * Neither ResourceIds nor the nested group has to be loaded or initialized for such a read; only
 * reading one of the blank finals forces the group's initialization.
 */
public final class ResourceIds {

    /**
     * View identifiers, from action0 at 2131296262 up to wrap_content at 2131296706. Each value is
     * strictly larger than the one declared before it, and that ascent is what keeps them unique.
     * A new entry needs a value no other field in this group uses, and placing it between its
     * alphabetical neighbours keeps the order the rest of the group follows. The range sits
     * entirely above DrawableIds and below LayoutIds, so a view id never equals an id from another
     * group.
     */
    public static final class ViewIds {
        /**
         * Smallest view id. Every value in the file is a positive int close to Integer.MAX_VALUE
         * (2147483647), so arithmetic on them overflows quickly: action0 + action0 is 4262592524
         * in exact math but wraps to -32374772 as an int. Treat these values as opaque keys
         * compared for equality, not as quantities.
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
        public static final int add = 2131296283;
        /**
         * The values are not contiguous: add is 2131296283 and alertTitle is 2131296285, so add +
         * 1 matches no field in this group. Code must not derive one id from another by an offset;
         * it has to name each field it needs.
         */
        public static final int alertTitle = 2131296285;
        public static final int all = 2131296286;
        public static final int always = 2131296287;
        public static final int async = 2131296290;
        public static final int autoplay_video = 2131296298;
        public static final int avatar = 2131296299;
        public static final int avatar_stub = 2131296300;
        public static final int basic = 2131296302;
        public static final int beginning = 2131296303;
        public static final int blocking = 2131296304;
        public static final int blur_frame = 2131296305;
        public static final int bottom = 2131296306;
        public static final int btn_play = 2131296313;
        public static final int btn_retry = 2131296315;
        public static final int button = 2131296318;
        /**
         * Declaration order follows character codes, not a case-insensitive sort. Uppercase 'P'
         * (80) sorts before '_' (95), so buttonPanel (2131296319) comes after button (2131296318)
         * and before button_center (2131296320). The same rule places centerCrop (2131296326)
         * right after center (2131296325) and scroll_blocking_pager (2131296541) right after
         * scrollView (2131296540).
         */
        public static final int buttonPanel = 2131296319;
        public static final int button_center = 2131296320;
        public static final int button_layout = 2131296321;
        public static final int cancel_action = 2131296324;
        public static final int center = 2131296325;
        public static final int centerCrop = 2131296326;
        public static final int centerInside = 2131296327;
        public static final int chains = 2131296330;
        public static final int checkbox = 2131296331;
        public static final int chronometer = 2131296333;
        public static final int circle = 2131296334;
        public static final int circular = 2131296335;
        /**
         * The eight click_type_ fields form one unbroken run, 2131296336 through 2131296343. A
         * range test such as id >= click_type_discussion && id <= click_type_video matches exactly
         * these eight among this group's current values, but only because of those values. A new
         * field whose name sorts into the run would need a value inside it to keep the ascending
         * order.
         */
        public static final int click_type_discussion = 2131296336;
        public static final int click_type_group = 2131296337;
        public static final int click_type_link = 2131296338;
        public static final int click_type_more = 2131296339;
        public static final int click_type_music = 2131296340;
        public static final int click_type_photo = 2131296341;
        public static final int click_type_user = 2131296342;
        public static final int click_type_video = 2131296343;
        public static final int close = 2131296346;
        public static final int collapseActionView = 2131296347;
        public static final int comment_action = 2131296348;
        public static final int comment_count = 2131296349;
        public static final int content = 2131296351;
        public static final int contentPanel = 2131296352;
        public static final int content_container = 2131296353;
        public static final int controls_root = 2131296356;
        public static final int counters_layout = 2131296359;
        public static final int custom = 2131296360;
        public static final int customPanel = 2131296361;
        public static final int debug_text = 2131296363;
        public static final int decor_content_parent = 2131296364;
        public static final int default_activity_button = 2131296365;
        public static final int disableHome = 2131296372;
        public static final int divider = 2131296374;
        public static final int duration = 2131296375;
        public static final int dynamic = 2131296376;
        public static final int edit_query = 2131296377;
        public static final int empty_view = 2131296380;
        public static final int end = 2131296381;
        public static final int end_padder = 2131296382;
        public static final int error_text = 2131296385;
        public static final int expand_activities_button = 2131296388;
        public static final int expanded_menu = 2131296389;
        public static final int feed_header = 2131296390;
        public static final int feed_header_options_btn = 2131296391;
        public static final int feed_header_text = 2131296392;
        public static final int fitBottomStart = 2131296396;
        public static final int fitCenter = 2131296397;
        public static final int fitEnd = 2131296398;
        public static final int fitStart = 2131296399;
        public static final int fitXY = 2131296400;
        public static final int focusCrop = 2131296402;
        public static final int forever = 2131296403;
        public static final int gif_image = 2131296406;
        public static final int gone = 2131296407;
        public static final int home = 2131296409;
        public static final int homeAsUp = 2131296410;
        public static final int horizontal = 2131296411;
        public static final int icon = 2131296412;
        public static final int icon_background = 2131296413;
        public static final int icon_group = 2131296414;
        public static final int ifRoom = 2131296416;
        public static final int image = 2131296417;
        public static final int image_1 = 2131296418;
        public static final int image_2 = 2131296419;
        public static final int image_container = 2131296420;
        public static final int image_container_down = 2131296421;
        public static final int info = 2131296423;
        public static final int invisible = 2131296425;
        public static final int italic = 2131296426;
        public static final int item_touch_helper_previous_elevation = 2131296427;
        public static final int left = 2131296430;
        public static final int like = 2131296431;
        public static final int like_action = 2131296432;
        public static final int like_count = 2131296433;
        public static final int like_icon = 2131296434;
        public static final int like_layout = 2131296435;
        public static final int line1 = 2131296436;
        public static final int line3 = 2131296437;
        public static final int link_descr = 2131296438;
        public static final int link_image = 2131296439;
        public static final int link_image_down = 2131296440;
        public static final int link_title = 2131296441;
        public static final int link_url = 2131296442;
        public static final int listMode = 2131296443;
        public static final int list_item = 2131296444;
        public static final int live = 2131296445;
        public static final int live_marker = 2131296446;
        public static final int live_marker_stub = 2131296447;
        public static final int load_more_message = 2131296448;
        public static final int load_more_progress = 2131296449;
        public static final int loading_spinner = 2131296450;
        /**
         * The sixteen md_ fields run unbroken from 2131296454 to 2131296469. They share one
         * numeric space with every other view id, so md_title (2131296468) and title (2131296637)
         * are different keys even though both names end in the same word.
         */
        public static final int md_buttonDefaultNegative = 2131296454;
        public static final int md_buttonDefaultNeutral = 2131296455;
        public static final int md_buttonDefaultPositive = 2131296456;
        public static final int md_content = 2131296457;
        public static final int md_contentListViewFrame = 2131296458;
        public static final int md_contentRecyclerView = 2131296459;
        public static final int md_contentScrollView = 2131296460;
        public static final int md_control = 2131296461;
        public static final int md_customViewFrame = 2131296462;
        public static final int md_icon = 2131296463;
        public static final int md_label = 2131296464;
        public static final int md_minMax = 2131296465;
        public static final int md_promptCheckbox = 2131296466;
        public static final int md_root = 2131296467;
        public static final int md_title = 2131296468;
        public static final int md_titleFrame = 2131296469;
        public static final int media_actions = 2131296470;
        public static final int media_controller_view = 2131296471;
        public static final int mediacontroller_progress = 2131296472;
        public static final int message = 2131296473;
        public static final int middle = 2131296476;
        public static final int msg_text = 2131296478;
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
        public static final int payment = 2131296501;
        public static final int percent = 2131296502;
        public static final int photo_stub_view_image = 2131296503;
        public static final int photo_stub_view_subtitle = 2131296504;
        public static final int photo_stub_view_title = 2131296505;
        public static final int pinned_view = 2131296508;
        public static final int play = 2131296509;
        public static final int play_btn = 2131296510;
        public static final int play_pause = 2131296511;
        public static final int player_view = 2131296512;
        public static final int primary_header_content = 2131296513;
        public static final int progress = 2131296515;
        public static final int progress_circular = 2131296516;
        public static final int progress_horizontal = 2131296517;
        public static final int progress_left = 2131296518;
        public static final int progress_right = 2131296519;
        public static final int promo_label = 2131296520;
        public static final int radio = 2131296522;
        public static final int recycler = 2131296523;
        /**
         * recycler_view_type_load_more_bottom (2131296524) and recycler_view_type_load_more_top
         * (2131296525) are adjacent values, but they sort far from the view_type_ run that begins
         * at 2131296659, because ordering is by the full name. A range test from
         * view_type_animated_gif to view_type_video_thumb does not include these two.
         */
        public static final int recycler_view_type_load_more_bottom = 2131296524;
        public static final int recycler_view_type_load_more_top = 2131296525;
        public static final int reshare_action = 2131296526;
        public static final int reshare_count = 2131296527;
        public static final int right = 2131296528;
        public static final int right_icon = 2131296529;
        public static final int right_side = 2131296530;
        public static final int rounded = 2131296532;
        public static final int screen = 2131296536;
        public static final int scrollIndicatorDown = 2131296538;
        public static final int scrollIndicatorUp = 2131296539;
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
        public static final int seek_bar = 2131296554;
        public static final int select_dialog_listview = 2131296555;
        public static final int selection = 2131296556;
        public static final int self_avatar = 2131296557;
        public static final int separator = 2131296559;
        public static final int shortcut = 2131296560;
        public static final int showCustom = 2131296561;
        public static final int showHome = 2131296562;
        public static final int showTitle = 2131296563;
        public static final int spacer = 2131296568;
        public static final int split_action_bar = 2131296571;
        public static final int spread = 2131296572;
        public static final int spread_inside = 2131296573;
        public static final int square = 2131296574;
        public static final int src_atop = 2131296575;
        public static final int src_in = 2131296576;
        public static final int src_over = 2131296577;
        public static final int start = 2131296578;
        public static final int status_bar_latest_event_content = 2131296579;
        public static final int stub_view = 2131296586;
        public static final int submenuarrow = 2131296587;
        public static final int submit_area = 2131296588;
        public static final int subtitle = 2131296590;
        public static final int swipe_refresh = 2131296591;
        public static final int tabMode = 2131296592;
        public static final int tabbar_item__nv_notification = 2131296593;
        /**
         * The fifteen tag_ fields span 2131296594 to 2131296624 with gaps; tag_click_action
         * (2131296597) is followed by tag_pager_data_item (2131296604). Because values strictly
         * ascend, no two tag_ fields share a value, and no tag_ field shares one with any other
         * view id.
         */
        public static final int tag_adapter_position = 2131296594;
        public static final int tag_avatar_info_alist = 2131296595;
        public static final int tag_badge_click_listener = 2131296596;
        public static final int tag_click_action = 2131296597;
        public static final int tag_pager_data_item = 2131296604;
        public static final int tag_pager_view_type = 2131296605;
        public static final int tag_paging_direction = 2131296606;
        public static final int tag_photo = 2131296607;
        public static final int tag_photo_info_page = 2131296609;
        public static final int tag_photos = 2131296612;
        /**
         * Blank final with no initializer. Java's definite-assignment rule requires the static
         * block below to assign it exactly once, so removing that assignment or adding a second
         * one is a compile error. It is not a constant variable, so it cannot appear as a case
         * label or an annotation element value, and each read fetches the field at run time. Its
         * value, 2131296614, still fits the ascending order between tag_photos (2131296612) and
         * tag_shown_on_sroll_pixels (2131296615).
         */
        public static final int tag_render_data;
        public static final int tag_shown_on_sroll_pixels = 2131296615;
        public static final int tag_url = 2131296622;
        public static final int tag_user_info = 2131296623;
        public static final int tag_video = 2131296624;
        public static final int text = 2131296625;
        public static final int text2 = 2131296626;
        public static final int textSpacerNoButtons = 2131296627;
        public static final int textSpacerNoTitle = 2131296628;
        public static final int text_klass = 2131296630;
        public static final int text_klass_count = 2131296631;
        public static final int time = 2131296635;
        public static final int time_current = 2131296636;
        public static final int title = 2131296637;
        public static final int titleDividerNoCustom = 2131296638;
        public static final int title_template = 2131296639;
        public static final int top = 2131296641;
        public static final int topPanel = 2131296642;
        public static final int top_gradient_layout = 2131296643;
        public static final int uniform = 2131296652;
        public static final int up = 2131296653;
        public static final int useLogo = 2131296654;
        public static final int vertical = 2131296656;
        public static final int video_surface_view = 2131296657;
        /**
         * The view_type_ run has twenty-one fields, from 2131296659 to 2131296698. Twenty are
         * inline constants and can be used directly as case labels in a switch on an int.
         * view_type_unread_feeds is the exception, so a switch over these ids has to test it
         * outside the case labels, for example with an if before the switch or inside default.
         */
        public static final int view_type_animated_gif = 2131296659;
        public static final int view_type_card_divider = 2131296660;
        public static final int view_type_divider = 2131296665;
        public static final int view_type_feed_header = 2131296666;
        public static final int view_type_footer = 2131296668;
        public static final int view_type_klass_author_header = 2131296672;
        public static final int view_type_klass_header = 2131296673;
        public static final int view_type_link = 2131296674;
        public static final int view_type_music_track = 2131296675;
        public static final int view_type_pera_error = 2131296676;
        public static final int view_type_pera_progress = 2131296677;
        public static final int view_type_reshare_author_mark = 2131296686;
        public static final int view_type_secondary_author = 2131296687;
        public static final int view_type_show_more = 2131296688;
        public static final int view_type_single_choice_setting = 2131296689;
        public static final int view_type_single_photo = 2131296690;
        public static final int view_type_text = 2131296693;
        public static final int view_type_two_photos_collage = 2131296694;
        /**
         * Blank final like tag_render_data, so a case label naming it fails to compile, because
         * case labels need constant expressions. Its value, 2131296695, sits between
         * view_type_two_photos_collage (2131296694) and view_type_video_autoplay (2131296697).
         */
        public static final int view_type_unread_feeds;
        public static final int view_type_video_autoplay = 2131296697;
        public static final int view_type_video_thumb = 2131296698;
        public static final int views_count = 2131296699;
        public static final int volume = 2131296701;
        public static final int withText = 2131296704;
        public static final int wrap = 2131296705;
        /**
         * Largest view id. wrap precedes wrap_content because a name that is a prefix of another
         * sorts first; the same rule puts load_more before load_more_view_default in LayoutIds.
         */
        public static final int wrap_content = 2131296706;

        // Assigned here rather than inline, so these are not compile-time constants
        static {
            // Runs once, when ViewIds is initialized, which the first read of either blank final
            // triggers before that read returns; the default 0 is never returned to such a read.
            // Callers compiled against ViewIds keep a field reference for these two rather than a
            // copied literal. Changing this value and recompiling only this file therefore updates
            // every reader, while a changed inline constant reaches a caller only when that caller
            // is recompiled.
            tag_render_data = 2131296614;
            // Nothing here checks that this literal differs from the others, and the compiler
            // accepts a duplicate without complaint. Keeping it between its neighbours, 2131296694
            // and 2131296697, is what keeps view_type_unread_feeds distinct.
            view_type_unread_feeds = 2131296695;
        }
    }

    /**
     * Layout identifiers, from 2131427328 to 2131427527. The whole range lies above ViewIds, whose
     * largest value is 2131296706, and below StringIds, whose smallest is 2131492864, so an
     * equality test never mistakes a layout id for a view or string id.
     */
    public static final class LayoutIds {
        /**
         * The abc_ run occupies twenty-seven consecutive values, 2131427328 through 2131427354,
         * and ends at abc_select_dialog_material; after it the values jump to 2131427357.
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
        public static final int action_widget_view_light_counters = 2131427357;
        public static final int action_widgets_fancy_counters = 2131427358;
        public static final int action_widgets_view_content_light = 2131427360;
        public static final int action_widgets_view_content_light_full = 2131427361;
        public static final int autoplay_video_view_content = 2131427370;
        public static final int clover_multi_user_avatar = 2131427371;
        public static final int empty_view_animated = 2131427391;
        public static final int exo_player_fragment = 2131427392;
        /**
         * fragment_basic_paging (2131427394) and fragment_basic_paging_refresh (2131427395) are
         * adjacent because the shorter name is a prefix of the longer. The adjacency comes from
         * the names alone, so neither value can be computed from the other.
         */
        public static final int fragment_basic_paging = 2131427394;
        public static final int fragment_basic_paging_refresh = 2131427395;
        public static final int fragment_paged_data_pager = 2131427405;
        public static final int fragment_stream = 2131427409;
        public static final int hls_player_fragment = 2131427411;
        public static final int item_autoplay_video = 2131427413;
        public static final int item_error = 2131427418;
        public static final int item_progress = 2131427434;
        public static final int item_setting_single_choice = 2131427435;
        /**
         * The only blank final in LayoutIds. The static block at the end of this class assigns it
         * 2131427436, between item_setting_single_choice (2131427435) and item_video_thumb
         * (2131427438). Like the view blank finals, it cannot be a case label, each read happens
         * at run time, and reading it triggers LayoutIds initialization.
         */
        public static final int item_unread_feeds;
        public static final int item_video_thumb = 2131427438;
        public static final int likes_view_light = 2131427439;
        public static final int live_video_marker = 2131427440;
        /**
         * Names repeat across groups without sharing values: load_more is 2131427441 here and
         * 2131492974 in StringIds. Both are plain ints, so passing one where the other is expected
         * compiles; the qualifying group name is what selects the right one.
         */
        public static final int load_more = 2131427441;
        public static final int load_more_view_default = 2131427442;
        /**
         * Nineteen md_ layouts run unbroken from 2131427444 to 2131427462. They follow the prefix
         * rule: md_dialog_progress (2131427451), then md_dialog_progress_indeterminate
         * (2131427452), then md_dialog_progress_indeterminate_horizontal (2131427453).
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
        public static final int media_controller = 2131427463;
        public static final int notification_action = 2131427464;
        public static final int notification_action_tombstone = 2131427465;
        public static final int notification_media_action = 2131427466;
        public static final int notification_media_cancel_action = 2131427467;
        /**
         * Four related names show the sort order. notification_template_big_media (2131427468)
         * comes first, then the _custom form, then _narrow, then _narrow_custom (2131427471),
         * because 'c' sorts before 'n' and a prefix sorts before its extensions.
         */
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
        public static final int pager_progress_edge_view = 2131427481;
        public static final int retry_dialog = 2131427489;
        public static final int select_dialog_item_material = 2131427490;
        public static final int select_dialog_multichoice_material = 2131427491;
        public static final int select_dialog_singlechoice_material = 2131427492;
        public static final int single_user_avatar = 2131427493;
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
        public static final int tabbar_item = 2131427525;
        public static final int tooltip = 2131427526;
        /**
         * Largest layout id; the static block that follows assigns the group's single blank final.
         */
        public static final int video_player_controls_view = 2131427527;

        static {
            // Assigned once at LayoutIds initialization. Without this line item_unread_feeds would
            // stay unassigned, which the compiler rejects for a static final field.
            item_unread_feeds = 2131427436;
        }
    }

    /**
     * Drawable identifiers, from 2131230726 to 2131231131. This is the lowest of the four ranges,
     * so every drawable id is smaller than every view, layout or string id. That separation holds
     * for the values written here; nothing in the code checks it.
     */
    public static final class DrawableIds {
        /**
         * The abc_ run covers eighty-three consecutive values, 2131230726 through 2131230808, and
         * ends at abc_vector_test; avatar_group then takes 2131230809.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        /**
         * Numeric suffixes compare as characters. abc_btn_check_to_on_mtrl_000 (2131230730)
         * precedes the _015 form (2131230731) only because '0' sorts before '1', and their values
         * differ by 1, not by 15.
         */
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
        public static final int abc_dialog_material_background = 2131230743;
        public static final int abc_edit_text_material = 2131230744;
        public static final int abc_ic_ab_back_material = 2131230745;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
        public static final int abc_ic_clear_material = 2131230747;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
        public static final int abc_ic_go_search_api_material = 2131230749;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
        public static final int abc_ic_menu_overflow_material = 2131230752;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
        public static final int abc_ic_search_api_material = 2131230756;
        public static final int abc_ic_star_black_16dp = 2131230757;
        public static final int abc_ic_star_black_36dp = 2131230758;
        public static final int abc_ic_star_black_48dp = 2131230759;
        public static final int abc_ic_star_half_black_16dp = 2131230760;
        public static final int abc_ic_star_half_black_36dp = 2131230761;
        public static final int abc_ic_star_half_black_48dp = 2131230762;
        public static final int abc_ic_voice_search_api_material = 2131230763;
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
        public static final int abc_ratingbar_indicator_material = 2131230779;
        public static final int abc_ratingbar_material = 2131230780;
        public static final int abc_ratingbar_small_material = 2131230781;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230782;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230785;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230786;
        public static final int abc_seekbar_thumb_material = 2131230787;
        public static final int abc_seekbar_tick_mark_material = 2131230788;
        public static final int abc_seekbar_track_material = 2131230789;
        public static final int abc_spinner_mtrl_am_alpha = 2131230790;
        public static final int abc_spinner_textfield_background_material = 2131230791;
        public static final int abc_switch_thumb_material = 2131230792;
        public static final int abc_switch_track_mtrl_alpha = 2131230793;
        public static final int abc_tab_indicator_material = 2131230794;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
        public static final int abc_text_cursor_material = 2131230796;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230797;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230798;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230799;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230800;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230801;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230802;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230803;
        public static final int abc_textfield_default_mtrl_alpha = 2131230804;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_material = 2131230807;
        public static final int abc_vector_test = 2131230808;
        public static final int avatar_group = 2131230809;
        public static final int btn_pause_video_overlay = 2131230824;
        public static final int btn_play_video_overlay = 2131230825;
        public static final int bullet_gray = 2131230833;
        public static final int bullet_orange = 2131230834;
        public static final int bullet_selector = 2131230835;
        public static final int button_shadow_pressed = 2131230838;
        public static final int button_white = 2131230839;
        public static final int button_white_selector = 2131230840;
        public static final int c_bubble_action_bar = 2131230841;
        public static final int c_bubble_action_bar_gray = 2131230842;
        public static final int c_bubble_default = 2131230843;
        public static final int c_bubble_empty = 2131230844;
        public static final int c_bubble_empty_default = 2131230845;
        public static final int c_bubble_small = 2131230846;
        public static final int c_bubble_tab = 2131230847;
        public static final int c_bubble_tab_gray = 2131230848;
        public static final int collorfull_button = 2131230849;
        public static final int colorfull_button_enable = 2131230850;
        public static final int empty_view_background = 2131230869;
        public static final int empty_view_error_unknown = 2131230870;
        /**
         * The numbered empty_view_no_connection_ fields sort as text, not as numbers: _0, _1, _10,
         * _11, _2, _4, _5, _7 and _8 take 2131230871 through 2131230879 in that order. So _0 + 2
         * gives 2131230873, which is _10, not _2 (2131230875). A loop that steps through suffixes
         * must map each number to its field by name.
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
        /**
         * Blank final, like empty_view_stream below. The DrawableIds static block assigns them
         * 2131230880 and 2131230881, the two values between empty_view_no_connection_8
         * (2131230879) and feed_card_divider_selector_bg (2131230882). Both are read at run time
         * and cannot serve as case labels.
         */
        public static final int empty_view_restricted;
        public static final int empty_view_stream;
        public static final int feed_card_divider_selector_bg = 2131230882;
        public static final int feed_footer_action_light_bg = 2131230883;
        public static final int feedback_stub = 2131230884;
        public static final int female = 2131230885;
        public static final int grey_round_rect_bg = 2131230886;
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
        public static final int ic_more_medium = 2131230932;
        public static final int ic_more_medium_a = 2131230933;
        public static final int ic_more_medium_xml = 2131230934;
        public static final int ic_msg_error = 2131230942;
        public static final int ic_msg_send = 2131230943;
        /**
         * ic_msg_send (2131230943) and ic_msg_send1 through ic_msg_send6 (2131230944 to
         * 2131230949) are consecutive, so ic_msg_send + n equals ic_msg_sendn for n from 1 to 6
         * with these values. Nothing enforces that; the same arithmetic already fails for the
         * empty_view_no_connection_ fields.
         */
        public static final int ic_msg_send1 = 2131230944;
        public static final int ic_msg_send2 = 2131230945;
        public static final int ic_msg_send3 = 2131230946;
        public static final int ic_msg_send4 = 2131230947;
        public static final int ic_msg_send5 = 2131230948;
        public static final int ic_msg_send6 = 2131230949;
        public static final int ic_music_paused = 2131230950;
        public static final int ic_music_play = 2131230951;
        public static final int ic_notify_com = 2131230952;
        public static final int ic_notify_like = 2131230953;
        public static final int ic_ok_logo = 2131230954;
        public static final int ic_pause_small = 2131230955;
        public static final int ic_paused_video = 2131230956;
        public static final int ic_paused_video_pressed = 2131230957;
        public static final int ic_pinned_event = 2131230958;
        public static final int ic_pinned_event_pressed = 2131230959;
        public static final int ic_pinned_event_selector = 2131230960;
        public static final int ic_play_small = 2131230963;
        public static final int ic_play_video = 2131230964;
        public static final int ic_play_video_item = 2131230965;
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
        /**
         * The ico_ fields mostly come in _grey and _orange pairs declared next to each other, for
         * example ico_comment_16_grey (2131230993) and ico_comment_16_orange (2131230994).
         */
        public static final int ico_comment_16_grey = 2131230993;
        public static final int ico_comment_16_orange = 2131230994;
        public static final int ico_feed_24_grey = 2131230995;
        public static final int ico_feed_24_orange = 2131230996;
        /**
         * Pairing grey with orange by adding 1 breaks here. ico_klass_16_grey is 2131230997, but
         * 2131230998 is ico_klass_16_grey_aligned, and ico_klass_16_orange is 2131230999. Look up
         * the partner field by name rather than by offset.
         */
        public static final int ico_klass_16_grey = 2131230997;
        public static final int ico_klass_16_grey_aligned = 2131230998;
        public static final int ico_klass_16_orange = 2131230999;
        public static final int ico_klass_16_orange_aligned = 2131231000;
        public static final int ico_klass_24_grey = 2131231001;
        public static final int ico_klass_24_orange = 2131231002;
        /**
         * ico_logout (2131231003) sorts before ico_logout_24_grey (2131231004) by the prefix rule,
         * so it interrupts the grey and orange alternation around it.
         */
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
        public static final int md_btn_selected = 2131231037;
        public static final int md_btn_selected_dark = 2131231038;
        public static final int md_btn_selector = 2131231039;
        public static final int md_btn_selector_dark = 2131231040;
        public static final int md_btn_selector_ripple = 2131231041;
        public static final int md_btn_selector_ripple_dark = 2131231042;
        public static final int md_btn_shape = 2131231043;
        public static final int md_item_selected = 2131231044;
        public static final int md_item_selected_dark = 2131231045;
        public static final int md_nav_back = 2131231046;
        public static final int md_selector = 2131231047;
        public static final int md_selector_dark = 2131231048;
        public static final int md_transparent = 2131231049;
        public static final int media_controller_gradient = 2131231050;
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
        public static final int progress_background = 2131231099;
        public static final int progress_white = 2131231100;
        public static final int progress_white_inset = 2131231101;
        public static final int reaction_like_medium = 2131231102;
        public static final int reaction_photo_bg = 2131231103;
        public static final int rectangle_tough_rounded = 2131231104;
        public static final int replied_to = 2131231105;
        public static final int selector_bg = 2131231106;
        public static final int selector_bg_feed_footer_action_light = 2131231107;
        public static final int selector_circle = 2131231110;
        public static final int selector_oval_ripple = 2131231111;
        public static final int stream_item_link_border = 2131231117;
        public static final int tabbar_selector = 2131231118;
        public static final int tooltip_frame_dark = 2131231120;
        public static final int tooltip_frame_light = 2131231121;
        public static final int track_play_pause_small = 2131231123;
        public static final int transparent_alpha_orange2 = 2131231124;
        public static final int transparent_grey = 2131231125;
        public static final int transparent_grey8_selector = 2131231126;
        public static final int user_stub = 2131231127;
        public static final int video_player_progress = 2131231128;
        public static final int video_seek_bar_thumb_pin = 2131231129;
        public static final int video_toolbar_gradient = 2131231130;
        /**
         * Largest drawable id, still below the smallest view id, 2131296262.
         */
        public static final int white_corners = 2131231131;

        static {
            // Runs once at DrawableIds initialization, which the first read of either
            // empty_view_restricted or empty_view_stream triggers. Reading an inline drawable
            // constant does not trigger it, because those literals are copied into the caller.
            empty_view_restricted = 2131230880;
            // Assigned after empty_view_restricted in text order; the compiler checks that each
            // blank final in this class gets exactly one assignment.
            empty_view_stream = 2131230881;
        }
    }

    /**
     * String identifiers, from 2131492864 to 2131493045, the highest of the four ranges. Four of
     * them are blank finals, more than in any other group.
     */
    public static final class StringIds {
        /**
         * The thirty-one abc_ strings are consecutive, 2131492864 through 2131492894.
         */
        public static final int abc_action_bar_home_description = 2131492864;
        public static final int abc_action_bar_home_description_format = 2131492865;
        public static final int abc_action_bar_home_subtitle_description_format = 2131492866;
        public static final int abc_action_bar_up_description = 2131492867;
        public static final int abc_action_menu_overflow_description = 2131492868;
        public static final int abc_action_mode_done = 2131492869;
        public static final int abc_activity_chooser_view_see_all = 2131492870;
        public static final int abc_activitychooserview_choose_application = 2131492871;
        public static final int abc_capital_off = 2131492872;
        public static final int abc_capital_on = 2131492873;
        public static final int abc_font_family_body_1_material = 2131492874;
        public static final int abc_font_family_body_2_material = 2131492875;
        public static final int abc_font_family_button_material = 2131492876;
        public static final int abc_font_family_caption_material = 2131492877;
        public static final int abc_font_family_display_1_material = 2131492878;
        public static final int abc_font_family_display_2_material = 2131492879;
        public static final int abc_font_family_display_3_material = 2131492880;
        public static final int abc_font_family_display_4_material = 2131492881;
        public static final int abc_font_family_headline_material = 2131492882;
        public static final int abc_font_family_menu_material = 2131492883;
        public static final int abc_font_family_subhead_material = 2131492884;
        public static final int abc_font_family_title_material = 2131492885;
        public static final int abc_search_hint = 2131492886;
        public static final int abc_searchview_description_clear = 2131492887;
        public static final int abc_searchview_description_query = 2131492888;
        public static final int abc_searchview_description_search = 2131492889;
        public static final int abc_searchview_description_submit = 2131492890;
        public static final int abc_searchview_description_voice = 2131492891;
        public static final int abc_shareactionprovider_share_with = 2131492892;
        public static final int abc_shareactionprovider_share_with_application = 2131492893;
        public static final int abc_toolbar_collapse_description = 2131492894;
        public static final int action_comment = 2131492895;
        public static final int action_like = 2131492896;
        public static final int action_reshare = 2131492897;
        /**
         * age_1, age_2 and age_5 are consecutive values, 2131492898 to 2131492900, so a suffix is
         * not an offset: age_5 is age_1 + 2, not age_1 + 4. The hours_, minutes_ and sec_ fields
         * repeat the same three suffixes, each as a run of three consecutive values.
         */
        public static final int age_1 = 2131492898;
        public static final int age_2 = 2131492899;
        public static final int age_5 = 2131492900;
        public static final int ago = 2131492901;
        public static final int and = 2131492902;
        public static final int and_more = 2131492903;
        public static final int and_you = 2131492904;
        public static final int app_name = 2131492905;
        public static final int at = 2131492907;
        public static final int cancel_upload = 2131492912;
        public static final int close = 2131492916;
        public static final int comment = 2131492917;
        public static final int comments = 2131492918;
        public static final int comments_count_format = 2131492919;
        public static final int default_error = 2131492921;
        /**
         * empty_view_restricted_access and empty_view_restricted_access_for_friends are blank
         * finals that the static block assigns 2131492924 and 2131492925. The longer name comes
         * second because a prefix sorts first.
         */
        public static final int empty_view_restricted_access;
        public static final int empty_view_restricted_access_for_friends;
        /**
         * An inline constant between blank finals. empty_view_subtitle_no_connection (2131492927)
         * can be a case label while its neighbour empty_view_subtitle_stream cannot, so a switch
         * covering both has to handle the stream id outside the case labels. The same split
         * applies to empty_view_title_no_connection and empty_view_title_stream.
         */
        public static final int empty_view_subtitle_no_connection = 2131492927;
        public static final int empty_view_subtitle_stream;
        public static final int empty_view_title_no_connection = 2131492930;
        public static final int empty_view_title_stream;
        /**
         * empty_view_unknown_subtitle_error (2131492932) follows empty_view_title_stream because
         * 'u' sorts after 't'. For the order to hold, the value assigned to
         * empty_view_title_stream has to lie between 2131492930 and 2131492932.
         */
        public static final int empty_view_unknown_subtitle_error = 2131492932;
        public static final int empty_view_unknown_title_error = 2131492933;
        public static final int error_unknown = 2131492934;
        public static final int error_video_network = 2131492935;
        public static final int feed_header_promo_label = 2131492937;
        public static final int gif_marker_text = 2131492965;
        public static final int hours_1 = 2131492967;
        public static final int hours_2 = 2131492968;
        public static final int hours_5 = 2131492969;
        public static final int in = 2131492970;
        public static final int like = 2131492971;
        public static final int like_count_format = 2131492972;
        public static final int load_more = 2131492974;
        public static final int load_more_done = 2131492975;
        public static final int load_now = 2131492976;
        public static final int minutes_1 = 2131492980;
        public static final int minutes_2 = 2131492981;
        public static final int minutes_5 = 2131492982;
        public static final int no_internet = 2131492985;
        public static final int ok_font_family = 2131492986;
        public static final int one_minute_ago = 2131492987;
        public static final int one_sec_ago = 2131492988;
        public static final int payment_video_feed = 2131492994;
        public static final int play_game = 2131492995;
        public static final int pull_for_new_feeds = 2131492997;
        public static final int refresh = 2131492999;
        public static final int reshare_count_format = 2131493000;
        public static final int retry = 2131493001;
        public static final int right_now = 2131493002;
        public static final int search_menu_title = 2131493003;
        public static final int sec_1 = 2131493004;
        public static final int sec_2 = 2131493005;
        public static final int sec_5 = 2131493006;
        /**
         * The _count_format strings do not form a group: comments_count_format (2131492919),
         * like_count_format (2131492972), reshare_count_format (2131493000) and
         * simple_count_format (2131493008) each sort under their own leading word.
         */
        public static final int simple_count_format = 2131493008;
        public static final int status_bar_notification_info_overflow = 2131493012;
        public static final int stream_show_more = 2131493019;
        public static final int think_cool = 2131493023;
        public static final int think_cool_multiple = 2131493024;
        public static final int think_cool_you = 2131493025;
        public static final int today = 2131493026;
        public static final int unknown_video_status = 2131493028;
        public static final int video_autoplay_layer_title = 2131493030;
        public static final int video_autoplay_title = 2131493031;
        /**
         * The video_quality_ ids follow text order, not resolution. _1080 (2131493032) comes
         * before _144 (2131493033) and _1440 (2131493034), and _2160 (2131493035) comes before
         * _240 (2131493036). Sorting these ids numerically does not sort by the number in the
         * name, so a quality order has to be listed explicitly.
         */
        public static final int video_quality_1080 = 2131493032;
        public static final int video_quality_144 = 2131493033;
        public static final int video_quality_1440 = 2131493034;
        public static final int video_quality_2160 = 2131493035;
        public static final int video_quality_240 = 2131493036;
        public static final int video_quality_360 = 2131493037;
        public static final int video_quality_480 = 2131493038;
        public static final int video_quality_720 = 2131493039;
        /**
         * Letters sort after digits, so video_quality_dash (2131493040) and video_quality_hls
         * (2131493041) follow every numbered quality.
         */
        public static final int video_quality_dash = 2131493040;
        public static final int video_quality_hls = 2131493041;
        public static final int yesterday = 2131493043;
        /**
         * Largest id in the file, 2131493045; 2147483647 minus 2131493045 leaves 15990602 of
         * headroom below Integer.MAX_VALUE.
         */
        public static final int you_only = 2131493045;

        static {
            // Runs once at StringIds initialization, which the first read of any of the four blank
            // finals triggers, and assigns them in text order. Each must be assigned exactly once
            // here, and each value is chosen so that the group's ascending order holds.
            empty_view_restricted_access = 2131492924;
            empty_view_restricted_access_for_friends = 2131492925;
            // 2131492928 follows empty_view_subtitle_no_connection (2131492927), since 'n' sorts
            // before 's' in the final part of the name.
            empty_view_subtitle_stream = 2131492928;
            // 2131492931 follows empty_view_title_no_connection (2131492930) and precedes
            // empty_view_unknown_subtitle_error (2131492932), so this last assignment also keeps
            // the order unbroken.
            empty_view_title_stream = 2131492931;
        }
    }
}
