/*
 * Base Application that builds the app-wide dependency graph and exposes it statically and through
 * two component-provider interfaces. The constructor creates the module and root component and
 * registers itself in static fields of AuthComponent and PresentationComponent. The auth and
 * presentation subcomponents are made on first request and then reused.
 */
package ru.ok.app;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import ru.ok.app.di.AppComponent;
import ru.ok.app.di.AppModule;
import ru.ok.oauthweb.di.AuthComponent;
import ru.ok.oauthweb.di.AuthComponentProvider;
import ru.ok.presentation.di.ComponentProvider;
import ru.ok.presentation.di.PresentationComponent;

public abstract class BaseApplication extends Application implements AuthComponentProvider, ComponentProvider
{

    private static BaseApplication instance;
    private AuthComponent authComponent;
    private PresentationComponent presentationComponent;

    public BaseApplication()
    {
        // Set in the constructor, before onCreate, so getComponent works as soon as the application
        // object exists.
        instance = this;
        // appModule is set before getBaseComponent, so an override may use it. The override runs
        // during construction, before any subclass field initializer.
        appModule = new AppModule(this);
        component = getBaseComponent();
        AuthComponent.instance = this;
        PresentationComponent.factory = this;
    }

    @Override
    public AuthComponent getAuthComponent()
    {
        if (authComponent == null)
            authComponent = component.authComponent();
        return authComponent;
    }

    public static AppComponent getComponent()
    {
        return instance.component;
    }

    protected abstract AppComponent getBaseComponent();

    @Override
    public PresentationComponent provideAppComponent()
    {
        if (presentationComponent == null)
            presentationComponent = component.presentationComponent();
        return presentationComponent;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        component.viewComponent();
        // Calls schedule with one second on the business component and runs what it returns.
        component.businessComponent().schedule(1, TimeUnit.SECONDS).run();
    }

    protected final AppModule appModule;
    private AppComponent component;
}
