/*
 * Injects the EmojiLoader field manager into a StickerAdapter, asking the provider for a value on
 * each injectMembers call; a null adapter is rejected with NullPointerException.
 */
package ru.ok.view.emoji.legacy;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.ok.view.emoji.legacy.image.EmojiLoader;

public final class AdapterMembersInjector implements MembersInjector<StickerAdapter> {

    private final Provider<EmojiLoader> provider;

    public AdapterMembersInjector(Provider<EmojiLoader> provider) {
        // Checked only when the JVM runs with assertions enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<StickerAdapter> create(Provider<EmojiLoader> provider) {
        return new AdapterMembersInjector(provider);
    }

    @Override
    public void injectMembers(StickerAdapter stickerAdapter) {
        if (stickerAdapter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        stickerAdapter.manager = provider.get();
    }
}
