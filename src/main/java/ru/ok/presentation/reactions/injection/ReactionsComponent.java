package ru.ok.presentation.reactions.injection;

import ru.ok.presentation.reactions.UsersLikedViewModel;

public abstract class ReactionsComponent {
    public static ReactionsComponentProvider provider;

    public abstract void inject(UsersLikedViewModel usersLikedViewModel);

    // Created on first access through the provider set in provider.
    public static final class ComponentHolder {
        /**
         * Fails class initialization if provider is still null, and the holder then stays
         * unusable.
         */
        public static final ReactionsComponent instance = provider.getReactionsComponent();
    }
}
