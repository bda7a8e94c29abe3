/*
 * Bridges the profile presenter layer to the fragment. As a ProfileView, it turns show, error and
 * progress calls into adapter updates, toasts and PresenterCallbacks. As a Listener, it forwards
 * user actions to whatever listener setListener installed, and passes that listener on to the
 * optional extra callbacks. It registers with the RefreshView on construction, so refresh events
 * reach observeReload. The adapter is created lazily by getAdapter or showProfile and is given the
 * last subscription-pending flag.
 */
package ru.ok.view.profile;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import ru.ok.b.callback.AppLinkData;
import ru.ok.model.error.ErrorInfo;
import ru.ok.b.photo.ImageOptions;
import ru.ok.domain.profile.ProfileData;
import ru.ok.presentation.callbacks.PresenterCallbacks;
import ru.ok.presentation.profile.ProfileView;
import ru.ok.view.list.AdapterProvider;
import ru.ok.view.refresh.RefreshView;

public class ProfileController<TProfile> implements ProfileView<TProfile>,
        ProfileView.Listener<TProfile>,
        AdapterProvider, RefreshView.Listener {

    private final PresenterCallbacks view;
    private final RefreshView refresher;
    private final Context context;
    private final Fragment fragment;
    private final ProfileClickListener homeListener;
    private final ProfileView<TProfile> extraCallbacks;

    private ProfileView.Listener<TProfile> listener;
    private ProfileAdapter<TProfile> adapter;
    private boolean subscriptionPending;

    /**
     * extraCallbacks may be null. refresher must not be null because addListener runs immediately.
     */
    public ProfileController(Context context,
                             Fragment fragment,
                             PresenterCallbacks view,
                             RefreshView refresher,
                             ProfileClickListener homeListener,
                             ProfileView extraCallbacks) {
        this.context = context;
        this.fragment = fragment;
        this.view = view;
        this.refresher = refresher;
        this.homeListener = homeListener;
        this.extraCallbacks = extraCallbacks;
        refresher.addListener(this);
    }

    @Override
    public RecyclerView.Adapter<?> getAdapter() {
        if (adapter == null) {
            // getAdapter and showProfile share this lazy creation, so whichever runs first creates
            // the single instance.
            adapter = new ProfileAdapter<TProfile>(context, this, homeListener);
        }
        return adapter;
    }

    @Override
    public void showProgress() {
        // Progress is shown by the fragment's onRetry, which swaps the list for the empty view.
        view.onRetry();
    }

    @Override
    public void showMessage(int stringId) {
        // Reads the fragment's current context, so a detached fragment shows no toast.
        // showWarning(ErrorInfo) uses the constructor context instead.
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }

        Toast.makeText(context, stringId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigate(ImageOptions endpoint) {
        // Navigation is dropped, not queued, while getActivity() yields null or no listener is set. The same
        // guard applies to the other forwarding methods.
        if (fragment.getActivity() == null || listener == null) {
            return;
        }

        listener.navigate(endpoint);
    }

    @Override
    public void setListener(AppLinkData appLink) {
        if (fragment.getActivity() == null || listener == null) {
            return;
        }

        listener.setListener(appLink);
    }

    @Override
    public void showProfile(ProfileData<TProfile> profile) {
        if (adapter == null) {
            adapter = new ProfileAdapter<TProfile>(context, this, homeListener);
        }
        // subscriptionPending holds the last value given to setSubscriptionPending, so a newly
        // shown profile keeps that state.
        adapter.showProfile(profile, subscriptionPending);

        // The outside profile listener sees every shown profile after the adapter is updated.
        if (extraCallbacks != null) {
            extraCallbacks.showProfile(profile);
        }

        // Runs after the adapter has the new main item; subclasses hook photo and link setup onto
        // this call.
        view.onFinish();
    }

    @Override
    public void showError(ErrorInfo error) {
        // The fragment replaces the list with the error view.
        view.onResult(error);
    }

    @Override
    public void showWarning(ErrorInfo error) {
        // error code 5: no network connection
        Toast.makeText(context, (error.errorCode == 5 ? R.string.no_internet : R.string.default_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWarning(ProfileData<TProfile> profile) {
        if (fragment.getActivity() == null || listener == null) {
            return;
        }
        listener.showWarning(profile);
    }

    @Override
    public void onSubscriptionChanged(ProfileData<TProfile> profile) {
        if (fragment.getActivity() == null || listener == null) {
            return;
        }
        listener.onSubscriptionChanged(profile);
    }

    @Override
    public void setListener(Listener<TProfile> listener) {
        // Stored for the guarded forwarding methods and handed on, so the extra callbacks can
        // reach the same listener.
        this.listener = listener;
        if (extraCallbacks != null) {
            extraCallbacks.setListener(listener);
        }
    }

    @Override
    public void setSubscriptionPending(boolean pending) {
        subscriptionPending = pending;
        // Requires the adapter to exist already, created by getAdapter or showProfile; the flag is
        // stored first so later profiles keep it.
        adapter.refreshPages(pending);
    }

    @Override
    public void setReloading(boolean reloading) {
        // Only toggles the refresh indicator; loading itself is driven elsewhere.
        refresher.setRefreshing(reloading);
    }

    @Override
    public void onRefresh() {
        // A refresh event becomes a reload request to the listener; with no listener it does
        // nothing.
        observeReload();
    }

    @Override
    public void observeReload() {
        if (listener != null) {
            listener.observeReload();
        }
    }
}
