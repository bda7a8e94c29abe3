/*
 * Groups int constants used as keys and ids. The recycler classes here read only the three tag_
 * keys, which they pass to View.setTag(int, Object) to attach extra objects to a row's view.
 * Constants with literal initializers are compile-time constants, so the compiler copies their
 * values into every class that uses them. A changed value takes effect there only after those
 * classes are recompiled.
 */
package ru.ok.view.recycler;

public final class ViewIds {
	/**
	 * Each value used as a view tag key must stay distinct from the others. setTag(int, Object)
	 * keeps one slot per key, so two keys with the same value would overwrite each other's object.
	 * The platform also rejects, with IllegalArgumentException, keys that do not belong to the
	 * application's package.
	 */
	public final static class Id {
		public final static int action0 = 2131296262;
		public final static int action_bar = 2131296263;
		public final static int action_bar_activity_content = 2131296264;
		public final static int action_bar_container = 2131296265;
		public final static int action_bar_root = 2131296266;
		public final static int action_bar_spinner = 2131296267;
		public final static int action_bar_subtitle = 2131296268;
		public final static int action_bar_title = 2131296269;
		public final static int action_container = 2131296270;
		public final static int action_context_bar = 2131296271;
		public final static int action_divider = 2131296272;
		public final static int action_image = 2131296273;
		public final static int action_menu_divider = 2131296275;
		public final static int action_menu_presenter = 2131296276;
		public final static int action_mode_bar = 2131296277;
		public final static int action_mode_bar_stub = 2131296278;
		public final static int action_mode_close_button = 2131296279;
		public final static int action_text = 2131296280;
		public final static int actions = 2131296281;
		public final static int activity_chooser_view_content = 2131296282;
		public final static int alertTitle = 2131296285;
		public final static int always = 2131296287;
		public final static int async = 2131296290;
		public final static int beginning = 2131296303;
		public final static int blocking = 2131296304;
		public final static int buttonPanel = 2131296319;
		public final static int cancel_action = 2131296324;
		public final static int checkbox = 2131296331;
		public final static int chronometer = 2131296333;
		public final static int collapseActionView = 2131296347;
		public final static int contentPanel = 2131296352;
		public final static int custom = 2131296360;
		public final static int customPanel = 2131296361;
		public final static int decor_content_parent = 2131296364;
		public final static int default_activity_button = 2131296365;
		public final static int disableHome = 2131296372;
		public final static int edit_query = 2131296377;
		public final static int end = 2131296381;
		public final static int end_padder = 2131296382;
		public final static int expand_activities_button = 2131296388;
		public final static int expanded_menu = 2131296389;
		public final static int forever = 2131296403;
		public final static int home = 2131296409;
		public final static int homeAsUp = 2131296410;
		public final static int icon = 2131296412;
		public final static int icon_group = 2131296414;
		public final static int ifRoom = 2131296416;
		public final static int image = 2131296417;
		public final static int info = 2131296423;
		public final static int italic = 2131296426;
		public final static int item_touch_helper_previous_elevation = 2131296427;
		public final static int line1 = 2131296436;
		public final static int line3 = 2131296437;
		public final static int listMode = 2131296443;
		public final static int list_item = 2131296444;
		public final static int media_actions = 2131296470;
		public final static int middle = 2131296476;
		public final static int multiply = 2131296479;
		public final static int never = 2131296484;
		public final static int none = 2131296486;
		public final static int normal = 2131296487;
		public final static int notification_background = 2131296488;
		public final static int notification_main_column = 2131296490;
		public final static int notification_main_column_container = 2131296491;
		public final static int notification_type_generic = 2131296492;
		public final static int parentPanel = 2131296499;
		public final static int progress_circular = 2131296516;
		public final static int progress_horizontal = 2131296517;
		public final static int radio = 2131296522;
		public final static int right_icon = 2131296529;
		public final static int right_side = 2131296530;
		public final static int screen = 2131296536;
		public final static int scrollView = 2131296540;
		public final static int search_badge = 2131296544;
		public final static int search_bar = 2131296545;
		public final static int search_button = 2131296546;
		public final static int search_close_btn = 2131296547;
		public final static int search_edit_frame = 2131296548;
		public final static int search_go_btn = 2131296549;
		public final static int search_mag_icon = 2131296550;
		public final static int search_plate = 2131296551;
		public final static int search_src_text = 2131296552;
		public final static int search_voice_btn = 2131296553;
		public final static int select_dialog_listview = 2131296555;
		public final static int shortcut = 2131296560;
		public final static int showCustom = 2131296561;
		public final static int showHome = 2131296562;
		public final static int showTitle = 2131296563;
		public final static int split_action_bar = 2131296571;
		public final static int src_atop = 2131296575;
		public final static int src_in = 2131296576;
		public final static int src_over = 2131296577;
		public final static int status_bar_latest_event_content = 2131296579;
		public final static int submit_area = 2131296588;
		public final static int tabMode = 2131296592;
		/**
		 * Key for the CountProvider stored by bindClick, or null when the row is not clickable.
		 */
		public final static int tag_click_action;
		public final static int tag_photo = 2131296607;
		public final static int tag_photo_info_page = 2131296609;
		public final static int tag_photos = 2131296612;
		/**
		 * Key for the bound item's data. bindClick and bindItem both write it, and bindItem writes
		 * last.
		 */
		public final static int tag_render_data;
		/**
		 * Key for the IdsProvider of rows registered with the controller's ViewDrawObserver.
		 */
		public final static int tag_shown_on_sroll_pixels;
		public final static int tag_url = 2131296622;
		public final static int text = 2131296625;
		public final static int text2 = 2131296626;
		public final static int textSpacerNoButtons = 2131296627;
		public final static int time = 2131296635;
		public final static int title = 2131296637;
		public final static int title_template = 2131296639;
		public final static int topPanel = 2131296642;
		public final static int up = 2131296653;
		public final static int useLogo = 2131296654;
		public final static int withText = 2131296704;
		public final static int wrap_content = 2131296706;

		static {
			// These three are assigned here rather than inline, so they are not compile-time
			// constants. Other classes read them from this class at run time, and they cannot
			// serve as switch case labels.
			tag_click_action = 2131296597;
			tag_render_data = 2131296614;
			tag_shown_on_sroll_pixels = 2131296615;
		}
	}
}
