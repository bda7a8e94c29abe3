package ru.ok.view.emoji.legacy.recents;

import b.b_2;

import javax.a.a_2;

import ru.ok.view.emoji.legacy.image.EmojiLoader;

/**
 * Assigns the loader field of a RecentsStore from the provider given at construction.
 */
public final class RecentsStoreMembersInjector implements b_2<RecentsStore> {
    private final a_2<EmojiLoader> loaderProvider;

    public RecentsStoreMembersInjector(a_2<EmojiLoader> loaderProvider) {
        assert loaderProvider != null;

        this.loaderProvider = loaderProvider;
    }

    public static b_2<RecentsStore> create(a_2<EmojiLoader> loaderProvider) {
        return new RecentsStoreMembersInjector(loaderProvider);
    }

    @Override
    public void a(RecentsStore instance) {
        // A null store is rejected with a NullPointerException rather than skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.loader = this.loaderProvider.b();
        }
    }
}
