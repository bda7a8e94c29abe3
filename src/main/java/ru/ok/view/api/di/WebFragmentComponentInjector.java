package ru.ok.view.api.di;

import ru.ok.view.api.WebFragment;

public abstract class WebFragmentComponentInjector {

    public static Component component;

    public abstract void inject(WebFragment webFragment);

    /**
     * Initialized on first access; component must already be set then.
     */
    public static final class Holder {

        public static final WebFragmentComponentInjector instance = component.component();
    }
}
