/*
 * Defines integer identifiers as public static final int fields, split across three nested holder
 * classes: ViewIds, LayoutIds and StringIds. There are no methods, so callers read the fields
 * directly. Within each nested class the values strictly increase down the declaration list, and
 * each class's range starts above the previous class's highest value, so no two fields in the file
 * share a value even where they share a name. Most fields are compile-time constants that javac
 * copies into the classes that read them. A few in each nested class are blank finals, assigned in
 * that class's own static block and read at run time.
 */
package ru.ok.view.profile;

/**
 * Serves only as an enclosing namespace with no fields or methods of its own. The nested classes
 * are static, so reading any of their fields never initializes Resources2 itself.
 */
public final class Resources2 {
  /**
   * Within this class the numbers run from 2131296262 to 2131296706. They do not overlap the
   * LayoutIds range (from 2131427328) or the StringIds range (from 2131492864). They are view ids
   * (R.id), which is how the holders and items read them.
   */
  public static final class ViewIds {
    /**
     * Lowest value in ViewIds. As a constant variable, its value is inlined into every class that
     * reads it. Editing a number here does not reach callers until they are recompiled, and
     * reading it neither loads nor initializes ViewIds.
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
     * Values rise but are not contiguous. add is 2131296283 and this is 2131296285, so 2131296284
     * belongs to no field in this class, and an id plus one is not always another field.
     */
    public static final int alertTitle = 2131296285;
    public static final int all = 2131296286;
    public static final int always = 2131296287;
    public static final int async = 2131296290;
    /**
     * Another gap: async is 2131296290 and this is 2131296298, so the seven numbers 2131296291
     * through 2131296297 are unused here. This field is a constant while avatar, one above it, is
     * not, so the two behave differently in compile-time contexts even though their values differ
     * by one.
     */
    public static final int autoplay_video = 2131296298;
    /**
     * This field and the other blank finals in this class get their values in the static block at
     * the bottom of the class, not at the declaration. That makes them ordinary static fields
     * rather than constant expressions. Callers read them at run time, and reading one forces
     * ViewIds to initialize. They cannot be used as switch case labels or in annotation
     * values; use if/else comparisons against them instead.
     */
    public static final int avatar;
    /**
     * Constant at 2131296300, between the static-block values avatar (2131296299) and avatar_view
     * (2131296301). The ascending order holds across both kinds of field, so the values alone
     * cannot tell which fields are constants.
     */
    public static final int avatar_stub = 2131296300;
    /**
     * Assigned 2131296301 in the static block. A caller compiled against this field still reads it
     * through ViewIds at run time, so a changed assignment takes effect without recompiling that
     * caller, unlike avatar_stub just above.
     */
    public static final int avatar_view;
    public static final int basic = 2131296302;
    public static final int beginning = 2131296303;
    public static final int blocking = 2131296304;
    public static final int blur_frame = 2131296305;
    public static final int bottom = 2131296306;
    /**
     * btn_home (2131296309) and btn_message (2131296310) are consecutive static-block values.
     * After bottom (2131296306), the numbers 2131296307 and 2131296308 belong to no field.
     */
    public static final int btn_home;
    public static final int btn_message;
    public static final int btn_next = 2131296312;
    public static final int btn_play = 2131296313;
    public static final int btn_previous = 2131296314;
    public static final int btn_retry = 2131296315;
    /**
     * Assigned 2131296317 in the static block, between btn_retry (2131296315) and button
     * (2131296318), with 2131296316 unused.
     */
    public static final int btn_subscribe;
    public static final int button = 2131296318;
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
    public static final int click_type_discussion = 2131296336;
    public static final int click_type_group = 2131296337;
    public static final int click_type_link = 2131296338;
    public static final int click_type_more = 2131296339;
    public static final int click_type_music = 2131296340;
    public static final int click_type_photo = 2131296341;
    public static final int click_type_user = 2131296342;
    public static final int click_type_video = 2131296343;
    /**
     * Same simple name as StringIds.close but a different value: 2131296346 here, 2131492916
     * there. If both nested classes are brought in by static import, an unqualified close does not
     * compile, so write ViewIds.close or StringIds.close.
     */
    public static final int close = 2131296346;
    public static final int collapseActionView = 2131296347;
    public static final int comment_action = 2131296348;
    public static final int comment_count = 2131296349;
    public static final int content = 2131296351;
    public static final int contentPanel = 2131296352;
    public static final int content_container = 2131296353;
    public static final int controls_layer = 2131296355;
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
    /**
     * Assigned 2131296380 in the static block. Its constant neighbours are edit_query (2131296377)
     * and end (2131296381), so 2131296378 and 2131296379 belong to no field.
     */
    public static final int empty_view;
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
    /**
     * Assigned 2131296424 in the static block, one above info (2131296423) and one below invisible
     * (2131296425), so these three values run without a gap.
     */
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
    /**
     * Assigned 2131296481 in the static block, between multiply (2131296479) and never
     * (2131296484).
     */
    public static final int name_view;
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
    public static final int photo_view = 2131296506;
    public static final int pinned_view = 2131296508;
    public static final int play = 2131296509;
    public static final int play_btn = 2131296510;
    public static final int play_pause = 2131296511;
    public static final int player_view = 2131296512;
    public static final int primary_header_content = 2131296513;
    public static final int profile_controls_bar = 2131296514;
    public static final int progress = 2131296515;
    public static final int progress_circular = 2131296516;
    public static final int progress_horizontal = 2131296517;
    public static final int progress_left = 2131296518;
    public static final int progress_right = 2131296519;
    public static final int promo_label = 2131296520;
    public static final int radio = 2131296522;
    /**
     * Assigned 2131296523 in the static block. The two constants after it continue at 2131296524
     * and 2131296525 with no gap.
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
    /**
     * subscription_progress (2131296589) and swipe_refresh (2131296591) are static-block values
     * interleaved with the constants subtitle (2131296590) and tabMode (2131296592). Together they
     * give four consecutive numbers, from 2131296589 to 2131296592.
     */
    public static final int subscription_progress;
    public static final int subtitle = 2131296590;
    public static final int swipe_refresh;
    public static final int tabMode = 2131296592;
    public static final int tabbar_item__nv_notification = 2131296593;
    public static final int tag_adapter_position = 2131296594;
    public static final int tag_avatar_info_alist = 2131296595;
    public static final int tag_badge_click_listener = 2131296596;
    public static final int tag_click_action = 2131296597;
    public static final int tag_pager_data_item = 2131296604;
    public static final int tag_pager_view_type = 2131296605;
    public static final int tag_paging_direction = 2131296606;
    public static final int tag_photo = 2131296607;
    public static final int tag_photo_drawee_view = 2131296608;
    public static final int tag_photo_info_page = 2131296609;
    public static final int tag_photo_offset = 2131296610;
    public static final int tag_photo_page = 2131296611;
    public static final int tag_photos = 2131296612;
    /**
     * Assigned 2131296613 in the static block, inside an unbroken run from tag_pager_data_item
     * (2131296604) to tag_shown_on_sroll_pixels (2131296615). The numbers 2131296598 through
     * 2131296603, just before that run, belong to no field.
     */
    public static final int tag_profile_info;
    public static final int tag_render_data = 2131296614;
    public static final int tag_shown_on_sroll_pixels = 2131296615;
    /**
     * Assigned 2131296620 in the static block. tag_shown_on_sroll_pixels is 2131296615 and tag_url
     * is 2131296622, so 2131296616 through 2131296619 and 2131296621 are unused here.
     */
    public static final int tag_system_app_link;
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
    public static final int view_type_animated_gif = 2131296659;
    public static final int view_type_card_divider = 2131296660;
    public static final int view_type_divider = 2131296665;
    public static final int view_type_feed_header = 2131296666;
    public static final int view_type_footer = 2131296668;
    /**
     * view_type_full_profile_link (2131296670) and view_type_horizontal_photos (2131296671) are
     * consecutive static-block values. The constant view_type_klass_author_header follows directly
     * at 2131296672, while 2131296669, after view_type_footer, is unused.
     */
    public static final int view_type_full_profile_link;
    public static final int view_type_horizontal_photos;
    public static final int view_type_klass_author_header = 2131296672;
    public static final int view_type_klass_header = 2131296673;
    public static final int view_type_link = 2131296674;
    public static final int view_type_music_track = 2131296675;
    public static final int view_type_pera_error = 2131296676;
    public static final int view_type_pera_progress = 2131296677;
    /**
     * Assigned 2131296681 in the static block. The numbers 2131296678 to 2131296680 below it and
     * 2131296682 to 2131296685 above it are unused before view_type_reshare_author_mark
     * (2131296686).
     */
    public static final int view_type_profile_main;
    public static final int view_type_reshare_author_mark = 2131296686;
    public static final int view_type_secondary_author = 2131296687;
    public static final int view_type_show_more = 2131296688;
    public static final int view_type_single_choice_setting = 2131296689;
    public static final int view_type_single_photo = 2131296690;
    public static final int view_type_text = 2131296693;
    public static final int view_type_two_photos_collage = 2131296694;
    public static final int view_type_unread_feeds = 2131296695;
    public static final int view_type_video_autoplay = 2131296697;
    public static final int view_type_video_thumb = 2131296698;
    public static final int views_count = 2131296699;
    public static final int volume = 2131296701;
    public static final int withText = 2131296704;
    public static final int wrap = 2131296705;
    /**
     * Highest value in ViewIds. The next value used anywhere in the file is
     * LayoutIds.abc_action_bar_title_item at 2131427328, which is 130622 higher, so no field holds
     * a number between them.
     */
    public static final int wrap_content = 2131296706;

    static {
      // Runs once, when ViewIds is first initialized, for example on the first read of a field it
      // sets. Java's definite-assignment rules require each blank final above to be assigned
      // exactly once here. The class fails to compile if a line is dropped, a field is assigned
      // twice, or a new blank final is declared without an assignment here.
      avatar = 2131296299;
      avatar_view = 2131296301;
      btn_home = 2131296309;
      btn_message = 2131296310;
      btn_subscribe = 2131296317;
      empty_view = 2131296380;
      info_view = 2131296424;
      name_view = 2131296481;
      recycler = 2131296523;
      subscription_progress = 2131296589;
      swipe_refresh = 2131296591;
      tag_profile_info = 2131296613;
      tag_system_app_link = 2131296620;
      view_type_full_profile_link = 2131296670;
      view_type_horizontal_photos = 2131296671;
      // None of the sixteen assignments in this block reads another field, so their order inside
      // the block does not change any resulting value. They follow the same order as the
      // declarations.
      view_type_profile_main = 2131296681;
    }
  }
  /**
   * Holds values from 2131427328 to 2131427527, strictly ascending down the list and all below
   * StringIds. Three fields take their values in the static block at the end; the rest are
   * constants inlined into callers.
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
    public static final int action_widget_view_counters_dark = 2131427356;
    public static final int action_widget_view_light_counters = 2131427357;
    public static final int action_widgets_fancy_counters = 2131427358;
    public static final int action_widgets_view_content_dark = 2131427359;
    public static final int action_widgets_view_content_light = 2131427360;
    public static final int action_widgets_view_content_light_full = 2131427361;
    /**
     * Gap: action_widgets_view_content_light_full is 2131427361 and this is 2131427370, so
     * 2131427362 through 2131427369 belong to no field here.
     */
    public static final int autoplay_video_view_content = 2131427370;
    public static final int clover_multi_user_avatar = 2131427371;
    public static final int empty_view_animated = 2131427391;
    public static final int exo_player_fragment = 2131427392;
    public static final int fragment_basic_paging = 2131427394;
    public static final int fragment_basic_paging_refresh = 2131427395;
    public static final int fragment_paged_data_pager = 2131427405;
    public static final int fragment_photo_layer_simple = 2131427406;
    /**
     * Assigned 2131427407 in the static block, between fragment_photo_layer_simple (2131427406)
     * and fragment_stream (2131427409). 2131427408 is unused.
     */
    public static final int fragment_profile;
    public static final int fragment_stream = 2131427409;
    public static final int hls_player_fragment = 2131427411;
    public static final int horizontal_load_more = 2131427412;
    public static final int item_autoplay_video = 2131427413;
    public static final int item_error = 2131427418;
    /**
     * Assigned 2131427423 in the static block. The constants around it are item_error (2131427418)
     * and item_horizontal_photos (2131427424).
     */
    public static final int item_full_profile_link;
    public static final int item_horizontal_photos = 2131427424;
    public static final int item_photo_in_horizontal_recycler = 2131427432;
    /**
     * Assigned 2131427433 in the static block, one above item_photo_in_horizontal_recycler
     * (2131427432) and one below item_progress (2131427434).
     */
    public static final int item_profile_main;
    public static final int item_progress = 2131427434;
    public static final int item_setting_single_choice = 2131427435;
    public static final int item_unread_feeds = 2131427436;
    public static final int item_video_thumb = 2131427438;
    public static final int likes_view_light = 2131427439;
    public static final int live_video_marker = 2131427440;
    /**
     * Shares its simple name with StringIds.load_more but not its value: 2131427441 here,
     * 2131492974 there, a difference of 65533. Qualify it with its nested class wherever both
     * classes are in scope.
     */
    public static final int load_more = 2131427441;
    public static final int load_more_view_default = 2131427442;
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
    public static final int photo_actions_overlay = 2131427482;
    public static final int photo_layer_gif_overlay_page = 2131427483;
    public static final int photo_layer_gif_page = 2131427484;
    public static final int photo_layer_overlay_page = 2131427485;
    public static final int photo_layer_page = 2131427486;
    public static final int profile_top_controls_bar = 2131427488;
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
     * Highest value in LayoutIds. StringIds begins 65337 above it, at 2131492864.
     */
    public static final int video_player_controls_view = 2131427527;

    static {
      // Runs once, at the first initialization of LayoutIds, independently of the other two nested
      // classes' static blocks. Each of the three blank finals above must be assigned here exactly
      // once for the class to compile.
      fragment_profile = 2131427407;
      item_full_profile_link = 2131427423;
      item_profile_main = 2131427433;
    }
  }
  /**
   * Values here start at 2131492864, above every value in ViewIds and LayoutIds. A number from
   * this class never equals one from the other two.
   */
  public static final class StringIds {
    /**
     * Lowest value in StringIds and a constant, so it is copied into callers at compile time. The
     * four fields assigned in the static block below are the only ones in this class whose reads
     * go through StringIds at run time.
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
    /**
     * Differs from its ViewIds namesake (2131296346) by value. It sits after cancel_upload
     * (2131492912), leaving 2131492913 to 2131492915 unused.
     */
    public static final int close = 2131492916;
    public static final int comment = 2131492917;
    public static final int comments = 2131492918;
    public static final int comments_count_format = 2131492919;
    /**
     * Assigned 2131492921 in the static block, between comments_count_format (2131492919) and
     * empty_view_restricted_access (2131492924).
     */
    public static final int default_error;
    public static final int empty_view_restricted_access = 2131492924;
    public static final int empty_view_restricted_access_for_friends = 2131492925;
    public static final int empty_view_subtitle_no_connection = 2131492927;
    public static final int empty_view_subtitle_stream = 2131492928;
    public static final int empty_view_title_no_connection = 2131492930;
    public static final int empty_view_title_stream = 2131492931;
    public static final int empty_view_unknown_subtitle_error = 2131492932;
    public static final int empty_view_unknown_title_error = 2131492933;
    public static final int error_unknown = 2131492934;
    public static final int error_video_network = 2131492935;
    public static final int feed_header_promo_label = 2131492937;
    /**
     * Gap: feed_header_promo_label is 2131492937 and this is 2131492964, so the 26 numbers from
     * 2131492938 to 2131492963 belong to no field here.
     */
    public static final int full_profile = 2131492964;
    public static final int gif_marker_text = 2131492965;
    public static final int hours_1 = 2131492967;
    public static final int hours_2 = 2131492968;
    public static final int hours_5 = 2131492969;
    public static final int in = 2131492970;
    /**
     * like here (2131492971) is distinct from ViewIds.like (2131296431).
     */
    public static final int like = 2131492971;
    public static final int like_count_format = 2131492972;
    public static final int load_more = 2131492974;
    public static final int load_more_done = 2131492975;
    public static final int load_now = 2131492976;
    public static final int minutes_1 = 2131492980;
    public static final int minutes_2 = 2131492981;
    public static final int minutes_5 = 2131492982;
    /**
     * Assigned 2131492985 in the static block, between minutes_5 (2131492982) and ok_font_family
     * (2131492986).
     */
    public static final int no_internet;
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
    public static final int simple_count_format = 2131493008;
    public static final int status_bar_notification_info_overflow = 2131493012;
    public static final int stream_show_more = 2131493019;
    /**
     * Assigned 2131493020 in the static block. With the constants from stream_show_more
     * (2131493019) to today (2131493026) around it, it forms an unbroken run of eight numbers.
     */
    public static final int subscribe;
    public static final int subscription_error = 2131493021;
    public static final int subscription_settings_changed = 2131493022;
    public static final int think_cool = 2131493023;
    public static final int think_cool_multiple = 2131493024;
    public static final int think_cool_you = 2131493025;
    public static final int today = 2131493026;
    public static final int unknown_video_status = 2131493028;
    public static final int video_autoplay_layer_title = 2131493030;
    public static final int video_autoplay_title = 2131493031;
    /**
     * Values follow the text order of the names, not the numbers inside them. video_quality_1080
     * (2131493032) comes before video_quality_144 (2131493033), and video_quality_1440
     * (2131493034) before video_quality_2160 (2131493035).
     */
    public static final int video_quality_1080 = 2131493032;
    public static final int video_quality_144 = 2131493033;
    public static final int video_quality_1440 = 2131493034;
    public static final int video_quality_2160 = 2131493035;
    public static final int video_quality_240 = 2131493036;
    public static final int video_quality_360 = 2131493037;
    public static final int video_quality_480 = 2131493038;
    public static final int video_quality_720 = 2131493039;
    public static final int video_quality_dash = 2131493040;
    public static final int video_quality_hls = 2131493041;
    public static final int write = 2131493042;
    public static final int yesterday = 2131493043;
    /**
     * Assigned 2131493044 in the static block, between yesterday (2131493043) and you_only
     * (2131493045).
     */
    public static final int you_are_subscribed;
    /**
     * Highest value in the file. Each nested class's values rise down its list, and each class's
     * range starts above the previous one's end, so no two fields anywhere in the file hold the
     * same number.
     */
    public static final int you_only = 2131493045;

    static {
      // Runs once, at the first initialization of StringIds, and sets only the four blank finals
      // declared above. A StringIds constant such as app_name can be read without this block ever
      // running.
      default_error = 2131492921;
      no_internet = 2131492985;
      subscribe = 2131493020;
      you_are_subscribed = 2131493044;
    }
  }
}
