/*
 * Gives names to int identifiers as public static final fields, sorted into three nested holder
 * classes: Id, Layout2 and Drawable2. Other code refers to a value by its field, such as
 * R2.Id.avatar, instead of writing the number. The classes hold no state and no methods. Most
 * fields are compile-time constants, so javac copies their values into the class files of any code
 * that reads them. Four fields are blank finals set in static initializers, so their values are
 * read at run time when their holder class is first initialized. The only order needed is the
 * JVM's own class initialization.
 */
package ru.ok.view.resources2;

/**
 * The outer class declares no fields or methods of its own; it only scopes the three nested
 * classes. Each nested class initializes separately, so reading R2.Id.avatar does not initialize
 * Layout2 or Drawable2. Every value here is below Integer.MAX_VALUE (2147483647); the largest,
 * Layout2.view_message_composer at 2131427528, is still positive as an int. The three value ranges
 * do not overlap: Drawable2 uses 2131230726–2131231131, Id uses 2131296262–2131296706 and Layout2
 * uses 2131427328–2131427528.
 */
public final class R2 {
    /**
     * Id's literal values rise strictly in declaration order from 2131296262 (action0) to
     * 2131296706 (wrap_content), so no two Id fields share a value and each can serve as a
     * distinct key. The values are not contiguous. For example, async is 2131296290 and
     * attach_game is 2131296292, with nothing at 2131296291. Code must look up each id by its
     * field and must not compute one id by adding an offset to another.
     */
    public static final class Id {
        /**
         * action0 comes before action_bar because '0' (code 48) sorts below '_' (code 95). Its
         * value 2131296262 is one less than action_bar's 2131296263, so value order matches this
         * character-code name order.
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
        /**
         * actions (2131296281) comes after action_text (2131296280) because "action_" and
         * "actions" first differ at '_' (95) versus 's' (115). The values keep following the same
         * character-code order.
         */
        public static final int actions = 2131296281;
        public static final int activity_chooser_view_content = 2131296282;
        public static final int add = 2131296283;
        public static final int add_smile_checkbox = 2131296284;
        public static final int alertTitle = 2131296285;
        public static final int all = 2131296286;
        public static final int always = 2131296287;
        public static final int another_sticker = 2131296288;
        public static final int as_admin = 2131296289;
        public static final int async = 2131296290;
        /**
         * This value skips 2131296291, which follows async at 2131296290. It is the first gap in
         * the Id sequence.
         */
        public static final int attach_game = 2131296292;
        public static final int attach_media = 2131296293;
        public static final int attach_photo = 2131296294;
        public static final int audio_attach = 2131296295;
        public static final int audio_attach_cancel = 2131296296;
        /**
         * autoplay_video is 2131296298. No field uses 2131296297, which lies between
         * audio_attach_cancel (2131296296) and this field.
         */
        public static final int autoplay_video = 2131296298;
        public static final int avatar = 2131296299;
        public static final int avatar_stub = 2131296300;
        public static final int basic = 2131296302;
        public static final int beginning = 2131296303;
        public static final int blocking = 2131296304;
        public static final int blur_frame = 2131296305;
        public static final int bottom = 2131296306;
        public static final int btn_add_smile = 2131296307;
        /**
         * btn_play jumps from btn_add_smile (2131296307) to 2131296313, leaving
         * 2131296308–2131296312 unused here. btn_retry then skips 2131296314, and button skips
         * 2131296316–2131296317.
         */
        public static final int btn_play = 2131296313;
        public static final int btn_retry = 2131296315;
        public static final int button = 2131296318;
        /**
         * buttonPanel (2131296319) sorts before button_center (2131296320) because uppercase 'P'
         * (80) is below '_' (95). The names are ordered by character code, not case-insensitively.
         */
        public static final int buttonPanel = 2131296319;
        public static final int button_center = 2131296320;
        public static final int button_layout = 2131296321;
        public static final int cancel = 2131296323;
        public static final int cancel_action = 2131296324;
        public static final int center = 2131296325;
        public static final int centerCrop = 2131296326;
        public static final int centerInside = 2131296327;
        /**
         * chains (2131296330) follows centerInside (2131296327), so 2131296328–2131296329 are
         * unused.
         */
        public static final int chains = 2131296330;
        public static final int checkbox = 2131296331;
        public static final int choose_sticker_title = 2131296332;
        public static final int chronometer = 2131296333;
        public static final int circle = 2131296334;
        public static final int circular = 2131296335;
        /**
         * The eight click_type_* fields take the consecutive values 2131296336 through 2131296343.
         * No other Id field falls inside that range.
         */
        public static final int click_type_discussion = 2131296336;
        public static final int click_type_group = 2131296337;
        public static final int click_type_link = 2131296338;
        public static final int click_type_more = 2131296339;
        public static final int click_type_music = 2131296340;
        public static final int click_type_photo = 2131296341;
        public static final int click_type_user = 2131296342;
        public static final int click_type_video = 2131296343;
        /**
         * close (2131296346) sorts before collapseActionView because "cl" < "co". The values
         * 2131296344–2131296345 are unused.
         */
        public static final int close = 2131296346;
        public static final int collapseActionView = 2131296347;
        public static final int comment_action = 2131296348;
        public static final int comment_count = 2131296349;
        public static final int container = 2131296350;
        public static final int content = 2131296351;
        public static final int contentPanel = 2131296352;
        public static final int content_container = 2131296353;
        public static final int controls_root = 2131296356;
        public static final int counter = 2131296358;
        public static final int counters_layout = 2131296359;
        public static final int custom = 2131296360;
        public static final int customPanel = 2131296361;
        public static final int date = 2131296362;
        public static final int debug_text = 2131296363;
        public static final int decor_content_parent = 2131296364;
        public static final int default_activity_button = 2131296365;
        public static final int delete = 2131296366;
        /**
         * disableHome is 2131296372. The six values 2131296367–2131296371 after delete
         * (2131296366) belong to no field here.
         */
        public static final int disableHome = 2131296372;
        public static final int divider = 2131296374;
        public static final int duration = 2131296375;
        public static final int dynamic = 2131296376;
        public static final int edit_query = 2131296377;
        /**
         * This name and its _top_ partner sort between edit_query and empty_view, since "emoji" <
         * "empty" at 'o' versus 'p'. The bottom indicator (2131296378) comes before the top one
         * (2131296379) because 'b' < 't'.
         */
        public static final int emoji_panel_view__pstse_bottom_indicator = 2131296378;
        public static final int emoji_panel_view__pstse_top_indicator = 2131296379;
        public static final int empty_view = 2131296380;
        public static final int end = 2131296381;
        public static final int end_padder = 2131296382;
        public static final int error_text = 2131296385;
        public static final int expand_activities_button = 2131296388;
        public static final int expanded_menu = 2131296389;
        public static final int feed_header = 2131296390;
        public static final int feed_header_options_btn = 2131296391;
        public static final int feed_header_text = 2131296392;
        /**
         * The five fit* fields run consecutively from 2131296396 to 2131296400. fitBottomStart
         * comes first because uppercase 'B' sorts below lowercase 'c' in "fitCenter".
         */
        public static final int fitBottomStart = 2131296396;
        public static final int fitCenter = 2131296397;
        public static final int fitEnd = 2131296398;
        public static final int fitStart = 2131296399;
        public static final int fitXY = 2131296400;
        /**
         * focusCrop is 2131296402 after fitXY's 2131296400, so 2131296401 is unused.
         */
        public static final int focusCrop = 2131296402;
        public static final int forever = 2131296403;
        public static final int gif_image = 2131296406;
        public static final int gone = 2131296407;
        public static final int grid = 2131296408;
        public static final int home = 2131296409;
        public static final int homeAsUp = 2131296410;
        public static final int horizontal = 2131296411;
        public static final int icon = 2131296412;
        public static final int icon_background = 2131296413;
        public static final int icon_group = 2131296414;
        public static final int icon_sync_state = 2131296415;
        public static final int ifRoom = 2131296416;
        /**
         * image, image_1 and image_2 take 2131296417–2131296419. The bare name comes first because
         * it is a prefix of the others.
         */
        public static final int image = 2131296417;
        public static final int image_1 = 2131296418;
        public static final int image_2 = 2131296419;
        public static final int image_container = 2131296420;
        public static final int image_container_down = 2131296421;
        public static final int info = 2131296423;
        public static final int invisible = 2131296425;
        public static final int italic = 2131296426;
        public static final int item_touch_helper_previous_elevation = 2131296427;
        public static final int iv_icon = 2131296428;
        public static final int left = 2131296430;
        public static final int like = 2131296431;
        public static final int like_action = 2131296432;
        public static final int like_count = 2131296433;
        public static final int like_icon = 2131296434;
        public static final int like_layout = 2131296435;
        /**
         * line1 (2131296436) and line3 (2131296437) are adjacent values even though no line2 field
         * exists. Values follow the declared names, not the numbers inside them.
         */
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
         * The sixteen md_* fields occupy the unbroken run 2131296454–2131296469. Within the run,
         * capitals sort before lowercase: md_contentListViewFrame, md_contentRecyclerView and
         * md_contentScrollView all come before md_control, since 'L', 'R' and 'S' are below 'r'.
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
        public static final int message_composer = 2131296474;
        public static final int message_composer_view = 2131296475;
        public static final int middle = 2131296476;
        public static final int msg_text = 2131296478;
        public static final int multiply = 2131296479;
        public static final int name = 2131296480;
        /**
         * never is 2131296484, which leaves 2131296481–2131296483 unused after name (2131296480).
         */
        public static final int never = 2131296484;
        public static final int new_message_text = 2131296485;
        public static final int none = 2131296486;
        public static final int normal = 2131296487;
        public static final int notification_background = 2131296488;
        public static final int notification_main_column = 2131296490;
        public static final int notification_main_column_container = 2131296491;
        public static final int notification_type_generic = 2131296492;
        public static final int packed = 2131296494;
        public static final int pager = 2131296495;
        public static final int panel_container = 2131296496;
        public static final int parent = 2131296498;
        public static final int parentPanel = 2131296499;
        /**
         * payment (2131296501) skips 2131296500. photo_stub_view_* then continues at
         * 2131296503–2131296505 in name order: image, subtitle, title.
         */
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
        public static final int promo_marker_image = 2131296521;
        public static final int radio = 2131296522;
        public static final int recycler = 2131296523;
        /**
         * The load_more_bottom and load_more_top entries are adjacent (2131296524 and 2131296525);
         * bottom sorts first because 'b' < 't'.
         */
        public static final int recycler_view_type_load_more_bottom = 2131296524;
        public static final int recycler_view_type_load_more_top = 2131296525;
        public static final int reshare_action = 2131296526;
        public static final int reshare_count = 2131296527;
        public static final int right = 2131296528;
        public static final int right_icon = 2131296529;
        public static final int right_side = 2131296530;
        public static final int rounded = 2131296532;
        /**
         * screen jumps to 2131296536 from rounded's 2131296532, and scrollIndicatorDown skips
         * 2131296537.
         */
        public static final int screen = 2131296536;
        public static final int scrollIndicatorDown = 2131296538;
        public static final int scrollIndicatorUp = 2131296539;
        public static final int scrollView = 2131296540;
        public static final int scroll_blocking_pager = 2131296541;
        public static final int scroller = 2131296543;
        /**
         * The ten search_* fields form the consecutive run 2131296544–2131296553, ordered by name
         * from search_badge to search_voice_btn.
         */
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
        public static final int send_button = 2131296558;
        public static final int separator = 2131296559;
        public static final int shortcut = 2131296560;
        public static final int showCustom = 2131296561;
        public static final int showHome = 2131296562;
        public static final int showTitle = 2131296563;
        /**
         * spacer (2131296568) follows showTitle (2131296563), so 2131296564–2131296567 are unused
         * here.
         */
        public static final int spacer = 2131296568;
        public static final int special_sticker = 2131296569;
        public static final int special_sticker_container = 2131296570;
        public static final int split_action_bar = 2131296571;
        public static final int spread = 2131296572;
        public static final int spread_inside = 2131296573;
        public static final int square = 2131296574;
        public static final int src_atop = 2131296575;
        public static final int src_in = 2131296576;
        public static final int src_over = 2131296577;
        public static final int start = 2131296578;
        public static final int status_bar_latest_event_content = 2131296579;
        public static final int sticker_play_progress = 2131296580;
        /**
         * This name's double underscore sorts like any other '_' character. It falls between
         * sticker_play_progress and stickers_sets_add because "sticker_" < "stickers" at '_' (95)
         * versus 's' (115).
         */
        public static final int sticker_playback_dialog__sv_sticker = 2131296581;
        public static final int stickers_sets_add = 2131296582;
        public static final int stickers_sets_add_border_gradient = 2131296583;
        public static final int stickers_sets_add_icon = 2131296584;
        public static final int stickers_sets_add_text = 2131296585;
        public static final int stub_view = 2131296586;
        public static final int submenuarrow = 2131296587;
        public static final int submit_area = 2131296588;
        public static final int subtitle = 2131296590;
        public static final int swipe_refresh = 2131296591;
        public static final int tabMode = 2131296592;
        public static final int tabbar_item__nv_notification = 2131296593;
        /**
         * The tag_* fields span 2131296594–2131296624, but that span has holes at 2131296603,
         * 2131296608, 2131296610, 2131296611, 2131296613, 2131296620 and 2131296621. Any loop or
         * range test over these values would reach numbers that name no field here.
         */
        public static final int tag_adapter_position = 2131296594;
        public static final int tag_avatar_info_alist = 2131296595;
        public static final int tag_badge_click_listener = 2131296596;
        public static final int tag_click_action = 2131296597;
        public static final int tag_discussion_info = 2131296598;
        /**
         * The four tag_emoji_section_view_type* fields are consecutive (2131296599–2131296602).
         * The bare name comes first because it is a prefix of the three suffixed ones.
         */
        public static final int tag_emoji_section_view_type = 2131296599;
        public static final int tag_emoji_section_view_type_emoji = 2131296600;
        public static final int tag_emoji_section_view_type_postcards = 2131296601;
        public static final int tag_emoji_section_view_type_stickers = 2131296602;
        public static final int tag_pager_data_item = 2131296604;
        public static final int tag_pager_view_type = 2131296605;
        public static final int tag_paging_direction = 2131296606;
        public static final int tag_photo = 2131296607;
        public static final int tag_photo_info_page = 2131296609;
        public static final int tag_photos = 2131296612;
        public static final int tag_render_data = 2131296614;
        /**
         * The name is used exactly as spelled. Code that refers to it must use this spelling, or
         * it will not compile.
         */
        public static final int tag_shown_on_sroll_pixels = 2131296615;
        public static final int tag_sticker_code = 2131296616;
        public static final int tag_sticker_set = 2131296617;
        public static final int tag_sticker_set_name = 2131296618;
        public static final int tag_sticker_view_holder = 2131296619;
        public static final int tag_url = 2131296622;
        public static final int tag_user_info = 2131296623;
        public static final int tag_video = 2131296624;
        /**
         * text (2131296625) and text2 (2131296626) come before textSpacerNoButtons. '2' (50) sorts
         * below 'S' (83), and 'S' sorts below '_' (95), which puts text_klass after
         * textSpacerNoTitle.
         */
        public static final int text = 2131296625;
        public static final int text2 = 2131296626;
        public static final int textSpacerNoButtons = 2131296627;
        public static final int textSpacerNoTitle = 2131296628;
        public static final int text_klass = 2131296630;
        public static final int text_klass_count = 2131296631;
        /**
         * time is 2131296635, so 2131296632–2131296634 after text_klass_count (2131296631) are
         * unused.
         */
        public static final int time = 2131296635;
        public static final int time_current = 2131296636;
        public static final int title = 2131296637;
        public static final int titleDividerNoCustom = 2131296638;
        public static final int title_template = 2131296639;
        public static final int top = 2131296641;
        public static final int topPanel = 2131296642;
        public static final int top_gradient_layout = 2131296643;
        public static final int tracks = 2131296645;
        /**
         * tv_title jumps to 2131296651 from tracks at 2131296645, leaving five unused values.
         */
        public static final int tv_title = 2131296651;
        public static final int uniform = 2131296652;
        public static final int up = 2131296653;
        public static final int useLogo = 2131296654;
        public static final int vertical = 2131296656;
        public static final int video_surface_view = 2131296657;
        /**
         * The view_type_* literals run from 2131296659 to 2131296698 with gaps at 2131296663,
         * 2131296667, 2131296669–2131296671, 2131296678–2131296685 and 2131296695. The value
         * 2131296696 is taken by view_type_unsynced_local_comment, which is assigned in the static
         * block below.
         */
        public static final int view_type_animated_gif = 2131296659;
        public static final int view_type_card_divider = 2131296660;
        public static final int view_type_comment = 2131296661;
        public static final int view_type_comment_footer = 2131296662;
        public static final int view_type_discussion = 2131296664;
        public static final int view_type_divider = 2131296665;
        public static final int view_type_feed_header = 2131296666;
        public static final int view_type_footer = 2131296668;
        public static final int view_type_klass_author_header = 2131296672;
        public static final int view_type_klass_header = 2131296673;
        public static final int view_type_link = 2131296674;
        public static final int view_type_music_track = 2131296675;
        /**
         * view_type_pera_error (2131296676) sorts before view_type_pera_progress (2131296677)
         * because 'e' < 'p'. The following field, view_type_reshare_author_mark, jumps to
         * 2131296686.
         */
        public static final int view_type_pera_error = 2131296676;
        public static final int view_type_pera_progress = 2131296677;
        public static final int view_type_reshare_author_mark = 2131296686;
        public static final int view_type_secondary_author = 2131296687;
        public static final int view_type_show_more = 2131296688;
        public static final int view_type_single_choice_setting = 2131296689;
        public static final int view_type_single_photo = 2131296690;
        public static final int view_type_sticker = 2131296691;
        public static final int view_type_sticker_header = 2131296692;
        public static final int view_type_text = 2131296693;
        public static final int view_type_two_photos_collage = 2131296694;
        /**
         * view_type_video_autoplay is 2131296697, directly after the static-block value
         * 2131296696. The literals run from two_photos_collage (2131296694) to here, but the
         * static field fills 2131296696 between them.
         */
        public static final int view_type_video_autoplay = 2131296697;
        public static final int view_type_video_thumb = 2131296698;
        public static final int views_count = 2131296699;
        public static final int volume = 2131296701;
        public static final int withText = 2131296704;
        public static final int wrap = 2131296705;
        /**
         * wrap_content holds Id's largest literal, 2131296706. The static-block field below is
         * lower, so the maximum over all Id fields is still this one.
         */
        public static final int wrap_content = 2131296706;
        /**
         * This field is a blank final with no initializer, so it is not a constant variable. It
         * cannot be used as a switch case label or in an annotation, where the other view_type_*
         * fields can. The compiler also requires it to be assigned exactly once in the static
         * block. Its value 2131296696 belongs between view_type_two_photos_collage (2131296694)
         * and view_type_video_autoplay (2131296697), with 2131296695 still unused.
         */
        public static final int view_type_unsynced_local_comment;

        // Assigned at class init, so the value is not inlined as a compile-time constant
        static {
            // Callers read this field at run time rather than holding a copied number. Changing
            // the value here takes effect for them without recompiling them, unlike the literal
            // fields above. The first read of any Id field from outside also triggers Id's
            // initialization, which runs this assignment.
            view_type_unsynced_local_comment = 2131296696;
        }
    }

    /**
     * Layout2's literals rise strictly in declaration order from 2131427328 to 2131427528. Gaps
     * include 2131427356, 2131427359, 2131427362–2131427369 and 2131427373–2131427386. Values
     * differ from field to field, but adjacent names are not guaranteed adjacent values.
     */
    public static final class Layout2 {
        /**
         * The 27 abc_* fields take the unbroken run 2131427328–2131427354, sorted by name from
         * abc_action_bar_title_item to abc_select_dialog_material.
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
         * action_item is 2131427355. The next field, action_widget_view_light_counters, skips
         * 2131427356 and lands on 2131427357.
         */
        public static final int action_item = 2131427355;
        public static final int action_widget_view_light_counters = 2131427357;
        /**
         * action_widgets_fancy_counters (2131427358) sorts after action_widget_view_light_counters
         * because "action_widget_" < "action_widgets" at '_' (95) versus 's' (115).
         */
        public static final int action_widgets_fancy_counters = 2131427358;
        public static final int action_widgets_view_content_light = 2131427360;
        public static final int action_widgets_view_content_light_full = 2131427361;
        /**
         * autoplay_video_view_content jumps to 2131427370, leaving the eight values
         * 2131427362–2131427369 after action_widgets_view_content_light_full unused.
         */
        public static final int autoplay_video_view_content = 2131427370;
        public static final int clover_multi_user_avatar = 2131427371;
        public static final int create_message = 2131427372;
        /**
         * emoji_grid is 2131427387, a fourteen-value gap after create_message (2131427372). The
         * four emoji_* layouts then run consecutively to 2131427390.
         */
        public static final int emoji_grid = 2131427387;
        public static final int emoji_pager = 2131427388;
        public static final int emoji_panel_view = 2131427389;
        public static final int emoji_recents = 2131427390;
        public static final int empty_view_animated = 2131427391;
        /**
         * exo_player_fragment is 2131427392. The next value, 2131427393, names no field before
         * fragment_basic_paging at 2131427394.
         */
        public static final int exo_player_fragment = 2131427392;
        public static final int fragment_basic_paging = 2131427394;
        public static final int fragment_basic_paging_refresh = 2131427395;
        public static final int fragment_discussion_content = 2131427396;
        public static final int fragment_discussion_content_with_composer = 2131427397;
        /**
         * fragment_message_composer (2131427402) jumps four values from
         * fragment_discussion_content_with_composer (2131427397), and fragment_paged_data_pager
         * skips 2131427404.
         */
        public static final int fragment_message_composer = 2131427402;
        public static final int fragment_message_composer_emoji = 2131427403;
        public static final int fragment_paged_data_pager = 2131427405;
        public static final int hls_player_fragment = 2131427411;
        /**
         * The item_* literals are 2131427413, 2131427415, 2131427417, 2131427418, 2131427434,
         * 2131427435 and 2131427438. item_comment fills 2131427414 through the static block, while
         * 2131427416 and the range 2131427419–2131427433 stay unused.
         */
        public static final int item_autoplay_video = 2131427413;
        public static final int item_comment_footer = 2131427415;
        public static final int item_discussion = 2131427417;
        public static final int item_error = 2131427418;
        public static final int item_progress = 2131427434;
        public static final int item_setting_single_choice = 2131427435;
        public static final int item_video_thumb = 2131427438;
        public static final int likes_view_light = 2131427439;
        public static final int live_video_marker = 2131427440;
        public static final int load_more = 2131427441;
        public static final int load_more_view_default = 2131427442;
        /**
         * The nineteen md_dialog_*, md_listitem* and md_stub_* fields are consecutive from
         * 2131427444 to 2131427462, then media_controller continues at 2131427463.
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
        /**
         * The fifteen notification_* layouts run without gaps from 2131427464 to 2131427478. The
         * notification_template_big_media* entries are ordered so that each base name precedes its
         * _custom and _narrow variants.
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
        /**
         * ok_video_player_fragment is 2131427479. pager_progress_edge_view skips 2131427480, popup
         * jumps to 2131427487 and retry_dialog skips 2131427488.
         */
        public static final int ok_video_player_fragment = 2131427479;
        public static final int pager_progress_edge_view = 2131427481;
        public static final int popup = 2131427487;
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
        /**
         * The 22 stream_* fields form the unbroken run 2131427501–2131427522. stream_feed_header
         * comes before stream_item_* because 'f' < 'i'.
         */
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
         * view_message_composer holds Layout2's largest value, 2131427528, which is also the
         * largest of all values in R2.
         */
        public static final int view_message_composer = 2131427528;
        /**
         * This is a blank final, so it is not a compile-time constant and cannot appear in a
         * switch case label. Its value 2131427414 sits between item_autoplay_video (2131427413)
         * and item_comment_footer (2131427415), matching where the name sorts.
         */
        public static final int item_comment;

        // Assigned at class init, so the value is not inlined as a compile-time constant
        static {
            // This is the single assignment the compiler requires for item_comment. It runs when
            // Layout2 is first initialized, and callers read the result at run time.
            item_comment = 2131427414;
        }
    }

    /**
     * Drawable2 has the lowest range of the three classes: its literals rise strictly in
     * declaration order from 2131230726 to 2131231131. Like the others, it leaves unused values.
     * For example, 2131230810–2131230812 after avatar_group and 2131231075–2131231093 after
     * profile_bg name no field.
     */
    public static final class Drawable2 {
        /**
         * The 83 abc_* fields occupy the unbroken run 2131230726–2131230808, from
         * abc_ab_share_pack_mtrl_alpha to abc_vector_test.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
        public static final int abc_action_bar_item_background_material = 2131230727;
        public static final int abc_btn_borderless_material = 2131230728;
        public static final int abc_btn_check_material = 2131230729;
        /**
         * Numeric parts inside names are compared character by character.
         * abc_btn_check_to_on_mtrl_000 (2131230730) precedes _015 (2131230731) only because '0' <
         * '1' at the first differing digit.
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
        /**
         * avatar_group is 2131230809. btn_admin then skips to 2131230813.
         */
        public static final int avatar_group = 2131230809;
        public static final int btn_admin = 2131230813;
        public static final int btn_admin_checked = 2131230814;
        public static final int btn_admin_item = 2131230815;
        /**
         * btn_keyboard (2131230819) skips 2131230816–2131230818, and btn_pause_video_overlay skips
         * four more to 2131230824.
         */
        public static final int btn_keyboard = 2131230819;
        public static final int btn_pause_video_overlay = 2131230824;
        public static final int btn_play_video_overlay = 2131230825;
        public static final int btn_smile_item = 2131230827;
        public static final int bullet_gray = 2131230833;
        public static final int bullet_orange = 2131230834;
        public static final int bullet_selector = 2131230835;
        public static final int button_admin = 2131230837;
        public static final int button_shadow_pressed = 2131230838;
        public static final int button_white = 2131230839;
        public static final int button_white_selector = 2131230840;
        /**
         * The eight c_bubble_* fields run consecutively from 2131230841 to 2131230848. Each base
         * name comes before its _gray or _default variant.
         */
        public static final int c_bubble_action_bar = 2131230841;
        public static final int c_bubble_action_bar_gray = 2131230842;
        public static final int c_bubble_default = 2131230843;
        public static final int c_bubble_empty = 2131230844;
        public static final int c_bubble_empty_default = 2131230845;
        public static final int c_bubble_small = 2131230846;
        public static final int c_bubble_tab = 2131230847;
        public static final int c_bubble_tab_gray = 2131230848;
        /**
         * collorfull_button (2131230849) sorts before colorfull_button_enable (2131230850) because
         * "coll" < "colo". The names are used as spelled, and callers must match them exactly.
         */
        public static final int collorfull_button = 2131230849;
        public static final int colorfull_button_enable = 2131230850;
        public static final int comments_list_divider = 2131230851;
        public static final int edit_text_custom_cursor_drawable = 2131230859;
        public static final int emoji_grid_scrollbar = 2131230860;
        /**
         * emoji_page_0 through emoji_page_5 take the six consecutive values 2131230861–2131230866,
         * one per suffix in order.
         */
        public static final int emoji_page_0 = 2131230861;
        public static final int emoji_page_1 = 2131230862;
        public static final int emoji_page_2 = 2131230863;
        public static final int emoji_page_3 = 2131230864;
        public static final int emoji_page_4 = 2131230865;
        public static final int emoji_page_5 = 2131230866;
        public static final int emoji_selector_ripple = 2131230867;
        public static final int emoji_tab = 2131230868;
        public static final int empty_view_background = 2131230869;
        public static final int empty_view_error_unknown = 2131230870;
        /**
         * These names sort as strings, not numbers: _0, _1, _10, _11, _2, _4, _5, _7, _8 receive
         * 2131230871 through 2131230879 in that order. For example, _10 is 2131230873 and _2 is
         * 2131230875, and no field has suffix 3, 6 or 9.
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
        public static final int feed_card_divider_selector_bg = 2131230882;
        public static final int feed_footer_action_light_bg = 2131230883;
        public static final int feedback_stub = 2131230884;
        public static final int female = 2131230885;
        /**
         * ic_ab_back_dark (2131230887) skips 2131230886 after female (2131230885). The ic_* fields
         * then run without a gap up to ic_msg_emoji_transport at 2131230941.
         */
        public static final int ic_ab_back_dark = 2131230887;
        public static final int ic_ab_back_white = 2131230888;
        public static final int ic_ab_realperson = 2131230889;
        public static final int ic_ab_settings = 2131230890;
        public static final int ic_birthday_orange_18 = 2131230891;
        public static final int ic_birthday_profile_18 = 2131230892;
        public static final int ic_birthday_white_18 = 2131230893;
        public static final int ic_chat_addphoto = 2131230894;
        public static final int ic_chat_attach = 2131230895;
        public static final int ic_chat_cancel = 2131230896;
        public static final int ic_chat_microphone_pressed = 2131230897;
        public static final int ic_comments_grey = 2131230898;
        public static final int ic_comments_grey_2 = 2131230899;
        public static final int ic_comments_grey_little = 2131230900;
        public static final int ic_comments_orange = 2131230901;
        public static final int ic_comments_white = 2131230902;
        public static final int ic_crown_18 = 2131230903;
        public static final int ic_crown_profile_18 = 2131230904;
        public static final int ic_emoji_erase_item = 2131230905;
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
        /**
         * The seven ic_msg_emoji_* fields run from 2131230935 to 2131230941. The next two values,
         * 2131230942 and 2131230943, belong to the static-block fields ic_msg_error and
         * ic_msg_send.
         */
        public static final int ic_msg_emoji_erase = 2131230935;
        public static final int ic_msg_emoji_flora = 2131230936;
        public static final int ic_msg_emoji_ok = 2131230937;
        public static final int ic_msg_emoji_other = 2131230938;
        public static final int ic_msg_emoji_smiles = 2131230939;
        public static final int ic_msg_emoji_stuff = 2131230940;
        public static final int ic_msg_emoji_transport = 2131230941;
        /**
         * ic_msg_send1 through ic_msg_send6 take 2131230944–2131230949. The bare ic_msg_send is
         * 2131230943, one below ic_msg_send1, and is assigned in the static block.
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
        public static final int ic_placeholder_paidsmile = 2131230961;
        public static final int ic_placeholder_sticker = 2131230962;
        public static final int ic_play_small = 2131230963;
        public static final int ic_play_video = 2131230964;
        public static final int ic_play_video_item = 2131230965;
        public static final int ic_play_video_pressed = 2131230966;
        public static final int ic_react_wdgt1 = 2131230967;
        public static final int ic_react_wdgt1_white = 2131230968;
        public static final int ic_realperson_18 = 2131230969;
        public static final int ic_recent_stickers = 2131230970;
        public static final int ic_right_angle = 2131230971;
        public static final int ic_right_angle_white = 2131230972;
        /**
         * ic_share_grey (2131230974) skips 2131230973 after ic_right_angle_white (2131230972).
         */
        public static final int ic_share_grey = 2131230974;
        public static final int ic_share_grey_2 = 2131230975;
        public static final int ic_share_grey_little = 2131230976;
        public static final int ic_share_orange = 2131230977;
        public static final int ic_share_white = 2131230978;
        public static final int ic_sticker_cancel = 2131230979;
        public static final int ic_sticker_play = 2131230980;
        public static final int ic_sticker_play_pressed = 2131230981;
        public static final int ic_sticker_set_promo = 2131230982;
        public static final int ic_stickers_plus_bg = 2131230983;
        public static final int ic_stickers_sets_add = 2131230984;
        public static final int ic_stickershop = 2131230985;
        public static final int ic_tamtam_app = 2131230986;
        public static final int ic_tamtam_app_small = 2131230987;
        public static final int ic_tamtam_white = 2131230988;
        public static final int ic_user_light = 2131230989;
        public static final int ic_videolayer_refresh = 2131230990;
        public static final int ic_views_grey_little = 2131230991;
        public static final int ic_volume_off = 2131230992;
        /**
         * The 38 ico_* fields run consecutively from 2131230993 to 2131231030. Most grey/orange
         * pairs sit next to each other, such as 2131230993 and 2131230994. The klass_16 group
         * interleaves as grey, grey_aligned, orange, orange_aligned (2131230997–2131231000),
         * because "ico_klass_16_grey" is a prefix of "ico_klass_16_grey_aligned".
         */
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
        /**
         * il_anonymous is 2131231033. 2131231031 and 2131231032, after ico_volume_on (2131231030),
         * are unused.
         */
        public static final int il_anonymous = 2131231033;
        public static final int like_circle = 2131231034;
        public static final int list_divider = 2131231035;
        public static final int male = 2131231036;
        /**
         * The thirteen md_* drawables run consecutively from 2131231037 to 2131231049. Each name
         * precedes its _dark variant.
         */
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
        /**
         * nav_pad_ico_games is 2131231051, and notification_action_background skips 2131231052 to
         * reach 2131231053.
         */
        public static final int nav_pad_ico_games = 2131231051;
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
        public static final int pager_sets_tabs_bg = 2131231070;
        /**
         * pin is 2131231073, skipping 2131231071–2131231072 after pager_sets_tabs_bg.
         */
        public static final int pin = 2131231073;
        public static final int profile_bg = 2131231074;
        /**
         * profile_placeholder_female jumps to 2131231094 from profile_bg (2131231074). This
         * nineteen-value gap is the largest in Drawable2's literals.
         */
        public static final int profile_placeholder_female = 2131231094;
        public static final int profile_placeholder_user = 2131231095;
        /**
         * progress_background (2131231099) skips 2131231096–2131231098 after
         * profile_placeholder_user (2131231095).
         */
        public static final int progress_background = 2131231099;
        public static final int progress_white = 2131231100;
        public static final int progress_white_inset = 2131231101;
        public static final int reaction_like_medium = 2131231102;
        public static final int reaction_photo_bg = 2131231103;
        public static final int rectangle_tough_rounded = 2131231104;
        public static final int replied_to = 2131231105;
        public static final int selector_bg = 2131231106;
        public static final int selector_bg_feed_footer_action_light = 2131231107;
        /**
         * selector_bg_stickers_add is 2131231109, so 2131231108 after
         * selector_bg_feed_footer_action_light is unused.
         */
        public static final int selector_bg_stickers_add = 2131231109;
        public static final int selector_circle = 2131231110;
        public static final int selector_oval_ripple = 2131231111;
        /**
         * sticker_play is 2131231115, leaving 2131231112–2131231114 after selector_oval_ripple
         * unused.
         */
        public static final int sticker_play = 2131231115;
        public static final int sticker_transition_placeholder = 2131231116;
        public static final int stream_item_link_border = 2131231117;
        public static final int tabbar_selector = 2131231118;
        /**
         * tooltip_frame_dark (2131231120) skips 2131231119 after tabbar_selector.
         */
        public static final int tooltip_frame_dark = 2131231120;
        public static final int tooltip_frame_light = 2131231121;
        public static final int top_hline_on_white_bg = 2131231122;
        public static final int track_play_pause_small = 2131231123;
        public static final int transparent_alpha_orange2 = 2131231124;
        public static final int transparent_grey = 2131231125;
        public static final int transparent_grey8_selector = 2131231126;
        public static final int user_stub = 2131231127;
        public static final int video_player_progress = 2131231128;
        public static final int video_seek_bar_thumb_pin = 2131231129;
        public static final int video_toolbar_gradient = 2131231130;
        /**
         * white_corners holds Drawable2's largest value, 2131231131. The two static-block fields
         * below are lower and do not change that maximum.
         */
        public static final int white_corners = 2131231131;
        /**
         * This is a blank final, so it is not a constant expression. It is read at run time, and
         * code cannot use it as a case label or annotation value. Its value 2131230942 follows
         * ic_msg_emoji_transport (2131230941), consistent with "ic_msg_emoji" < "ic_msg_error".
         */
        public static final int ic_msg_error;
        /**
         * Like ic_msg_error, this blank final gets its value only during Drawable2's
         * initialization. 2131230943 sits directly below ic_msg_send1 (2131230944), matching the
         * bare name sorting before its numbered variants.
         */
        public static final int ic_msg_send;

        // Assigned at class init, so the values are not inlined as compile-time constants
        static {
            // Each blank final must be assigned exactly once here. Both assignments run together
            // on Drawable2's first initialization, before any outside reader can see either field.
            ic_msg_error = 2131230942;
            ic_msg_send = 2131230943;
        }
    }
}
