/*
 * Injects the EmojiLoader field manager into a StickerPagerAdapter from the provider, asking it
 * for a value on every call; a null target throws NullPointerException.
 */
package ru.ok.view.emoji.legacy;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.ok.view.emoji.legacy.image.EmojiLoader;

public final class PagerMembersInjector implements MembersInjector<StickerPagerAdapter> {

    private final Provider<EmojiLoader> provider;

    public PagerMembersInjector(Provider<EmojiLoader> provider) {
        // Enforced only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<StickerPagerAdapter> create(Provider<EmojiLoader> provider) {
        return new PagerMembersInjector(provider);
    }

    @Override
    public void injectMembers(StickerPagerAdapter stickerPagerAdapter) {
        if (stickerPagerAdapter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        stickerPagerAdapter.manager = provider.get();
    }
}
