/*
 * Shows a user profile. The stream view model is keyed by owner id, and after the profile is
 * shown, a horizontal photo strip is paged in from a PhotoLayerViewModel. Each time pagination
 * reports a show or hide, the full-profile link is re-observed. It is added after the photos, with
 * the main profile item as fallback anchor, or removed when no link loads. Construction binds the
 * instance to ProfileAction's static holder.
 */
package ru.ok.view.profile;

import android.arch.lifecycle.ViewModelProviders;
import android.view.LayoutInflater;

import ru.ok.b.callback.AppLinkData;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.photo.Photo;
import ru.ok.domain.photo.PhotoArgs;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.ChangeNotifier;
import ru.ok.presentation.pagination.PagedPresenter;
import ru.ok.presentation.photo.PhotoLayerViewModel;
import ru.ok.presentation.profile.FullProfileAppLinkViewModel;
import ru.ok.presentation.profile.ProfileViewModel;
import ru.ok.presentation.profile.UserProfileViewModel;
import ru.ok.presentation.stream.StreamViewModel;
import ru.ok.resource.Resource;
import ru.ok.view.click.PhotoClickHandler;
import ru.ok.view.photo.horizontal.HorizontalPhotosItem;
import ru.ok.view.profile.action.ProfileAction;
import ru.ok.view.profile.item.FullProfileLinkItem;

public abstract class UserProfileFragment extends BaseProfileFragment<UserInfo> {
    /**
     * Replaced by each setupPhotos call.
     */
    private PagedPresenter<Photo, DirectionalAnchor> pagination;

    public UserProfileFragment() {
        // Runs at construction, before arguments or views exist.
        ProfileAction.ProfileActionHolder.instance.bind(this);
    }

    /**
     * onFinish runs after every showProfile, so each profile load builds a new photo item,
     * pagination listener and PagedPresenter. The adapter captured here is the one created in
     * onViewCreated.
     */
    private void setupPhotos() {
        PhotoLayerViewModel photoLayerViewModel = ViewModelProviders.of(this).get(PhotoLayerViewModel.class);

        PhotoArgs photoArgs =
                new PhotoArgs("stream", 2, getProfileId());
        photoLayerViewModel.setArgumentsSource(photoArgs);

        // Uses the same cached stream loader as the presenter and the stream renderer.
        PhotoClickHandler photoClickHandler = new PhotoClickHandler<>(this, getStreamLoader());
        LayoutInflater inflater = LayoutInflater.from(getContext());

        HorizontalPhotosItem photosItem = new HorizontalPhotosItem(inflater, this, photoClickHandler, photoArgs);

        ProfilePaginationListener paginationListener = new ProfilePaginationListener(photosItem, profileAdapter);

        pagination = new PagedPresenter<>(this, photoLayerViewModel, paginationListener, null);

        // Both show and hide re-run the link lookup, so the link's anchor follows whether the
        // photo strip is present.
        pagination.addListener(new ChangeNotifier.Listener() {
            @Override
            public void onShow(int position) {
                observeFullProfileLinkForUser();
            }

            @Override
            public void onHide(int position) {
                observeFullProfileLinkForUser();
            }
        });

        pagination.execute2();
   }

   private void observeFullProfileLinkForUser() {
       FullProfileAppLinkViewModel linkModel = ViewModelProviders.of(this).get(FullProfileAppLinkViewModel.class);
       linkModel.setTarget(7, getProfileId());
       // Clears observers first, so repeated show and hide events keep only one observer.
       linkModel.getAppLink().removeObservers(this);
       linkModel.getAppLink().observe(this, (data) -> {
            if (data != null) {
                if (data.state == Resource.Status.SUCCESS && data.data != null) {
                    // The photo strip's view type is the preferred anchor; the main profile view
                    // type is the fallback passed to addItem.
                    profileAdapter.addViewItemWithFallback(new FullProfileLinkItem((AppLinkData) data.data), R.id.view_type_horizontal_photos, R.id.view_type_profile_main);
                } else {
                    profileAdapter.showViewAt(R.id.view_type_full_profile_link);
                }
            }
       });
   }

    @Override
    public void onFinish() {
        super.onFinish();
        // profileAdapter is null until onViewCreated, so photos are set up only after it exists.
        if (profileAdapter != null) {

            setupPhotos();
        }
    }

    @Override
    protected void configureStream(StreamViewModel streamViewModel) {
        // The user stream is keyed by owner id; the group fragment sets a target id instead.
        streamViewModel.setOwnerId(getProfileId());
    }

    @Override
    ProfileViewModel<UserInfo> createProfileViewModel() {
        return ViewModelProviders.of(this).get(UserProfileViewModel.class);
    }
}
