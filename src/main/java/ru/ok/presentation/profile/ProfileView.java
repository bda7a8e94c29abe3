/*
 * Contract between a profile screen and its presenter. The presenter drives the view through the
 * show and set methods, and the view reports user actions back through the Listener registered
 * with setListener.
 */
package ru.ok.presentation.profile;

import ru.ok.b.callback.AppLinkData;
import ru.ok.model.error.ErrorInfo;
import ru.ok.b.photo.ImageOptions;
import ru.ok.domain.profile.ProfileData;

public interface ProfileView<TProfile> {

    void showProgress();

    void showProfile(ProfileData<TProfile> profileData);

    void showMessage(int messageResId);

    void setSubscriptionPending(boolean pending);

    void showError(ErrorInfo errorInfo);

    void showWarning(ErrorInfo errorInfo);

    void setReloading(boolean reloading);

    /**
     * ProfilePresenter registers itself here from its constructor.
     */
    void setListener(Listener<TProfile> listener);

    public interface Listener<TProfile> {
        void navigate(ImageOptions photoLayerArgs);

        void setListener(AppLinkData appLinkData);

        void showWarning(ProfileData<TProfile> profileData);

        void observeReload();

        void onSubscriptionChanged(ProfileData<TProfile> profileData);
    }
}
