/*
 * Fills EmojiPanel's loader field from an EmojiLoader provider. create and the constructor only
 * store the provider, and each injectMembers call asks the provider for a loader.
 */
package ru.ok.view.emoji.legacy;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ok.view.emoji.legacy.image.EmojiLoader;

public final class EmojiPanelMembersInjector implements MembersInjector<EmojiPanel> {
    private final Provider<EmojiLoader> loaderProvider;

    public EmojiPanelMembersInjector(Provider<EmojiLoader> loaderProvider) {
        assert loaderProvider != null;
        this.loaderProvider = loaderProvider;
    }

    public static MembersInjector<EmojiPanel> create(Provider<EmojiLoader> loaderProvider) {
        return new EmojiPanelMembersInjector(loaderProvider);
    }

    @Override
    public void injectMembers(EmojiPanel instance) {
        // A null target fails with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.loader = this.loaderProvider.get();
        }
    }
}
