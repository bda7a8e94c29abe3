/*
 * Holds integer identifier constants in the nested Id class, one public static final int per name.
 * The values rise strictly in declaration order, so no two names share a value. Most are assigned
 * inline and are compile-time constants. view_type_comment and view_type_comment_footer are
 * assigned in a static initializer instead, which changes how other classes see them.
 */
package ru.ok.discussion.ui;

public final class ResIds {

    /**
     * Static nested, so constants are reached as ResIds.Id.name without any ResIds instance;
     * ResIds is final and cannot be subclassed.
     */
    public static final class Id {

        /**
         * An inline constant: a class that reads ResIds.Id.action0 gets 2131296262 built into its
         * own code, so a changed value here reaches callers only once they are recompiled too.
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
        /**
         * The numbers are not contiguous: after action_image's 2131296273 comes 2131296275. Code
         * must not derive one id from another by adding one.
         */
        public static final int action_menu_divider = 2131296275;
        public static final int action_menu_presenter = 2131296276;
        public static final int action_mode_bar = 2131296277;
        public static final int action_mode_bar_stub = 2131296278;
        public static final int action_mode_close_button = 2131296279;
        public static final int action_text = 2131296280;
        public static final int actions = 2131296281;
        public static final int activity_chooser_view_content = 2131296282;
        public static final int alertTitle = 2131296285;
        public static final int always = 2131296287;
        public static final int async = 2131296290;
        public static final int beginning = 2131296303;
        public static final int blocking = 2131296304;
        public static final int buttonPanel = 2131296319;
        public static final int cancel_action = 2131296324;
        public static final int checkbox = 2131296331;
        public static final int chronometer = 2131296333;
        /**
         * click_type_discussion through click_type_video take eight consecutive values, 2131296336
         * to 2131296343, in alphabetical order of their names.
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
        public static final int contentPanel = 2131296352;
        public static final int custom = 2131296360;
        public static final int customPanel = 2131296361;
        public static final int decor_content_parent = 2131296364;
        public static final int default_activity_button = 2131296365;
        public static final int disableHome = 2131296372;
        public static final int edit_query = 2131296377;
        public static final int end = 2131296381;
        public static final int end_padder = 2131296382;
        public static final int expand_activities_button = 2131296388;
        public static final int expanded_menu = 2131296389;
        public static final int forever = 2131296403;
        public static final int home = 2131296409;
        public static final int homeAsUp = 2131296410;
        public static final int icon = 2131296412;
        public static final int icon_group = 2131296414;
        public static final int ifRoom = 2131296416;
        public static final int image = 2131296417;
        public static final int info = 2131296423;
        public static final int italic = 2131296426;
        public static final int item_touch_helper_previous_elevation = 2131296427;
        public static final int line1 = 2131296436;
        public static final int line3 = 2131296437;
        public static final int listMode = 2131296443;
        public static final int list_item = 2131296444;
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
        public static final int parentPanel = 2131296499;
        public static final int progress_circular = 2131296516;
        public static final int progress_horizontal = 2131296517;
        public static final int radio = 2131296522;
        public static final int right_icon = 2131296529;
        public static final int right_side = 2131296530;
        public static final int screen = 2131296536;
        public static final int scrollView = 2131296540;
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
        public static final int shortcut = 2131296560;
        public static final int showCustom = 2131296561;
        public static final int showHome = 2131296562;
        public static final int showTitle = 2131296563;
        public static final int split_action_bar = 2131296571;
        public static final int src_atop = 2131296575;
        public static final int src_in = 2131296576;
        public static final int src_over = 2131296577;
        public static final int status_bar_latest_event_content = 2131296579;
        public static final int submit_area = 2131296588;
        public static final int tabMode = 2131296592;
        public static final int tag_click_action = 2131296597;
        public static final int tag_photo = 2131296607;
        public static final int tag_photo_info_page = 2131296609;
        public static final int tag_photos = 2131296612;
        public static final int tag_render_data = 2131296614;
        public static final int tag_shown_on_sroll_pixels = 2131296615;
        public static final int tag_url = 2131296622;
        public static final int text = 2131296625;
        public static final int text2 = 2131296626;
        public static final int textSpacerNoButtons = 2131296627;
        public static final int time = 2131296635;
        public static final int title = 2131296637;
        public static final int title_template = 2131296639;
        public static final int topPanel = 2131296642;
        public static final int up = 2131296653;
        public static final int useLogo = 2131296654;
        /**
         * A blank final assigned in the static block below, so it is not a compile-time constant.
         * It cannot be a case label in a switch statement, and readers fetch its value at run time
         * instead of holding a copy fixed when they were compiled.
         */
        public static final int view_type_comment;
        /**
         * Same treatment as view_type_comment; its value is one above that field's.
         */
        public static final int view_type_comment_footer;
        /**
         * Keeps the ascending order: 2131296704 lies above the 2131296661 and 2131296662 given to
         * the two fields assigned in the static block.
         */
        public static final int withText = 2131296704;
        public static final int wrap_content = 2131296706;

        static {
            // Runs once when Id is initialised, before either field can be read. Each blank final
            // must be assigned exactly once here, or the class does not compile.
            view_type_comment = 2131296661;
            view_type_comment_footer = 2131296662;
        }
    }
}
