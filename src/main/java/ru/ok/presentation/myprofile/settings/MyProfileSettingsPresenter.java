/*
 * Connects the profile settings view to two view models and three routers. The constructor makes
 * the presenter the view's click callbacks, so logout clicks reach the logout router and FAQ
 * clicks reach the help router. bindObservers is called separately. It feeds the friends and FAQ
 * toggles from the profile settings view model and maps each settings resource from the settings
 * view model onto the settings router. All observers are tied to the lifecycle owner passed in.
 */
package ru.ok.presentation.myprofile.settings;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;

import ru.ok.model.error.ErrorInfo;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.presentation.logout.LogoutCallback;
import ru.ok.presentation.settings.SettingsView;
import ru.ok.presentation.settings.SettingsViewModel;
import ru.ok.resource.Resource;

public class MyProfileSettingsPresenter implements MyProfileSettingsView.MyProfileSettingsCallbacks {

    private final LifecycleOwner lifecycleOwner;
    private final MyProfileSettingsView view;
    private final MyProfileSettingsViewModel viewModel;
    private final SettingsViewModel settingsViewModel;
    private final SettingsView settingsRouter;
    private final LogoutCallback logoutRouter;
    private final UrlCallback helpRouter;

    public MyProfileSettingsPresenter(
            LifecycleOwner lifecycleOwner,
            MyProfileSettingsView view,
            MyProfileSettingsViewModel viewModel,
            SettingsView settingsRouter,
            SettingsViewModel settingsViewModel,
            LogoutCallback logoutRouter,
            UrlCallback helpRouter,
            Bundle savedInstanceState) {

        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
        this.viewModel = viewModel;
        this.settingsViewModel = settingsViewModel;
        this.settingsRouter = settingsRouter;
        this.logoutRouter = logoutRouter;
        this.helpRouter = helpRouter;

        // Registered after every field is assigned, so a callback from the view never finds a
        // router unset.
        view.setCallbacks(this);
    }

    @Override
    public void onLogoutClicked() {
        logoutRouter.onFinished();
    }

    @Override
    public void onFaqClicked() {
        helpRouter.onUrlClosed("faq");
    }

    /**
     * Each call registers new observers on the owner's lifecycle, so a second call would deliver
     * every update twice.
     */
    public void bindObservers() {
        // A null value counts as disabled, so the view always receives a plain boolean.
        viewModel.friendsEnabled().observe(lifecycleOwner, (enabled) -> view.setFriendsEnabled(enabled != null && enabled));
        viewModel.faqEnabled().observe(lifecycleOwner, (enabled) -> view.setFaqEnabled(enabled != null && enabled));

        settingsViewModel.getSettings().observe(lifecycleOwner,
                (r) -> {
                    // A null resource is ignored and leaves the settings view unchanged.
                    if (r == null) return;

                    // States other than EMPTY, SUCCESS and ERROR fall through without any call to
                    // the router.
                    switch (r.state) {
                        case Resource.Status.EMPTY:
                            settingsRouter.showEmpty();
                            break;
                        case Resource.Status.SUCCESS:
                            // SUCCESS shows settings only when data is present and non-empty.
                            // Empty data reports error code 2, and null data reports error code 3.
                            if (r.data != null) {
                                if (r.data.isEmpty()) {
                                    settingsRouter.showError(new ErrorInfo(2));
                                } else {
                                    settingsRouter.showSettings(r.data);
                                }
                            } else {
                                settingsRouter.showError(new ErrorInfo(3));
                            }
                            break;
                        case Resource.Status.ERROR:
                            // errorInfo is passed on as it is, even when it is null.
                            settingsRouter.showError(r.errorInfo);
                            break;
                    }
                }
        );
    }
}
