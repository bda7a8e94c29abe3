/*
 * Integer identifiers for layouts and views, grouped in two nested holders, used where Android
 * APIs take a resource id. In the shown code UserViewHolder reads five of them: item_user_liked to
 * inflate a row, and avatar, name, info and tag_user_info to find its views and key its tag. Those
 * five are blank finals assigned in static initializers, so under Java's rules they are not
 * constant expressions. A reader gets their values at run time from these classes, which triggers
 * class initialization, rather than having them copied in at compile time. They also cannot serve
 * as switch case labels. The values must agree with the ids in the app's packaged resources, or
 * lookups by them fail.
 */
package ru.ok.view.likes;

/**
 * Final with only static nested holders; it carries no instance state.
 */
public final class ResourceIds {
    /**
     * Layout identifiers, passed to LayoutInflater.inflate to build view hierarchies.
     */
    public static final class LayoutIds {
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
        public static final int fragment_paged_data_pager = 2131427405;
        public static final int item_error = 2131427418;
        public static final int item_progress = 2131427434;
        /**
         * Declared without an initializer and assigned in the static block below, so it is not a
         * compile-time constant. UserViewHolder.create inflates each row from it.
         */
        public static final int item_user_liked;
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
            // The sole assignment to item_user_liked; a blank final static must be assigned
            // exactly once in an initializer like this.
            item_user_liked = 2131427437;
        }
    }

    /**
     * View identifiers, used with findViewById and as keys for View.setTag(int, Object).
     */
    public static final class ViewIds {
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
         * Blank final set in the static block; UserViewHolder finds its avatar view with it.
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
         * Blank final set in the static block; names the row's secondary text view.
         */
        public static final int info;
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
        public static final int media_actions = 2131296470;
        public static final int middle = 2131296476;
        public static final int multiply = 2131296479;
        /**
         * Blank final set in the static block; names the row's display-name text view.
         */
        public static final int name;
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
        public static final int tag_pager_data_item = 2131296604;
        public static final int tag_pager_view_type = 2131296605;
        public static final int tag_paging_direction = 2131296606;
        public static final int tag_photo = 2131296607;
        public static final int tag_photo_info_page = 2131296609;
        public static final int tag_photos = 2131296612;
        public static final int tag_render_data = 2131296614;
        public static final int tag_shown_on_sroll_pixels = 2131296615;
        public static final int tag_url = 2131296622;
        /**
         * Blank final set in the static block and used as a tag key, not a view lookup. The keyed
         * setTag expects an id declared in the app's resources so keys stay distinct from other
         * tags on the same view.
         */
        public static final int tag_user_info;
        public static final int text = 2131296625;
        public static final int text2 = 2131296626;
        public static final int textSpacerNoButtons = 2131296627;
        public static final int text_klass = 2131296630;
        public static final int text_klass_count = 2131296631;
        public static final int time = 2131296635;
        public static final int title = 2131296637;
        public static final int title_template = 2131296639;
        public static final int top = 2131296641;
        public static final int topPanel = 2131296642;
        public static final int up = 2131296653;
        public static final int useLogo = 2131296654;
        public static final int vertical = 2131296656;
        public static final int view_type_pera_error = 2131296676;
        public static final int view_type_pera_progress = 2131296677;
        public static final int views_count = 2131296699;
        public static final int withText = 2131296704;
        public static final int wrap = 2131296705;
        public static final int wrap_content = 2131296706;

        static {
            // These four assignments give the blank finals declared above their only values. Until
            // ViewIds is initialized, none of them can be read.
            avatar = 2131296299;
            info = 2131296423;
            name = 2131296480;
            // bind stores the row's user under this key, and onClick reads it back.
            tag_user_info = 2131296623;
        }
    }
}
