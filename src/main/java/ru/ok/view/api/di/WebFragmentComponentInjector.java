/*
 * Abstract component that injects WebFragment and is reached through a holder singleton created on
 * first use.
 */
package ru.ok.view.api.di;

import ru.ok.view.api.WebFragment;
import ru.ok.view.web.di.WebComponent;

public abstract class WebFragmentComponentInjector extends WebComponent {

    public static Component component;

    public abstract void inject(WebFragment webFragment);

    /**
     * Initialized on first access; WebComponent.provider must already be set then.
     */
    public static final class Holder {

        /**
         * Casts whatever WebComponent.provider returns, so a provider that returns another
         * WebComponent subtype fails with ClassCastException on first access.
         */
        public static final WebFragmentComponentInjector instance = (WebFragmentComponentInjector) WebComponent.provider.getWebComponent();
    }
}
