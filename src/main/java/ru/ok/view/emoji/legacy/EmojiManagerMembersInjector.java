/*
 * Dagger members injector for EmojiDrawableManager. It keeps an EmojiLoader provider, and
 * injectMembers rejects a null target before storing the provider's loader in the manager's public
 * settings field.
 */
package ru.ok.view.emoji.legacy;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.ok.view.emoji.legacy.image.EmojiLoader;

public final class EmojiManagerMembersInjector implements MembersInjector<EmojiDrawableManager> {
    private final Provider<EmojiLoader> dataProvider;

    public EmojiManagerMembersInjector(Provider<EmojiLoader> dataProvider) {
        // Checked only when assertions are enabled.
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<EmojiDrawableManager> create(Provider<EmojiLoader> dataProvider) {
        return new EmojiManagerMembersInjector(dataProvider);
    }

    @Override
    public void injectMembers(EmojiDrawableManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.settings = dataProvider.get();
    }
}
