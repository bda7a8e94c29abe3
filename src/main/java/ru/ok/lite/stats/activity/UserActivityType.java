/*
 * Activity types whose ordinal indexes the tracker and aggregator arrays, and whose name() is
 * matched against each logged item's operation.
 */
package ru.ok.lite.stats.activity;

public enum UserActivityType {
    user_act_app,
    user_act_discussions_comments,
    user_act_feedback,
    user_act_group_profile,
    user_act_likes,
    user_act_oklite_myprofile,
    user_act_photo_layer,
    user_act_stream,
    user_act_user_profile,
    user_act_video_layer,
}
