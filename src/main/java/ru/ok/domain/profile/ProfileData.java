package ru.ok.domain.profile;

import ru.ok.b.user.UserIdentity;
import ru.ok.domain.photo.PhotoOwner;

/**
 * A loaded profile (user or group) with what its header shows: the avatar owner, the photo that
 * opens on an avatar click, the subtitle, the subscription state (1 subscribed, 2 not, 99 unknown)
 * and whether the viewer may message it. The views read some values under two or three names;
 * those fields hold the same value.
 */
public class ProfileData<T> {
    public final T profile;
    public final UserIdentity user;
    public final UserIdentity avatar;
    public final PhotoOwner imageOptions;
    public final PhotoOwner owner;
    public final CharSequence info;
    public final CharSequence subtitle;
    public final int subscriptionStatus;
    public final int subscriptionState;
    public final boolean canMessage;
    public final boolean canSendMessage;

    public ProfileData(T profile, UserIdentity user, PhotoOwner owner, CharSequence subtitle,
                       int subscriptionStatus, boolean canMessage) {
        this.profile = profile;
        this.user = user;
        this.avatar = user;
        this.owner = owner;
        this.imageOptions = owner;
        this.subtitle = subtitle;
        this.info = subtitle;
        this.subscriptionStatus = subscriptionStatus;
        this.subscriptionState = subscriptionStatus;
        this.canMessage = canMessage;
        this.canSendMessage = canMessage;
    }

    /**
     * A copy with the given subscription state; null keeps the current one.
     */
    public ProfileData<T> withStatus(Integer status) {
        if (status == null) {
            return this;
        }
        return new ProfileData<>(profile, user, owner, subtitle, status, canMessage);
    }

    @Override
    public String toString() {
        return "ProfileData{profile=" + profile + ", subscriptionStatus=" + subscriptionStatus
                + ", canMessage=" + canMessage + '}';
    }
}
