/*
 * Dagger members injector for EmojiPanelView. It holds an EmojiLoader provider; injectMembers
 * throws on a null target and otherwise stores the provider's loader in the view's public settings
 * field.
 */
package ru.ok.view.emoji.legacy;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.ok.view.emoji.legacy.image.EmojiLoader;

public final class EmojiPanelViewMembersInjector implements MembersInjector<EmojiPanelView> {
    private final Provider<EmojiLoader> dataProvider;

    public EmojiPanelViewMembersInjector(Provider<EmojiLoader> dataProvider) {
        // The assert runs only with assertions enabled.
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<EmojiPanelView> create(Provider<EmojiLoader> dataProvider) {
        return new EmojiPanelViewMembersInjector(dataProvider);
    }

    @Override
    public void injectMembers(EmojiPanelView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.settings = dataProvider.get();
    }
}
