/*
 * Base view model for a user or group profile; subclasses supply the load and subscription calls.
 * getProfile loads the profile once into a mediator. reloadProfile starts a forced reload that
 * also updates that mediator on success. changeSubscription starts a request whose progress is
 * mirrored in the pending flag. actionLiveData records the state of the latest load or reload, and
 * reloadProfile uses it to refuse overlapping reloads. setProfileId must be called first.
 */
package ru.ok.presentation.profile;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import ru.ok.arch.lifecycle.MediatorLiveEvent;
import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.resource.Resource;
import ru.ok.model.error.ErrorInfo;
import ru.ok.domain.profile.ProfileData;
import ru.ok.domain.profile.ProfileRepository;

public abstract class ProfileViewModel<TProfile> extends ViewModel {

    public ProfileRepository repository;
    protected String profileId;
    private MediatorLiveData<Resource<ProfileData<TProfile>>> profileLiveData;
    /**
     * Created eagerly so getActionResult can be observed before any load. Its value stays null
     * until the first profile emission.
     */
    private final MediatorLiveData<Resource<Void>> actionLiveData = new MediatorLiveData<>();
    private MutableLiveData<Boolean> subscriptionPendingLiveData;

    abstract SingleLiveEvent<Resource<Integer>> requestSubscription(boolean isSubscribe);

    abstract LiveData<Resource<ProfileData<TProfile>>> loadProfile(String profileId, boolean isReload);

    public void setProfileId(String id) {
        this.profileId = id;
    }

    public SingleLiveEvent<Resource<Integer>> changeSubscription(int targetStatus) {
        SingleLiveEvent<Resource<Integer>> subscriptionStatus;
        // Target 1 passes true and target 2 passes false; any other target throws before a request
        // is made.
        if (targetStatus == 1) {
            subscriptionStatus = requestSubscription(true);
        } else if (targetStatus == 2) {
            subscriptionStatus = requestSubscription(false);
        } else {
            throw new UnsupportedOperationException("Unsupported target subscription status: " + targetStatus);
        }
        SubscriptionStatusObserver statusObserver = new SubscriptionStatusObserver(subscriptionStatus);
        // observeForever keeps the status observer attached without a lifecycle owner until it
        // removes itself on SUCCESS or ERROR.
        subscriptionStatus.observeForever(statusObserver);
        // The current value is also fed in directly; a null value leaves the pending flag
        // unchanged.
        statusObserver.onChanged(subscriptionStatus.getValue());
        return subscriptionStatus;
    }

    public LiveData<Resource<ProfileData<TProfile>>> getProfile() {
        if (this.profileLiveData == null) {
            // Loaded once per view model; requireProfileId throws if no id is set.
            LiveData<Resource<ProfileData<TProfile>>> source = loadProfile(requireProfileId(), false);
            this.profileLiveData = new MediatorLiveData<>();
            this.profileLiveData.addSource(source, profileData -> {
                profileLiveData.setValue(profileData);
                // Every emission of the first load, whatever its state, marks the action as done,
                // and that is what lets reloadProfile proceed.
                actionLiveData.setValue(Resource.success(null));
            });
        }
        return this.profileLiveData;
    }

    public LiveData<Boolean> isSubscriptionPending() {
        if (subscriptionPendingLiveData == null) {
            subscriptionPendingLiveData = new MutableLiveData<>();
            subscriptionPendingLiveData.setValue(false);
        }
        return subscriptionPendingLiveData;
    }

    public LiveData<Resource<Void>> getActionResult() {
        return this.actionLiveData;
    }

    public SingleLiveEvent<Resource<ProfileData<TProfile>>> reloadProfile() {
        // A null state means the first load has not emitted yet, and EMPTY means a reload is
        // running. Both give an immediate ERROR with code 1 instead of a second load.
        Resource<Void> actionState = this.actionLiveData.getValue();
        MediatorLiveEvent<Resource<ProfileData<TProfile>>> result = new MediatorLiveEvent<>();
        if (actionState == null) {
            result.setValue(Resource.error(new ErrorInfo(1)));
        } else if (actionState.state == Resource.Status.EMPTY) {
            result.setValue(Resource.error(new ErrorInfo(1)));
        } else {
            LiveData<Resource<ProfileData<TProfile>>> reloadResultNew = loadProfile(requireProfileId(), true);
            // The returned event mirrors every value of the reload.
            result.addSource(reloadResultNew, result::setValue);
            this.actionLiveData.addSource(reloadResultNew, data -> {
                if (data != null) {
                    if (data.state != Resource.Status.EMPTY) {
                        // Detached on the first non-EMPTY state. A successful, non-null result
                        // replaces the shown profile only if getProfile was already called.
                        actionLiveData.removeSource(reloadResultNew);
                        if (data.state == Resource.Status.SUCCESS && data.data != null && profileLiveData != null) {
                            profileLiveData.setValue(data);
                        }
                    }
                    // Written for each non-null value, so the action state is EMPTY during the
                    // reload, which blocks further reloads. It ends with the final state and error
                    // info but no data.
                    actionLiveData.setValue(new Resource<>(data.state, null, data.errorInfo));
                }
            });
        }
        return result;
    }

    protected String requireProfileId() {
        if (this.profileId != null) {
            return this.profileId;
        }
        throw new IllegalStateException("Profile ID not set");
    }

    class SubscriptionStatusObserver implements Observer<Resource<Integer>> {
        private final LiveData<Resource<Integer>> source;

        public SubscriptionStatusObserver(LiveData<Resource<Integer>> source) {
            this.source = source;
        }

        /**
         * Any non-null state other than SUCCESS or ERROR counts as pending; a null value changes
         * nothing.
         */
        @Override
        public void onChanged(Resource<Integer> data) {
            boolean pending = true;
            if (data != null) {
                switch (data.state) {
                    case Resource.Status.SUCCESS:
                        pending = false;
                        break;
                    case Resource.Status.ERROR:
                        pending = false;
                        break;
                    default:
                        break;
                }
                // Created here as well, because isSubscriptionPending may never have been called.
                if (ProfileViewModel.this.subscriptionPendingLiveData == null) {
                    ProfileViewModel.this.subscriptionPendingLiveData = new MutableLiveData<>();
                }
                ProfileViewModel.this.subscriptionPendingLiveData.setValue(pending);
                if (!pending) {
                    source.removeObserver(this);
                }
            }
        }
    }
}
