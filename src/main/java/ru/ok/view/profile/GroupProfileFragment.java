/*
 * Shows a group profile. The stream view model is keyed by target id, and once a profile is shown,
 * a full-profile link is observed. That link is added anchored on the main profile item when it
 * loads successfully with data, and removed otherwise.
 */
package ru.ok.view.profile;

import android.arch.lifecycle.ViewModelProviders;

import ru.ok.b.callback.AppLinkData;
import ru.ok.group.info.GroupInfo;
import ru.ok.presentation.profile.FullProfileAppLinkViewModel;
import ru.ok.presentation.profile.GroupProfileViewModel;
import ru.ok.presentation.profile.ProfileViewModel;
import ru.ok.presentation.stream.StreamViewModel;
import ru.ok.resource.Resource;
import ru.ok.view.profile.item.FullProfileLinkItem;

public abstract class GroupProfileFragment extends BaseProfileFragment<GroupInfo> {

   private void observeFullProfileLink() {
       FullProfileAppLinkViewModel linkModel = ViewModelProviders.of(this).get(FullProfileAppLinkViewModel.class);
       linkModel.setTarget(2, getProfileId());
       // onFinish runs after every showProfile. Dropping earlier observers first keeps one
       // observer, so the link is not added once per load.
       linkModel.getAppLink().removeObservers(this);
       linkModel.getAppLink().observe(this, (data) -> {
            if (data != null) {
                if (data.state == Resource.Status.SUCCESS && data.data != null) {
                    // The main item's view type is passed to addItem as the anchor for the new
                    // link item.
                    profileAdapter.addViewItem(new FullProfileLinkItem((AppLinkData) data.data), R.id.view_type_profile_main);
                } else {
                    profileAdapter.showViewAt(R.id.view_type_full_profile_link);
                }
            }
       });
   }

    @Override
    public void onFinish() {
        super.onFinish();
        // profileAdapter is null until onViewCreated, so a finish before that skips the link.
        if (profileAdapter != null) {
            observeFullProfileLink();
        }
    }

    @Override
    protected void configureStream(StreamViewModel streamViewModel) {
        streamViewModel.setTargetId(getProfileId());
    }

    @Override
    ProfileViewModel<GroupInfo> createProfileViewModel() {
        return ViewModelProviders.of(this).get(GroupProfileViewModel.class);
    }
}
