/*
 * Connects a profile view model to a profile view and to navigation. bind shows progress, then
 * observes the profile, the pending-subscription flag and the action state. Profile updates become
 * view calls, and the view's listener callbacks trigger reloads, subscription changes, and photo
 * or app-link navigation. Only one subscription change runs at a time.
 */
package ru.ok.presentation.profile;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.b.callback.AppLinkData;
import ru.ok.b.callback.ValueObserver;
import ru.ok.model.error.ErrorInfo;
import ru.ok.group.info.GroupInfo;
import ru.ok.b.photo.ImageOptions;
import ru.ok.core.photo.PhotoNavigator;
import ru.ok.domain.profile.ProfileData;
import ru.ok.b.user.UserIdentity;
import ru.ok.b.user.UserInfo;
import ru.ok.presentation.ChangeNotifier;
import ru.ok.presentation.feed.FeedView;

/**
 * Binds a ProfileViewModel to its view. It reports the outcome of each profile load through
 * dispatchShow and the end of each reload through dispatchHide.
 */
public class ProfilePresenter<TProfile extends UserIdentity> extends ChangeNotifier implements ProfileView.Listener<TProfile>, Observer<Resource<ProfileData<TProfile>>> {

    final LifecycleOwner lifecycleOwner;
    final PhotoNavigator router;
    final ProfileViewModel<TProfile> viewModel;
    final FeedView navigator;
    final ValueObserver linkOpener;
    final ProfileView<TProfile> view;
    /**
     * The last status requested through subscribeToStatus.
     */
    int targetStatus;
    /**
     * Non-null while a subscription change is waiting for its result; the observer clears it.
     */
    Observer<Resource<Integer>> subscriptionObserver;

    public ProfilePresenter(LifecycleOwner lifecycleOwner, ProfileViewModel<TProfile> viewModel, ProfileView<TProfile> view, FeedView feedNavigator, ValueObserver linkListener, PhotoNavigator router) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.view = view;
        this.navigator = feedNavigator;
        this.linkOpener = linkListener;
        this.router = router;
        view.setListener(this);
    }

    /**
     * Does nothing while a change is pending, so repeated taps start only one request. The
     * observer nulls the field on the first non-EMPTY result and shows a message for SUCCESS or
     * ERROR, which lets the next change through.
     */
    private void subscribeToStatus(int targetStatus) {
        if (this.subscriptionObserver == null) {
            this.subscriptionObserver = data -> {
                if (data != null && data.state != Resource.Status.EMPTY) {
                    this.subscriptionObserver = null;
                    if (data.state == Resource.Status.SUCCESS) {
                        view.showMessage(ResourceIds.StringIds.subscription_settings_changed);
                    } else if (data.state == Resource.Status.ERROR) {
                        view.showMessage(ResourceIds.StringIds.subscription_error);
                    }
                }
            };
            this.targetStatus = targetStatus;
            this.viewModel.changeSubscription(targetStatus).observe(lifecycleOwner, this.subscriptionObserver);
        }
    }

    /**
     * Progress is shown before observing, so the view stays in its loading state until the first
     * profile value arrives.
     */
    public void bind() {
        view.showProgress();
        viewModel.getProfile().observe(lifecycleOwner, this);
        // A null flag counts as not pending.
        viewModel.isSubscriptionPending().observe(lifecycleOwner, pending -> view.setSubscriptionPending(pending != null && pending));
        viewModel.getActionResult().observe(lifecycleOwner, res -> {
            if (res != null) {
                // The action state is EMPTY while a reload runs, and that drives the reloading
                // indicator.
                view.setReloading(res.state == Resource.Status.EMPTY);
            }
        });
    }

    @Override
    public void navigate(ImageOptions args) {
        router.openPhoto(args);
    }

    @Override
    public void setListener(AppLinkData appLink) {
        // Opens the link's package and url; the third argument is always false here.
        linkOpener.open(appLink.packageName, appLink.url, false);
    }

    /**
     * A state 2 with no data is reported as error code 3, so dispatchShow gets 3 instead of 2.
     * ProfileStreamPresenter starts the stream only on 2.
     */
    @Override
    public void onChanged(Resource<ProfileData<TProfile>> data) {
        if (data != null) {
            // Any other state leaves the view unchanged, and a null update is ignored.
            switch (data.state) {
                case Resource.Status.EMPTY:
                    view.showProgress();
                    return;
                case Resource.Status.SUCCESS:
                    if (data.data != null) {
                        view.showProfile(data.data);
                        dispatchShow(2);
                        return;
                    }
                    view.showError(new ErrorInfo(3, "Null data", null));
                    dispatchShow(3);
                    return;
                case Resource.Status.ERROR:
                    view.showError(data.errorInfo);
                    dispatchShow(3);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void observeReload() {
        // Each call gets a new one-shot result from the view model. If a reload is already
        // running, or the first load has not emitted yet, that result is an immediate ERROR.
        SingleLiveEvent<Resource<ProfileData<TProfile>>> reloadResult = this.viewModel.reloadProfile();
        reloadResult.observe(this.lifecycleOwner, new Observer<Resource<ProfileData<TProfile>>>() {
            @Override
            public void onChanged(Resource<ProfileData<TProfile>> data) {
                if (data != null) {
                    // Warnings need error info; an ERROR without it only ends the reload.
                    if (data.state == Resource.Status.ERROR && data.errorInfo != null) {
                        view.showWarning(data.errorInfo);
                    }
                    if (data.state != Resource.Status.EMPTY) {
                        // The observer detaches on the first non-EMPTY state, so dispatchHide runs
                        // once per reload with that state.
                        reloadResult.removeObserver(this);
                        dispatchHide(data.state);
                    }
                }
            }
        });
    }

    @Override
    public void showWarning(ProfileData<TProfile> profileData) {
        // Chooses the navigator call by the runtime type of the profile; any other type does
        // nothing.
        if (profileData.profile instanceof UserInfo) {
            navigator.showFeedItem((UserInfo) profileData.profile);
        } else if (profileData.profile instanceof GroupInfo) {
            navigator.showFeedError((GroupInfo) profileData.profile);
        }
    }

    @Override
    public void onSubscriptionChanged(ProfileData<TProfile> profileData) {
        // Current status 2 requests 1, current status 1 requests 2, and any other status requests
        // nothing.
        int targetStatus = 1;
        if (profileData.subscriptionStatus != 2) {
            if (profileData.subscriptionStatus != 1) {
                return;
            }
            targetStatus = 2;
        }
        subscribeToStatus(targetStatus);
    }
}
