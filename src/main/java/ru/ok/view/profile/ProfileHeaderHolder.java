/*
 * Binds the header views of a profile: avatar, message button and home button, whose clicks all
 * route through this one listener. Of the display calls, only showProfile acts. It sets the
 * avatar, shows the message button only when messages can be sent, and stores the profile on the
 * button as a tag. Clicks route by view id: home goes to the ProfileClickListener, message hands
 * the tagged profile to the listener's showWarning, and avatar goes to the optional avatar
 * listener.
 */
package ru.ok.view.profile;

import android.view.View;

import ru.ok.model.error.ErrorInfo;
import ru.ok.domain.profile.ProfileData;
import ru.ok.ok_widgets.SingleAvatarView;
import ru.ok.presentation.profile.ProfileView;
import ru.ok.util.ViewUtils;

/**
 * Profile header with avatar, home and message buttons.
 */
public class ProfileHeaderHolder<TProfile> implements View.OnClickListener, ProfileView<TProfile> {
    private final View itemView;
    private final SingleAvatarView avatarView;
    private final View messageButton;
    private final ProfileClickListener clickListener;
    private final AvatarClickListener avatarListener;

    private ProfileView.Listener<TProfile> profileListener;

    /**
     * The item view must contain the avatar, btn_message and btn_home ids, or a lookup here
     * throws. The message button starts hidden until a profile allows it.
     */
    public ProfileHeaderHolder(View itemView, ProfileClickListener clickListener, AvatarClickListener avatarListener) {
        this.itemView = itemView;
        avatarView = (SingleAvatarView) itemView.findViewById(R.id.avatar);
        avatarView.setOnClickListener(this);
        messageButton = itemView.findViewById(R.id.btn_message);
        messageButton.setVisibility(View.GONE);
        messageButton.setOnClickListener(this);
        itemView.findViewById(R.id.btn_home).setOnClickListener(this);
        this.clickListener = clickListener;
        this.avatarListener = avatarListener;
    }

    @Override
    public void setListener(Listener<TProfile> listener) {
        this.profileListener = listener;
    }

    @Override
    public void showProgress() {
        // Ignore
    }

    @Override
    public void showMessage(int stringId) {
        // Ignore
    }

    @Override
    public void showProfile(ProfileData<TProfile> profile) {
        avatarView.setAvatar(profile.avatar);

        ViewUtils.setVisibleOrGone(messageButton, profile.canSendMessage);

        // The tag is read back on click, so a message click always uses the profile last shown.
        messageButton.setTag(R.id.tag_profile_info, profile);
    }

    @Override
    public void showError(ErrorInfo error) {
        // Ignore
    }

    @Override
    public void setSubscriptionPending(boolean pending) {
        // Ignore
    }

    @Override
    public void setReloading(boolean reloading) {
        // Ignore
    }

    @Override
    public void showWarning(ErrorInfo error) {
        // Ignore
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_home) {
            clickListener.onHomeClick();
        } else if (id == R.id.btn_message) {
            // Clicks before setListener or before the first showProfile are dropped.
            if (profileListener != null) {
                ProfileData<TProfile> tag = (ProfileData<TProfile>)v.getTag(R.id.tag_profile_info);
                if (tag != null) {
                    profileListener.showWarning(tag);
                }
            }
        } else if (id == R.id.avatar && avatarListener != null) {
            avatarListener.onAvatarClick();
        }
    }

    public interface AvatarClickListener{
        void onAvatarClick();
    }
}
