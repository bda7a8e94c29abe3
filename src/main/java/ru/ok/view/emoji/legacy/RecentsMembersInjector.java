/*
 * Fills both the inherited manager field and the stickerManager field of a RecentStickersAdapter
 * from one provider; a null adapter throws NullPointerException.
 */
package ru.ok.view.emoji.legacy;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.ok.view.emoji.legacy.image.EmojiLoader;

public final class RecentsMembersInjector implements MembersInjector<RecentStickersAdapter> {

    private final Provider<EmojiLoader> provider;

    public RecentsMembersInjector(Provider<EmojiLoader> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<RecentStickersAdapter> create(Provider<EmojiLoader> provider) {
        return new RecentsMembersInjector(provider);
    }

    @Override
    public void injectMembers(RecentStickersAdapter recentStickersAdapter) {
        if (recentStickersAdapter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        recentStickersAdapter.manager = provider.get();
        // Each field gets its own provider.get() call, so whether both hold one instance depends
        // on the provider.
        recentStickersAdapter.stickerManager = provider.get();
    }
}
