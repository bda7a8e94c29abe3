package ru.ok.view.emoji.legacy;

import b.b_2;

import javax.a.a_2;

import ru.ok.view.emoji.legacy.image.EmojiLoader;

/**
 * Assigns the loader field of an EmojiPanel from the provider given at construction.
 */
public final class EmojiPanelMembersInjector implements b_2<EmojiPanel> {
    private final a_2<EmojiLoader> loaderProvider;

    public EmojiPanelMembersInjector(a_2<EmojiLoader> loaderProvider) {
        assert loaderProvider != null;
        this.loaderProvider = loaderProvider;
    }

    public static b_2<EmojiPanel> create(a_2<EmojiLoader> loaderProvider) {
        return new EmojiPanelMembersInjector(loaderProvider);
    }

    @Override
    public void a(EmojiPanel instance) {
        // A null panel is rejected with a NullPointerException rather than skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.loader = this.loaderProvider.b();
        }
    }
}
