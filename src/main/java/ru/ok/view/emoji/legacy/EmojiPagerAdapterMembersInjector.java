/*
 * Dagger members injector for EmojiPagerAdapter. It holds an EmojiLoader provider; injectMembers
 * throws on a null target and otherwise sets the adapter's public settings field from the
 * provider.
 */
package ru.ok.view.emoji.legacy;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.ok.view.emoji.legacy.image.EmojiLoader;

public final class EmojiPagerAdapterMembersInjector implements MembersInjector<EmojiPagerAdapter> {
    private final Provider<EmojiLoader> dataProvider;

    public EmojiPagerAdapterMembersInjector(Provider<EmojiLoader> dataProvider) {
        // The assert runs only with assertions enabled.
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<EmojiPagerAdapter> create(Provider<EmojiLoader> dataProvider) {
        return new EmojiPagerAdapterMembersInjector(dataProvider);
    }

    @Override
    public void injectMembers(EmojiPagerAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.settings = dataProvider.get();
    }
}
