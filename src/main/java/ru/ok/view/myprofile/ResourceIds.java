/*
 * Holds fixed integer ids in three public nested holder classes, one for layouts, one for views
 * and one for strings, with no methods and no instance state. Code elsewhere reads a field such as
 * ResourceIds.ViewIds.recycler and passes the number on; nothing here looks ids up or checks them.
 * Most fields get their value in the declaration and are compile-time constants. A named subset is
 * declared blank and filled by a static block at the end of its nested class, which runs once when
 * that class is first initialized. The three nested classes initialize independently, so reading a
 * view id never runs the layout or string blocks.
 */
package ru.ok.view.myprofile;

/**
 * The outer class declares no fields of its own; everything it declares is a nested class, so it
 * works purely as a namespace, and being final it cannot be subclassed.
 */
public final class ResourceIds {

    /**
     * Layout ids run from 2131427328 to 2131427526 and rise in declaration order, with gaps. They
     * do not overlap the ranges of ViewIds or StringIds, so within this file a layout id never
     * equals a view or string id.
     */
    public static final class LayoutIds {

        /**
         * These 27 abc_ fields take consecutive values. abc_action_bar_title_item is 2131427328
         * and each following field adds 1, ending at abc_select_dialog_material with 2131427354,
         * since 2131427328 + 26 = 2131427354.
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
         * The numbering jumps here from 2131427354 to 2131427357, so 2131427355 and 2131427356
         * belong to no field of this class.
         */
        public static final int action_widget_view_light_counters = 2131427357;

        public static final int action_widgets_fancy_counters = 2131427358;

        public static final int action_widgets_view_content_light = 2131427360;

        public static final int action_widgets_view_content_light_full = 2131427361;

        public static final int empty_view_animated = 2131427391;

        public static final int fragment_basic_paging = 2131427394;

        public static final int fragment_basic_paging_refresh = 2131427395;

        public static final int fragment_friends = 2131427400;

        /**
         * Blank final: it has no initializer, so it is not a constant variable and the compiler
         * does not copy its value into other classes. The static block below gives it 2131427404,
         * which keeps the rising order between fragment_friends (2131427400) and
         * fragment_paged_data_pager (2131427405). Java requires exactly one assignment before the
         * static block ends, or the class fails to compile.
         */
        public static final int fragment_my_profile;

        public static final int fragment_paged_data_pager = 2131427405;

        /**
         * Also blank. It is set to 2131427416 below, between fragment_paged_data_pager
         * (2131427405) and item_error (2131427418).
         */
        public static final int item_current_user;

        public static final int item_error = 2131427418;

        public static final int item_friend_full = 2131427421;

        public static final int item_friend_simple = 2131427422;

        /**
         * All seven item_myprofile_ fields are blank. The static block gives them the consecutive
         * values 2131427425 through 2131427431, in the same order they are declared here, from
         * empty_view to tabs.
         */
        public static final int item_myprofile_empty_view;

        public static final int item_myprofile_error;

        public static final int item_myprofile_logout;

        public static final int item_myprofile_progress;

        public static final int item_myprofile_space;

        public static final int item_myprofile_support;

        public static final int item_myprofile_tabs;

        public static final int item_progress = 2131427434;

        public static final int item_setting_single_choice = 2131427435;

        public static final int likes_view_light = 2131427439;

        public static final int load_more = 2131427441;

        public static final int load_more_view_default = 2131427442;

        /**
         * The md_ fields form one unbroken run of 19 values, from md_dialog_basic at 2131427444 to
         * md_stub_titleframe_lesspadding at 2131427462. The value 2131427463 is skipped before
         * notification_action.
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
         * Fifteen notification_ fields follow with consecutive values 2131427464 to 2131427478.
         * The sequence then skips 2131427479 before online_avatar_view.
         */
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

        public static final int online_avatar_view = 2131427480;

        public static final int pager_progress_edge_view = 2131427481;

        public static final int select_dialog_item_material = 2131427490;

        public static final int select_dialog_multichoice_material = 2131427491;

        public static final int select_dialog_singlechoice_material = 2131427492;

        public static final int support_simple_spinner_dropdown_item = 2131427523;

        public static final int tabbar_item = 2131427525;

        /**
         * tooltip holds 2131427526, the largest value in LayoutIds.
         */
        public static final int tooltip = 2131427526;

        // Assigned here so these ids are not inlined as compile-time constants
        static {
            // A blank static final read from another class forces LayoutIds to initialize first,
            // so such readers get these assigned numbers rather than the default 0. The values
            // live only in this class, so changing a number here reaches callers without
            // recompiling them. The initialized fields above differ: their values were copied into
            // callers when those callers compiled. Because these fields are not constant
            // expressions, they also cannot serve as case labels in a switch statement.
            fragment_my_profile = 2131427404;
            item_current_user = 2131427416;
            item_myprofile_empty_view = 2131427425;
            item_myprofile_error = 2131427426;
            item_myprofile_logout = 2131427427;
            item_myprofile_progress = 2131427428;
            item_myprofile_space = 2131427429;
            item_myprofile_support = 2131427430;
            item_myprofile_tabs = 2131427431;
        }
    }

    /**
     * View ids lie between 2131296262 (action0) and 2131296706 (wrap_content), below both the
     * layout and string ranges. They rise in declaration order, which here follows the
     * character-code order of the names. Uppercase letters and digits sort before an underscore,
     * so contentPanel comes before content_container and text2 before text_klass.
     */
    public static final class ViewIds {

        /**
         * action0 holds 2131296262, the smallest value in this file, and so also the lowest view
         * id.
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

        public static final int alertTitle = 2131296285;

        public static final int all = 2131296286;

        public static final int always = 2131296287;

        public static final int async = 2131296290;

        public static final int avatar = 2131296299;

        /**
         * Blank. The static block gives it 2131296301, so 2131296300, between avatar (2131296299)
         * and avatar_view, is unused in this class.
         */
        public static final int avatar_view;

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

        public static final int circular = 2131296335;

        public static final int collapseActionView = 2131296347;

        public static final int comment_action = 2131296348;

        public static final int comment_count = 2131296349;

        public static final int content = 2131296351;

        public static final int contentPanel = 2131296352;

        public static final int content_container = 2131296353;

        public static final int counters_layout = 2131296359;

        public static final int custom = 2131296360;

        public static final int customPanel = 2131296361;

        public static final int decor_content_parent = 2131296364;

        public static final int default_activity_button = 2131296365;

        public static final int disableHome = 2131296372;

        public static final int divider = 2131296374;

        public static final int dynamic = 2131296376;

        public static final int edit_query = 2131296377;

        public static final int empty_view = 2131296380;

        public static final int end = 2131296381;

        public static final int end_padder = 2131296382;

        /**
         * error_text is blank and receives 2131296385 in the static block. That fits between
         * end_padder (2131296382) and expand_activities_button (2131296388).
         */
        public static final int error_text;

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

        public static final int icon = 2131296412;

        public static final int icon_background = 2131296413;

        public static final int icon_group = 2131296414;

        public static final int ifRoom = 2131296416;

        public static final int image = 2131296417;

        /**
         * indicator (2131296422) and info_view (2131296424) are blank and sit on either side of
         * the initialized info field at 2131296423. The three form a consecutive run, split
         * between a declaration initializer and the static block.
         */
        public static final int indicator;

        public static final int info = 2131296423;

        public static final int info_view;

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

        public static final int listMode = 2131296443;

        public static final int list_item = 2131296444;

        public static final int load_more_message = 2131296448;

        public static final int load_more_progress = 2131296449;

        /**
         * The sixteen md_ view ids run without gaps from md_buttonDefaultNegative at 2131296454 to
         * md_titleFrame at 2131296469.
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

        public static final int message = 2131296473;

        public static final int middle = 2131296476;

        public static final int multiply = 2131296479;

        public static final int name = 2131296480;

        /**
         * name_view is blank and becomes 2131296481 in the static block, one more than name at
         * 2131296480.
         */
        public static final int name_view;

        public static final int never = 2131296484;

        public static final int none = 2131296486;

        public static final int normal = 2131296487;

        public static final int notification_background = 2131296488;

        public static final int notification_main_column = 2131296490;

        public static final int notification_main_column_container = 2131296491;

        public static final int notification_type_generic = 2131296492;

        public static final int online = 2131296493;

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

        /**
         * recycler is blank and becomes 2131296523. That is one less than
         * recycler_view_type_load_more_bottom (2131296524) and two less than
         * recycler_view_type_load_more_top (2131296525).
         */
        public static final int recycler;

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

        public static final int submenuarrow = 2131296587;

        public static final int submit_area = 2131296588;

        public static final int subtitle = 2131296590;

        /**
         * swipe_refresh is blank and takes 2131296591 in the static block, the value between
         * subtitle (2131296590) and tabMode (2131296592).
         */
        public static final int swipe_refresh;

        public static final int tabMode = 2131296592;

        public static final int tabbar_item__nv_notification = 2131296593;

        /**
         * The tag_ ids rise from 2131296596 to 2131296623 but not consecutively. For example,
         * tag_click_action is 2131296597 while tag_pager_data_item is 2131296604, and the values
         * between them are not declared in this class.
         */
        public static final int tag_badge_click_listener = 2131296596;

        public static final int tag_click_action = 2131296597;

        public static final int tag_pager_data_item = 2131296604;

        public static final int tag_pager_view_type = 2131296605;

        public static final int tag_paging_direction = 2131296606;

        public static final int tag_photo = 2131296607;

        public static final int tag_photo_info_page = 2131296609;

        public static final int tag_photos = 2131296612;

        public static final int tag_render_data = 2131296614;

        public static final int tag_shown_on_sroll_pixels = 2131296615;

        public static final int tag_url = 2131296622;

        public static final int tag_user_info = 2131296623;

        public static final int text = 2131296625;

        public static final int text2 = 2131296626;

        public static final int textSpacerNoButtons = 2131296627;

        public static final int textSpacerNoTitle = 2131296628;

        public static final int text_klass = 2131296630;

        public static final int text_klass_count = 2131296631;

        public static final int time = 2131296635;

        public static final int title = 2131296637;

        public static final int titleDividerNoCustom = 2131296638;

        public static final int title_template = 2131296639;

        public static final int top = 2131296641;

        public static final int topPanel = 2131296642;

        public static final int uniform = 2131296652;

        public static final int up = 2131296653;

        public static final int useLogo = 2131296654;

        public static final int vertical = 2131296656;

        /**
         * view_type_current_user is blank and set to 2131296663, leaving a gap of six before
         * view_type_friend at 2131296669.
         */
        public static final int view_type_current_user;

        public static final int view_type_friend = 2131296669;

        public static final int view_type_pera_error = 2131296676;

        public static final int view_type_pera_progress = 2131296677;

        /**
         * The seven view_type_profile_ fields are blank. The static block numbers them 2131296678,
         * 2131296679 and 2131296680, then 2131296682 through 2131296685, so 2131296681 is skipped
         * between logout and progress.
         */
        public static final int view_type_profile_empty_view;

        public static final int view_type_profile_error;

        public static final int view_type_profile_logout;

        public static final int view_type_profile_progress;

        public static final int view_type_profile_space;

        public static final int view_type_profile_support;

        public static final int view_type_profile_tabs;

        public static final int view_type_single_choice_setting = 2131296689;

        public static final int views_count = 2131296699;

        public static final int withText = 2131296704;

        public static final int wrap = 2131296705;

        /**
         * wrap_content holds 2131296706, the largest view id.
         */
        public static final int wrap_content = 2131296706;

        // Assigned here so these ids are not inlined as compile-time constants
        static {
            // Runs once, the first time ViewIds initializes, which any read of one of its blank
            // fields from another class triggers. Reading an initialized field such as action0
            // does not trigger it, since that value was already copied into the reader at compile
            // time. Each of the fifteen blank fields above is assigned exactly once here, as the
            // compiler demands.
            avatar_view = 2131296301;
            error_text = 2131296385;
            indicator = 2131296422;
            info_view = 2131296424;
            name_view = 2131296481;
            recycler = 2131296523;
            swipe_refresh = 2131296591;
            view_type_current_user = 2131296663;
            view_type_profile_empty_view = 2131296678;
            view_type_profile_error = 2131296679;
            view_type_profile_logout = 2131296680;
            view_type_profile_progress = 2131296682;
            view_type_profile_space = 2131296683;
            view_type_profile_support = 2131296684;
            view_type_profile_tabs = 2131296685;
        }
    }

    /**
     * String ids run from 2131492864 (abc_action_bar_home_description) to 2131493045 (you_only),
     * above both other ranges, and keep rising in declaration order.
     */
    public static final class StringIds {

        /**
         * The 31 abc_ string fields take consecutive values from 2131492864 to 2131492894, since
         * 2131492864 + 30 = 2131492894.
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
         * age_, hours_, minutes_ and sec_ each come as a trio with suffixes 1, 2 and 5, and each
         * trio has consecutive values. For example, age_1, age_2 and age_5 are 2131492898,
         * 2131492899 and 2131492900, and sec_1 to sec_5 are 2131493004 to 2131493006.
         */
        public static final int age_1 = 2131492898;

        public static final int age_2 = 2131492899;

        public static final int age_5 = 2131492900;

        public static final int ago = 2131492901;

        public static final int and = 2131492902;

        public static final int and_more = 2131492903;

        public static final int and_you = 2131492904;

        public static final int at = 2131492907;

        public static final int cancel_upload = 2131492912;

        public static final int comment = 2131492917;

        public static final int comments = 2131492918;

        public static final int comments_count_format = 2131492919;

        public static final int default_error = 2131492921;

        public static final int empty_view_restricted_access = 2131492924;

        public static final int empty_view_restricted_access_for_friends = 2131492925;

        /**
         * Blank. It receives 2131492926 in the static block, between
         * empty_view_restricted_access_for_friends (2131492925) and
         * empty_view_subtitle_no_connection (2131492927).
         */
        public static final int empty_view_subtitle_friends;

        public static final int empty_view_subtitle_no_connection = 2131492927;

        public static final int empty_view_subtitle_stream = 2131492928;

        /**
         * Blank. It is set to 2131492929 below, immediately before empty_view_title_no_connection
         * at 2131492930.
         */
        public static final int empty_view_title_friends;

        public static final int empty_view_title_no_connection = 2131492930;

        public static final int empty_view_title_stream = 2131492931;

        public static final int empty_view_unknown_subtitle_error = 2131492932;

        public static final int empty_view_unknown_title_error = 2131492933;

        public static final int feedback_now = 2131492961;

        /**
         * friends and friendship_portlet_title are blank and become 2131492962 and 2131492963, the
         * two values right after feedback_now at 2131492961.
         */
        public static final int friends;

        public static final int friendship_portlet_title;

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

        public static final int no_friendship_requests = 2131492984;

        /**
         * no_internet is blank and becomes 2131492985, between no_friendship_requests (2131492984)
         * and ok_font_family (2131492986).
         */
        public static final int no_internet;

        public static final int ok_font_family = 2131492986;

        public static final int one_minute_ago = 2131492987;

        public static final int one_sec_ago = 2131492988;

        public static final int refresh = 2131492999;

        public static final int reshare_count_format = 2131493000;

        public static final int right_now = 2131493002;

        public static final int search_menu_title = 2131493003;

        public static final int sec_1 = 2131493004;

        public static final int sec_2 = 2131493005;

        public static final int sec_5 = 2131493006;

        /**
         * settings is blank and becomes 2131493007, one below simple_count_format at 2131493008.
         */
        public static final int settings;

        public static final int simple_count_format = 2131493008;

        public static final int sliding_menu_exit = 2131493010;

        public static final int status_bar_notification_info_overflow = 2131493012;

        public static final int think_cool = 2131493023;

        public static final int think_cool_multiple = 2131493024;

        public static final int think_cool_you = 2131493025;

        public static final int today = 2131493026;

        public static final int yesterday = 2131493043;

        /**
         * you_only holds 2131493045, the largest value in the whole file.
         */
        public static final int you_only = 2131493045;

        // Assigned here so these ids are not inlined as compile-time constants
        static {
            // Only six string ids are assigned here. The remaining StringIds fields are
            // compile-time constants, so after editing one of those values, any caller that reads
            // it must be recompiled to see the change. Edits in this block need no such
            // recompilation.
            empty_view_subtitle_friends = 2131492926;
            empty_view_title_friends = 2131492929;
            friends = 2131492962;
            friendship_portlet_title = 2131492963;
            no_internet = 2131492985;
            settings = 2131493007;
        }
    }
}
