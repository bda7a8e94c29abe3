/*
 * Holds integer resource ids as static final constants, grouped into StringIds for strings and
 * ArrayIds for arrays. Nothing here runs any code.
 */
package ru.ok.resources;

public final class ResourceIds {

    /**
     * A nested static class, so ids are read as ResourceIds.StringIds.today without an instance.
     */
    public static final class StringIds {

        /**
         * Each value is a compile-time constant, so javac copies it into every class that reads
         * it. A changed value reaches those classes only when they are recompiled.
         */
        public static final int abc_action_bar_home_description = 0x7F0C0000;
        public static final int abc_action_bar_home_description_format = 0x7F0C0001;
        public static final int abc_action_bar_home_subtitle_description_format = 0x7F0C0002;
        public static final int abc_action_bar_up_description = 0x7F0C0003;
        public static final int abc_action_menu_overflow_description = 0x7F0C0004;
        public static final int abc_action_mode_done = 0x7F0C0005;
        public static final int abc_activity_chooser_view_see_all = 0x7F0C0006;
        public static final int abc_activitychooserview_choose_application = 0x7F0C0007;
        /**
         * Values rise in declaration order but are not consecutive; for example, no name in this
         * class uses the numbers between abc_activitychooserview_choose_application and
         * abc_search_hint.
         */
        public static final int abc_search_hint = 0x7F0C0016;
        public static final int abc_searchview_description_clear = 0x7F0C0017;
        public static final int abc_searchview_description_query = 0x7F0C0018;
        public static final int abc_searchview_description_search = 0x7F0C0019;
        public static final int abc_searchview_description_submit = 0x7F0C001A;
        public static final int abc_searchview_description_voice = 0x7F0C001B;
        public static final int abc_shareactionprovider_share_with = 0x7F0C001C;
        public static final int abc_shareactionprovider_share_with_application = 0x7F0C001D;
        public static final int abc_toolbar_collapse_description = 0x7F0C001E;
        /**
         * From here on the names are plain words with no shared prefix, and their values still
         * rise in declaration order.
         */
        public static final int ago = 0x7F0C0025;
        public static final int at = 0x7F0C002B;
        public static final int hours_1 = 0x7F0C0067;
        public static final int hours_2 = 0x7F0C0068;
        public static final int hours_5 = 0x7F0C0069;
        public static final int in = 0x7F0C006A;
        public static final int minutes_1 = 0x7F0C0074;
        public static final int minutes_2 = 0x7F0C0075;
        public static final int minutes_5 = 0x7F0C0076;
        public static final int one_minute_ago = 0x7F0C007B;
        public static final int one_sec_ago = 0x7F0C007C;
        public static final int right_now = 0x7F0C008A;
        public static final int sec_1 = 0x7F0C008C;
        public static final int sec_2 = 0x7F0C008D;
        public static final int sec_5 = 0x7F0C008E;
        public static final int status_bar_notification_info_overflow = 0x7F0C0094;
        public static final int today = 0x7F0C00A2;
        public static final int yesterday = 0x7F0C00B3;
    }

    /**
     * Separate from StringIds, so array ids are read as ResourceIds.ArrayIds.<name>.
     */
    public static final class ArrayIds {

        /**
         * The only entry in ArrayIds.
         */
        public static final int month_array_short = 0x7F030000;

    }


}
