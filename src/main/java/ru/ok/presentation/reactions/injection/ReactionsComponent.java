package ru.ok.presentation.reactions.injection;

import ru.ok.presentation.reactions.UsersLikedViewModel;

public abstract class ReactionsComponent {
    public static ComponentProvider componentProvider;

    public abstract void inject(UsersLikedViewModel usersLikedViewModel);

    // Created on first access through the provider set in componentProvider.
    public static final class ComponentHolder {
        /**
         * Fails class initialization if componentProvider is still null, and the holder then stays
         * unusable.
         */
        public static final ReactionsComponent instance = componentProvider.getReactionsComponent();
    }
}
