/*
 * Integer identifiers grouped in the nested StringIds holder and used as keys for string lookups.
 * Several names come in families with the suffixes _1, _2 and _5, matching the three forms that
 * PluralUtils.selectPluralForm chooses between. UserInfoRequest passes the age family there and
 * hands the chosen id to StringProvider.getString with the age as the format argument. The
 * remaining constants are standalone ids with no plural family.
 */
package ru.ok.data.user;

public final class ResourceIds {
    /**
     * Every field is a compile-time constant, so callers embed the value itself; changing one
     * requires recompiling each class that uses it.
     */
    public static final class StringIds {
        public static final int right_now = 2131493002;
        public static final int minutes_1 = 2131492980;
        public static final int minutes_2 = 2131492981;
        public static final int minutes_5 = 2131492982;
        public static final int hours_1 = 2131492967;
        public static final int hours_2 = 2131492968;
        public static final int hours_5 = 2131492969;
        /**
         * This family must keep the order _1, _2, _5 when passed to selectPluralForm, or the wrong
         * form is chosen for a given count.
         */
        public static final int age_1 = 2131492898;
        public static final int age_2 = 2131492899;
        public static final int age_5 = 2131492900;
        public static final int one_sec_ago = 2131492988;
        public static final int sec_1 = 2131493004;
        public static final int sec_2 = 2131493005;
        public static final int sec_5 = 2131493006;
        public static final int one_minute_ago = 2131492987;
        public static final int ago = 2131492901;
        public static final int in = 2131492970;
        public static final int yesterday = 2131493043;
        public static final int today = 2131493026;
        public static final int at = 2131492907;

        public static final int abc_action_bar_home_description = 2131492864;
        public static final int abc_action_bar_home_description_format = 2131492865;
        public static final int abc_action_bar_home_subtitle_description_format = 2131492866;
        public static final int abc_action_bar_up_description = 2131492867;
        public static final int abc_action_menu_overflow_description = 2131492868;
        public static final int abc_action_mode_done = 2131492869;
        public static final int abc_activity_chooser_view_see_all = 2131492870;
        public static final int abc_activitychooserview_choose_application = 2131492871;
        public static final int abc_searchview_description_clear = 2131492887;
        public static final int abc_searchview_description_query = 2131492888;
        public static final int abc_searchview_description_search = 2131492889;
        public static final int abc_searchview_description_submit = 2131492890;
        public static final int abc_searchview_description_voice = 2131492891;
        public static final int abc_search_hint = 2131492886;
        public static final int abc_shareactionprovider_share_with = 2131492892;
        public static final int abc_shareactionprovider_share_with_application = 2131492893;
        public static final int abc_toolbar_collapse_description = 2131492894;
        public static final int status_bar_notification_info_overflow = 2131493012;
    }
}
