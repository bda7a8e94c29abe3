/*
 * Groups integer identifiers into three nested holders: layouts, strings and view ids. Nothing
 * here computes anything. Every member is a public static final int, read by qualified name such
 * as Resources2.IdRes.recycler. Most fields get their value in the declaration, so they are
 * compile-time constants that the compiler copies into every class that reads them. Some fields in
 * each holder are blank finals set in that holder's static block and read at run time instead.
 * Within each holder the values rise in declaration order, and the three holders use ranges that
 * do not overlap.
 */
package ru.ok.view.paged;

/**
 * The outer class declares no fields or methods of its own. Its only job is to namespace the three
 * holders, so code must always name a holder, for example Resources2.LayoutRes, to reach a value.
 */
public final class Resources2 {

    /**
     * Layout identifiers run from 2131427328 to 2131427525 and rise strictly in declaration order.
     * That range lies above every IdRes value and below every StringRes value, so a value from
     * this holder never equals one from the others.
     */
    public static final class LayoutRes {

        /**
         * A field with an initializer is a constant expression, so a caller compiled against it
         * keeps its own copy of the number. After a value here changes, every class that uses it
         * must be recompiled, or it keeps the old number.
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
        /**
         * Values are not contiguous: the previous field is 2131427336 and this one is 2131427338.
         * Never derive one identifier from another by adding an offset; always read the named
         * field.
         */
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
        /**
         * Blank final with no initializer. Its value comes from the static block below, so callers
         * read it from this class at run time rather than from an inlined copy. Because it is not
         * a constant expression, it cannot serve as a switch case label or as an annotation
         * element value, unlike its neighbours.
         */
        public static final int fragment_basic_paging_refresh;
        public static final int fragment_paged_data_pager;
        /**
         * Declaration order also holds for the blank finals. fragment_paged_data_pager gets
         * 2131427405 in the static block, which sits between fragment_basic_paging_refresh at
         * 2131427395 and this field at 2131427418.
         */
        public static final int item_error = 2131427418;
        public static final int item_progress = 2131427434;
        public static final int likes_view_light = 2131427439;
        /**
         * StringRes declares a field with this same name but a different value, 2131492974.
         * Statically importing both holders' members makes the simple name ambiguous, so qualify
         * it with the holder.
         */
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
        /**
         * Blank final set below to 2131427481. That value falls between
         * notification_template_part_time at 2131427478 and select_dialog_item_material at
         * 2131427490, which keeps this holder's values ascending.
         */
        public static final int pager_progress_edge_view;
        public static final int select_dialog_item_material = 2131427490;
        public static final int select_dialog_multichoice_material = 2131427491;
        public static final int select_dialog_singlechoice_material = 2131427492;
        public static final int support_simple_spinner_dropdown_item = 2131427523;
        public static final int tabbar_item = 2131427525;

        // Assigned at class init, so these are not inlined as compile-time constants.
        static {
            // Java requires each blank final to be assigned exactly once in a static initializer.
            // A new blank field here needs exactly one line in this block; leaving it unassigned
            // or assigning it twice fails compilation. Reading one of these fields, but not an
            // initialized constant, triggers initialization of LayoutRes, which runs this block
            // first.
            fragment_basic_paging_refresh = 2131427395;
            fragment_paged_data_pager = 2131427405;
            pager_progress_edge_view = 2131427481;
        }
    }

    /**
     * String identifiers run from 2131492864 to 2131493045, the highest range of the three
     * holders. Like the other holders, the values rise strictly with declaration order and have
     * gaps between them.
     */
    public static final class StringRes {

        public static final int abc_action_bar_home_description = 2131492864;
        public static final int abc_action_bar_home_description_format = 2131492865;
        public static final int abc_action_bar_home_subtitle_description_format = 2131492866;
        public static final int abc_action_bar_up_description = 2131492867;
        public static final int abc_action_menu_overflow_description = 2131492868;
        public static final int abc_action_mode_done = 2131492869;
        public static final int abc_activity_chooser_view_see_all = 2131492870;
        public static final int abc_activitychooserview_choose_application = 2131492871;
        public static final int abc_search_hint = 2131492886;
        public static final int abc_searchview_description_clear = 2131492887;
        public static final int abc_searchview_description_query = 2131492888;
        public static final int abc_searchview_description_search = 2131492889;
        public static final int abc_searchview_description_submit = 2131492890;
        public static final int abc_searchview_description_voice = 2131492891;
        public static final int abc_shareactionprovider_share_with = 2131492892;
        public static final int abc_shareactionprovider_share_with_application = 2131492893;
        public static final int abc_toolbar_collapse_description = 2131492894;
        /**
         * Adjacent constants such as this one, action_like and action_reshare hold consecutive
         * values, 2131492895 to 2131492897. That is only a property of these particular values,
         * and other neighbours here differ by more than one.
         */
        public static final int action_comment = 2131492895;
        public static final int action_like = 2131492896;
        public static final int action_reshare = 2131492897;
        public static final int age_1 = 2131492898;
        public static final int age_2 = 2131492899;
        public static final int age_5 = 2131492900;
        public static final int ago = 2131492901;
        public static final int and = 2131492902;
        public static final int and_more = 2131492903;
        public static final int and_you = 2131492904;
        public static final int at = 2131492907;
        public static final int comment = 2131492917;
        public static final int comments = 2131492918;
        public static final int comments_count_format = 2131492919;
        public static final int default_error = 2131492921;
        public static final int empty_view_restricted_access = 2131492924;
        public static final int empty_view_restricted_access_for_friends = 2131492925;
        public static final int empty_view_subtitle_no_connection = 2131492927;
        public static final int empty_view_subtitle_stream = 2131492928;
        public static final int empty_view_title_no_connection = 2131492930;
        public static final int empty_view_title_stream = 2131492931;
        public static final int empty_view_unknown_subtitle_error = 2131492932;
        public static final int empty_view_unknown_title_error = 2131492933;
        public static final int hours_1 = 2131492967;
        public static final int hours_2 = 2131492968;
        public static final int hours_5 = 2131492969;
        public static final int in = 2131492970;
        /**
         * IdRes also declares a field named like, set to 2131296431. The two values differ, so
         * passing the wrong holder's field gives an unrelated number rather than a compile error.
         */
        public static final int like = 2131492971;
        public static final int like_count_format = 2131492972;
        /**
         * Shares its name with LayoutRes.load_more, which is 2131427441. Both are plain ints, so
         * the compiler cannot tell them apart at a call site; only the holder prefix selects the
         * right one.
         */
        public static final int load_more = 2131492974;
        public static final int load_more_done = 2131492975;
        public static final int load_now = 2131492976;
        public static final int minutes_1 = 2131492980;
        public static final int minutes_2 = 2131492981;
        public static final int minutes_5 = 2131492982;
        /**
         * The single blank final in this holder. It is set to 2131492985 in the static block,
         * between minutes_5 at 2131492982 and ok_font_family at 2131492986.
         */
        public static final int no_internet;
        public static final int ok_font_family = 2131492986;
        public static final int one_minute_ago = 2131492987;
        public static final int one_sec_ago = 2131492988;
        public static final int refresh = 2131492999;
        public static final int reshare_count_format = 2131493000;
        public static final int right_now = 2131493002;
        public static final int sec_1 = 2131493004;
        public static final int sec_2 = 2131493005;
        public static final int sec_5 = 2131493006;
        public static final int simple_count_format = 2131493008;
        public static final int status_bar_notification_info_overflow = 2131493012;
        public static final int think_cool = 2131493023;
        public static final int think_cool_multiple = 2131493024;
        public static final int think_cool_you = 2131493025;
        public static final int today = 2131493026;
        public static final int yesterday = 2131493043;
        public static final int you_only = 2131493045;

        // Assigned at class init, so this is not inlined as a compile-time constant.
        static {
            // This holder's static block has one assignment because only no_internet lacks an
            // initializer. Any further blank field declared in StringRes must be assigned here
            // too.
            no_internet = 2131492985;
        }
    }

    /**
     * View identifiers run from 2131296262 to 2131296706, the lowest of the three ranges. This
     * holder has nine blank finals, more than the other two holders, all set in the static block
     * at the end.
     */
    public static final class IdRes {

        /**
         * Constant expression like most fields here. Its value is inlined into callers and can be
         * used in a switch case label, which the blank finals in this holder cannot.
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
        public static final int avatar = 2131296299;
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
        /**
         * Blank final set below to 2131296380, between edit_query at 2131296377 and end at
         * 2131296381.
         */
        public static final int empty_view;
        public static final int end = 2131296381;
        public static final int end_padder = 2131296382;
        /**
         * Blank final set below to 2131296385. It takes its place in the ascending order just
         * before expand_activities_button at 2131296388.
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
        public static final int info = 2131296423;
        public static final int invisible = 2131296425;
        public static final int italic = 2131296426;
        public static final int item_touch_helper_previous_elevation = 2131296427;
        public static final int left = 2131296430;
        /**
         * Shares its name with StringRes.like but has a different value. Code using the simple
         * name after a static import gets whichever holder it imported.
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
        /**
         * Blank final set below to 2131296515, one less than progress_circular. Despite the shared
         * prefix, it is a separate identifier, not part of a computed sequence.
         */
        public static final int progress;
        public static final int progress_circular = 2131296516;
        public static final int progress_horizontal = 2131296517;
        public static final int progress_left = 2131296518;
        public static final int progress_right = 2131296519;
        public static final int radio = 2131296522;
        /**
         * Blank final set below to 2131296523. It directly precedes
         * recycler_view_type_load_more_bottom at 2131296524 and recycler_view_type_load_more_top
         * at 2131296525.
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
        public static final int scrollView = 2131296540;
        /**
         * Blank final set below to 2131296541, between scrollView at 2131296540 and search_badge
         * at 2131296544.
         */
        public static final int scroll_blocking_pager;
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
        /**
         * Blank final set below to 2131296591, between subtitle at 2131296590 and tabMode at
         * 2131296592.
         */
        public static final int swipe_refresh;
        public static final int tabMode = 2131296592;
        public static final int tabbar_item__nv_notification = 2131296593;
        public static final int tag_badge_click_listener = 2131296596;
        public static final int tag_click_action = 2131296597;
        /**
         * This field and the next two are blank finals set below to the consecutive values
         * 2131296604, 2131296605 and 2131296606. tag_photo at 2131296607 follows them.
         */
        public static final int tag_pager_data_item;
        public static final int tag_pager_view_type;
        public static final int tag_paging_direction;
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
        public static final int time = 2131296635;
        public static final int title = 2131296637;
        public static final int title_template = 2131296639;
        public static final int top = 2131296641;
        public static final int topPanel = 2131296642;
        public static final int up = 2131296653;
        public static final int useLogo = 2131296654;
        public static final int vertical = 2131296656;
        /**
         * Set to 2131296676, and the next field is 2131296677. These two values are adjacent but
         * still separate constants, so each must be referenced by name.
         */
        public static final int view_type_pera_error = 2131296676;
        public static final int view_type_pera_progress = 2131296677;
        public static final int views_count = 2131296699;
        public static final int withText = 2131296704;
        public static final int wrap = 2131296705;
        public static final int wrap_content = 2131296706;

        // Assigned at class init, so these are not inlined as compile-time constants.
        static {
            // Nine assignments, one per blank final declared in IdRes, in the same order as their
            // declarations. They run once, when the holder is first initialized, and the fields
            // cannot change afterwards.
            empty_view = 2131296380;
            error_text = 2131296385;
            progress = 2131296515;
            recycler = 2131296523;
            scroll_blocking_pager = 2131296541;
            swipe_refresh = 2131296591;
            tag_pager_data_item = 2131296604;
            tag_pager_view_type = 2131296605;
            tag_paging_direction = 2131296606;
        }
    }
}
