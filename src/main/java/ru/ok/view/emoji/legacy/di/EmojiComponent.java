package ru.ok.view.emoji.legacy.di;

import ru.ok.view.emoji.legacy.EmojiDrawableManager;
import ru.ok.view.emoji.legacy.EmojiPagerAdapter;
import ru.ok.view.emoji.legacy.EmojiPagerAdapter2;
import ru.ok.view.emoji.legacy.EmojiPanelView;
import ru.ok.view.emoji.legacy.PanelHost;
import ru.ok.view.emoji.legacy.RecentStickersAdapter;
import ru.ok.view.emoji.legacy.StickerAdapter;
import ru.ok.view.emoji.legacy.StickerPagerAdapter;
import ru.ok.view.emoji.legacy.StickerSetAdapter;
import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.view.emoji.legacy.recents.RecentsStore;
import ru.ok.view.emoji.legacy.ui.custom.SimpleUrlImageView;
import ru.ok.view.emoji.legacy.view.SmilesRecentsContainer;

/**
 * Injection entry point for the legacy emoji views, adapters and the recents store. The concrete
 * component comes from provider.
 */
public abstract class EmojiComponent {
    /**
     * Must be set before Holder is first touched, because Holder reads it while its class
     * initializes.
     */
    public static EmojiComponentProvider provider;

    public abstract void inject(EmojiPagerAdapter adapter);

    public abstract void inject(StickerAdapter stickerAdapter);

    public abstract void inject(PanelHost panelHost);

    public abstract void inject(EmojiPanelView panelView);

    public abstract EmojiLoader provideLoader();

    public abstract void inject(EmojiDrawableManager emojiDrawableManager);

    public abstract void inject(StickerPagerAdapter stickerPagerAdapter);

    public abstract void inject(SmilesRecentsContainer smilesRecentsContainer);

    public abstract void inject(StickerSetAdapter stickerSetAdapter);

    public abstract void inject(EmojiPagerAdapter2 emojiPagerAdapter2);

    public abstract void inject(RecentsStore recentsStore);

    public abstract void inject(SimpleUrlImageView simpleUrlImageView);

    public abstract void inject(RecentStickersAdapter recentStickersAdapter);

    // Lazily creates the component from the installed factory on first access.
    public static final class Holder {
        /**
         * If provider is still null here, class initialization fails with
         * ExceptionInInitializerError, and later uses of Holder fail as well.
         */
        public static final EmojiComponent component = EmojiComponent.provider.getEmojiComponent();
    }
}
