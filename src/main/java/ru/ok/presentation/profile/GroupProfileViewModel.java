/*
 * Group profile view model that loads group data and changes group subscriptions through its own
 * injected repository2 field, not the inherited repository.
 */
package ru.ok.presentation.profile;

import android.arch.lifecycle.LiveData;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.group.info.GroupInfo;
import ru.ok.domain.profile.ProfileData;
import ru.ok.domain.profile.ProfileRepository;
import ru.ok.presentation.profile.injection.ProfileComponent;

public class GroupProfileViewModel extends ProfileViewModel<GroupInfo> {

    public ProfileRepository repository2;

    public GroupProfileViewModel() {
        ProfileComponent.Holder.component.injectGroupProfile(this);
    }

    @Override
    LiveData<Resource<ProfileData<GroupInfo>>> loadProfile(String profileId, boolean reload) {
        return this.repository2.loadGroupProfile(profileId, reload);
    }

    @Override
    SingleLiveEvent<Resource<Integer>> requestSubscription(boolean isSubscribe) {
        // Uses the id given to setProfileId; without one, requireProfileId throws before the
        // repository is called.
        return this.repository2.changeGroupSubscription(requireProfileId(), isSubscribe);
    }
}
