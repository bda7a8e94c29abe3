package ru.ok.presentation.ext.login.di;

import ru.ok.presentation.ext.login.ExternalLoginPresenter;
import ru.ok.presentation.ext.login.startup.StartupWithExternalLoginViewModel;

/**
 * Injects the external login presenter and the startup view model from their constructors.
 */
public abstract class ExternalLoginComponent {

    public static ExternalLoginComponentFactory factory;

    public abstract void inject(ExternalLoginPresenter externalLoginPresenter);
    public abstract void inject(StartupWithExternalLoginViewModel presenter);

    public static final class Holder {

        /**
         * Created on first Holder access, so factory must be set before either injected
         * class is constructed.
         */
        public static final ExternalLoginComponent component = factory.getLoginComponent();
    }
}
