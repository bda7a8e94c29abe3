/*
 * Declares int identifier constants, all inside the nested Ids class, that other code reads to
 * pick a resource; the file holds no logic and no state besides these values.
 */
package ru.ok.data.feedback;

/**
 * String resource identifiers.
 */
public final class Res {

    /**
     * Every member is a public static final int with a constant initializer, so the compiler
     * copies each value into the code that reads it; a changed value here reaches another class
     * only once that class is recompiled too.
     */
    public static final class Ids {
        /**
         * The abc_ entries form two runs of consecutive values, 2131492864 through 2131492871 and
         * then 2131492886 through 2131492894, in the same order as they are declared.
         */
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

        public static final int ago = 2131492901;

        public static final int status_bar_notification_info_overflow = 2131493012;

        /**
         * Declaration order does not follow value order: in is 2131492970 while at, declared after
         * it, is 2131492907, so code must not assume that neighbouring constants hold neighbouring
         * values.
         */
        public static final int in = 2131492970;
        public static final int at = 2131492907;

        /**
         * In each likes pair the _f constant is one below the _m constant even though _m is
         * declared first, for example 2131492954 and 2131492953 for photo; the likes pairs use the
         * suffixes _m and _f, while the comments pairs below use _m and _w.
         */
        public static final int feedback_likes_photo_m = 2131492954;
        public static final int feedback_likes_photo_f = 2131492953;

        public static final int feedback_likes_video_m = 2131492960;
        public static final int feedback_likes_video_f = 2131492959;

        public static final int feedback_likes_topic_m = 2131492958;
        public static final int feedback_likes_topic_f = 2131492957;

        public static final int feedback_likes_comment_m = 2131492952;
        public static final int feedback_likes_comment_f = 2131492951;

        public static final int feedback_likes_something_m = 2131492956;
        public static final int feedback_likes_something_f = 2131492955;

        /**
         * Each comments pair goes the other way: the _w constant is one above the _m constant, for
         * example 2131492941 and 2131492942 for photo.
         */
        public static final int feedback_comments_photo_m = 2131492941;
        public static final int feedback_comments_photo_w = 2131492942;

        public static final int feedback_comments_video_m = 2131492947;
        public static final int feedback_comments_video_w = 2131492948;

        public static final int feedback_comments_comment_m = 2131492939;
        public static final int feedback_comments_comment_w = 2131492940;

        public static final int feedback_comments_topic_m = 2131492945;
        public static final int feedback_comments_topic_w = 2131492946;

        public static final int feedback_comments_something_m = 2131492943;
        public static final int feedback_comments_something_w = 2131492944;

        public static final int right_now = 2131493002;

        public static final int today = 2131493026;
        public static final int yesterday = 2131493043;

        /**
         * The seconds and minutes groups each start with a one_..._ago entry followed by three
         * consecutive values suffixed 1, 2 and 5; the hours group has only the three suffixed
         * values (2131492967 to 2131492969).
         */
        public static final int one_sec_ago = 2131492988;
        public static final int sec_1 = 2131493004;
        public static final int sec_2 = 2131493005;
        public static final int sec_5 = 2131493006;

        public static final int one_minute_ago = 2131492987;
        public static final int minutes_1 = 2131492980;
        public static final int minutes_2 = 2131492981;
        public static final int minutes_5 = 2131492982;

        public static final int hours_1 = 2131492967;
        public static final int hours_2 = 2131492968;
        public static final int hours_5 = 2131492969;

        public static final int ok_font_family = 2131492986;

    }
}
