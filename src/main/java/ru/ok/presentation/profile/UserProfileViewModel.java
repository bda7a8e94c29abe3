/*
 * User profile view model that loads user data and changes user subscriptions through the
 * inherited repository field, which the profile component injects in the constructor.
 */
package ru.ok.presentation.profile;

import android.arch.lifecycle.LiveData;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.domain.profile.ProfileData;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.profile.injection.ProfileComponent;

public class UserProfileViewModel extends ProfileViewModel<UserInfo> {
    public UserProfileViewModel() {
        ProfileComponent.Holder.component.injectUserProfile(this);
    }

    @Override
    LiveData<Resource<ProfileData<UserInfo>>> loadProfile(String profileId, boolean isReload) {
        return this.repository.loadUserProfile(profileId, isReload);
    }

    @Override
    SingleLiveEvent<Resource<Integer>> requestSubscription(boolean isSubscribe) {
        // The flag comes from changeSubscription: target status 1 passes true and 2 passes false.
        return this.repository.changeUserSubscription(requireProfileId(), isSubscribe);
    }
}
