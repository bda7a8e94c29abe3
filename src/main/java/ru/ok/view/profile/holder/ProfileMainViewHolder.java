/*
 * Displays the main profile header (avatar, badged name, info line, and message, subscribe and
 * home buttons) and routes clicks on them. bind copies a ProfileData into the views and stores
 * that same object in the tag_profile_info tag of the avatar and of the message and subscribe
 * buttons when they are shown; onClick reads it back from the clicked view, so a click acts on the
 * profile last bound to that view. The home button goes to a separate ProfileClickListener and
 * needs no profile. All click listeners are set once in the constructor, so bind only updates
 * content.
 */
package ru.ok.view.profile.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.ok.b.photo.ImageOptions;
import ru.ok.domain.profile.ProfileData;
import ru.ok.ok_widgets.SingleAvatarView;
import ru.ok.ok_widgets.badge.BadgeHelper;
import ru.ok.ok_widgets.badge.BadgeStyle;
import ru.ok.presentation.profile.ProfileView;
import ru.ok.util.ViewUtils;
import ru.ok.view.profile.ProfileClickListener;
import ru.ok.view.profile.Resources2;

public class ProfileMainViewHolder<TProfile> extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final SingleAvatarView avatarView;
    private final TextView nameView;
    private final TextView infoView;
    private final Button subscribeButton;
    private final ProgressBar subscriptionProgress;
    private final View messageButton;
    private final View homeButton;

    private final ProfileView.Listener<TProfile> listener;
    private final ProfileClickListener homeListener;
    /**
     * Replaced on each bind from the profile and checked in onClick; avatar clicks do nothing
     * while it is null.
     */
    private ImageOptions imageOptions;

    /**
     * The inflated layout must contain each of these ids with the matching widget type, or the
     * casts or the listener setup fail here.
     */
    ProfileMainViewHolder(View view, ProfileView.Listener<TProfile> listener, ProfileClickListener homeListener) {
        super(view);
        avatarView = (SingleAvatarView) view.findViewById(Resources2.ViewIds.avatar_view);
        avatarView.setOnClickListener(this);
        nameView = (TextView) view.findViewById(Resources2.ViewIds.name_view);
        infoView = (TextView) view.findViewById(Resources2.ViewIds.info_view);
        messageButton = view.findViewById(Resources2.ViewIds.btn_message);
        messageButton.setOnClickListener(this);
        subscribeButton = (Button) view.findViewById(Resources2.ViewIds.btn_subscribe);
        subscribeButton.setOnClickListener(this);
        subscriptionProgress = (ProgressBar) view.findViewById(Resources2.ViewIds.subscription_progress);
        this.listener = listener;
        this.homeListener = homeListener;
        homeButton = view.findViewById(Resources2.ViewIds.btn_home);
        homeButton.setOnClickListener(this);
    }

    public static <TProfile> ProfileMainViewHolder<TProfile> create(LayoutInflater inflater, ViewGroup parent, ProfileView.Listener<TProfile> listener, ProfileClickListener homeListener) {
        View v = inflater.inflate(Resources2.LayoutIds.item_profile_main, parent, false);
        return new ProfileMainViewHolder<TProfile>(v, listener, homeListener);
    }

    public void bind(ProfileData<TProfile> profile, boolean loading) {
        avatarView.setAvatar(profile.user);
        this.imageOptions = profile.imageOptions;
        avatarView.setTag(Resources2.ViewIds.tag_profile_info, profile);
        // Badges are applied only to a non-null display name; a null name reaches setText
        // unchanged and leaves the name field empty.
        CharSequence displayString = profile.user.getDisplayName();
        if (displayString != null) {
            displayString = BadgeHelper.applyBadges(displayString, BadgeStyle.STREAM_AND_LAYER, BadgeHelper.getBadgeFlags(profile.user), itemView.getContext(), null);
        }
        nameView.setText(displayString);
        ViewUtils.setTextOrHide(infoView, profile.info);
        // When messaging is not allowed the button is hidden and its tag is not refreshed, so it
        // may still hold a profile from an earlier bind.
        if (profile.canMessage) {
            ViewUtils.setVisibilitySafe(messageButton, View.VISIBLE);
            messageButton.setTag(Resources2.ViewIds.tag_profile_info, profile);
        } else {
            ViewUtils.setVisibilitySafe(messageButton, View.GONE);
        }
        // State 99 hides both the subscribe button and its progress. Otherwise state 1 shows the
        // deactivated "you are subscribed" label and state 2 the activated "subscribe" label; any
        // other value keeps whatever text and activation the holder had, which carries over when a
        // recycled holder is rebound.
        if (profile.subscriptionState == 99) {
            ViewUtils.setVisibilitySafe(subscribeButton, View.GONE);
            ViewUtils.setVisibilitySafe(subscriptionProgress, View.GONE);
        } else {
            ViewUtils.setVisibilitySafe(subscribeButton, View.VISIBLE);
            if (profile.subscriptionState == 1) {
                subscribeButton.setActivated(false);
                subscribeButton.setText(Resources2.StringIds.you_are_subscribed);
            } else if (profile.subscriptionState == 2) {
                subscribeButton.setActivated(true);
                subscribeButton.setText(Resources2.StringIds.subscribe);
            }
            subscribeButton.setTag(Resources2.ViewIds.tag_profile_info, profile);
            // While loading, the button is disabled and the progress bar shown, so no further
            // subscription change starts from this row until it is bound again with loading false.
            subscribeButton.setEnabled(!loading);
            ViewUtils.setVisibilitySafe(subscriptionProgress, loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The home button is checked first and uses neither listener nor tag; the other views need
        // a non-null listener and a profile tag, and the avatar also needs imageOptions.
        if (v == homeButton) {
            if (homeListener != null) {
                homeListener.onHomeClick();
            }
        } else if (listener != null) {
            ProfileData<TProfile> profile = (ProfileData<TProfile>) v.getTag(Resources2.ViewIds.tag_profile_info);
            if (profile != null) {
                if (v == messageButton) {
                    listener.showWarning(profile);
                } else if (v == subscribeButton) {
                    listener.onSubscriptionChanged(profile);
                } else if (v == avatarView && imageOptions != null) {
                    listener.navigate(imageOptions);
                }
            }
        }
    }
}
