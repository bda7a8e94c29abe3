/*
 * Root dependency graph: injects AuthPresenter fields and hands out the auth, presentation, view
 * and retry components the application uses.
 */
package ru.ok.app.di;

import ru.ok.app.AuthPresenter;
import ru.ok.retry.RetryScheduler;
import ru.ok.oauthweb.di.AuthComponent;
import ru.ok.presentation.di.PresentationComponent;
import ru.ok.view.activity.ActivityProvider;

public interface AppComponent
{
    void inject(AuthPresenter consumer);

    AuthComponent authComponent();

    ActivityProvider viewComponent();

    RetryScheduler businessComponent();

    PresentationComponent presentationComponent();
}
