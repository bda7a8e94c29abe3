/*
 * Fills RecentsStore's loader field from an EmojiLoader provider and asks the provider for a
 * loader on each injectMembers call. create is a static shortcut for the constructor.
 */
package ru.ok.view.emoji.legacy.recents;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ok.view.emoji.legacy.image.EmojiLoader;

public final class RecentsStoreMembersInjector implements MembersInjector<RecentsStore> {
    private final Provider<EmojiLoader> loaderProvider;

    public RecentsStoreMembersInjector(Provider<EmojiLoader> loaderProvider) {
        // This check runs only when Java assertions are enabled.
        assert loaderProvider != null;

        this.loaderProvider = loaderProvider;
    }

    public static MembersInjector<RecentsStore> create(Provider<EmojiLoader> loaderProvider) {
        return new RecentsStoreMembersInjector(loaderProvider);
    }

    @Override
    public void injectMembers(RecentsStore instance) {
        // A null target throws before the provider is asked for a loader.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.loader = this.loaderProvider.get();
        }
    }
}
