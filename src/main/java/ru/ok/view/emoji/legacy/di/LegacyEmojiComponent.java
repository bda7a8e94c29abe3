/*
 * Builds the EmojiComponent whose inject methods fill the emoji panel's views, adapters, drawable
 * manager and recents store from a single EmojiLoader binding. Either create wraps or checks that
 * binding and hands it to the private constructor, whose initialize stores it and builds one
 * Dagger MembersInjector per injected type, all on that same provider. Each inject method forwards
 * its argument to its injector, except inject(PanelHost), which only rejects null. provideLoader
 * reads the same provider, so with the module-based create the loader it returns is the one every
 * injected object holds.
 */
package ru.ok.view.emoji.legacy.di;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.resource2.UriResolver;
import ru.ok.view.emoji.legacy.AdapterMembersInjector;
import ru.ok.view.emoji.legacy.EmojiDrawableManager;
import ru.ok.view.emoji.legacy.EmojiManagerMembersInjector;
import ru.ok.view.emoji.legacy.EmojiPagerAdapter;
import ru.ok.view.emoji.legacy.EmojiPagerAdapter2;
import ru.ok.view.emoji.legacy.EmojiPagerAdapterMembersInjector;
import ru.ok.view.emoji.legacy.EmojiPagerAdapter_MembersInjector;
import ru.ok.view.emoji.legacy.EmojiPanelView;
import ru.ok.view.emoji.legacy.EmojiPanelViewMembersInjector;
import ru.ok.view.emoji.legacy.PagerMembersInjector;
import ru.ok.view.emoji.legacy.PanelHost;
import ru.ok.view.emoji.legacy.RecentStickersAdapter;
import ru.ok.view.emoji.legacy.RecentsMembersInjector;
import ru.ok.view.emoji.legacy.StickerAdapter;
import ru.ok.view.emoji.legacy.StickerPagerAdapter;
import ru.ok.view.emoji.legacy.StickerSetAdapter;
import ru.ok.view.emoji.legacy.StickerSetAdapterMembersInjector;
import ru.ok.view.emoji.legacy.image.EmojiLoader;
import ru.ok.view.emoji.legacy.recents.RecentsStore;
import ru.ok.view.emoji.legacy.recents.RecentsStoreMembersInjector;
import ru.ok.view.emoji.legacy.ui.custom.SimpleUrlImageView;
import ru.ok.view.emoji.legacy.ui.custom.SimpleUrlImageViewMembersInjector;
import ru.ok.view.emoji.legacy.view.SmilesRecentsContainer;
import ru.ok.view.emoji.legacy.view.SmilesRecentsContainerMembersInjector;

/**
 * The emoji component the program builds: every emoji view, adapter and store is injected with
 * the one memoized EmojiLoader, which provideLoader also returns.
 */
public final class LegacyEmojiComponent extends EmojiComponent {
    /**
     * Kept only for provideLoader; the injectors hold their own references to the same provider.
     */
    private Provider<EmojiLoader> emojiLoaderProvider;
    private MembersInjector<EmojiPagerAdapter> emojiPagerAdapterMembersInjector;
    private MembersInjector<EmojiPagerAdapter2> emojiPagerAdapter2MembersInjector;
    private MembersInjector<StickerAdapter> stickerAdapterMembersInjector;
    private MembersInjector<EmojiPanelView> emojiPanelViewMembersInjector;
    private MembersInjector<EmojiDrawableManager> emojiDrawableManagerMembersInjector;
    private MembersInjector<StickerPagerAdapter> stickerPagerAdapterMembersInjector;
    private MembersInjector<SmilesRecentsContainer> smilesRecentsContainerMembersInjector;
    private MembersInjector<StickerSetAdapter> stickerSetAdapterMembersInjector;
    private MembersInjector<RecentsStore> recentsStoreMembersInjector;
    private MembersInjector<SimpleUrlImageView> simpleUrlImageViewMembersInjector;
    private MembersInjector<RecentStickersAdapter> recentStickersAdapterMembersInjector;

    private LegacyEmojiComponent(Provider<EmojiLoader> emojiLoaderProvider) {
        // This assert runs only when assertions are enabled; both create methods already pass a
        // non-null provider, the first as a fresh DoubleCheck wrapper and the second after
        // checkNotNull.
        assert emojiLoaderProvider != null;
        initialize(emojiLoaderProvider);
    }

    /**
     * Builds the component on the loader that EmojiModule creates from the three providers. The
     * loader is created once, on first use.
     */
    public static LegacyEmojiComponent create(EmojiModule module, Provider<UriResolver> uriResolverProvider,
                                              Provider<Application> applicationProvider, Provider<Executor> executorProvider) {
        // Only the module is checked here; the three providers are passed on to
        // EmojiModuleLoaderFactory without a check of their own.
        Preconditions.checkNotNull(module);
        // DoubleCheck.provider memoizes the factory: the first get() builds the loader, and every
        // later call, from any thread, returns that same instance.
        return new LegacyEmojiComponent(DoubleCheck.provider(
                EmojiModuleLoaderFactory.create(module, uriResolverProvider, applicationProvider, executorProvider)));
    }

    /**
     * Builds the component on a loader binding of the caller's.
     */
    public static LegacyEmojiComponent create(Provider<EmojiLoader> emojiLoaderProvider) {
        // The caller's provider is used as it is, without DoubleCheck, so whether two injections
        // share one loader depends on what that provider returns.
        return new LegacyEmojiComponent(Preconditions.checkNotNull(emojiLoaderProvider));
    }

    private void initialize(Provider<EmojiLoader> emojiLoaderProvider) {
        this.emojiLoaderProvider = emojiLoaderProvider;
        this.emojiPagerAdapterMembersInjector = EmojiPagerAdapterMembersInjector.create(emojiLoaderProvider);
        // EmojiPagerAdapter2 has an injector class of its own, separate from the one
        // EmojiPagerAdapter uses.
        this.emojiPagerAdapter2MembersInjector = EmojiPagerAdapter_MembersInjector.create(emojiLoaderProvider);
        // Several injector classes here are named apart from their target type; the field each
        // result is stored in tells which type it fills.
        this.stickerAdapterMembersInjector = AdapterMembersInjector.create(emojiLoaderProvider);
        this.emojiPanelViewMembersInjector = EmojiPanelViewMembersInjector.create(emojiLoaderProvider);
        this.emojiDrawableManagerMembersInjector = EmojiManagerMembersInjector.create(emojiLoaderProvider);
        this.stickerPagerAdapterMembersInjector = PagerMembersInjector.create(emojiLoaderProvider);
        this.smilesRecentsContainerMembersInjector = SmilesRecentsContainerMembersInjector.create(emojiLoaderProvider);
        this.stickerSetAdapterMembersInjector = StickerSetAdapterMembersInjector.create(emojiLoaderProvider);
        this.recentsStoreMembersInjector = RecentsStoreMembersInjector.create(emojiLoaderProvider);
        this.simpleUrlImageViewMembersInjector = SimpleUrlImageViewMembersInjector.create(emojiLoaderProvider);
        this.recentStickersAdapterMembersInjector = RecentsMembersInjector.create(emojiLoaderProvider);
    }

    @Override
    public void inject(EmojiPagerAdapter adapter) {
        emojiPagerAdapterMembersInjector.injectMembers(adapter);
    }

    @Override
    public void inject(StickerAdapter stickerAdapter) {
        stickerAdapterMembersInjector.injectMembers(stickerAdapter);
    }

    /**
     * PanelHost has no injected members.
     */
    @Override
    public void inject(PanelHost panelHost) {
        // Nothing is injected, but a null argument still throws NullPointerException with this
        // message.
        Preconditions.checkNotNull(panelHost, "Cannot inject members into a null reference");
    }

    @Override
    public void inject(EmojiPanelView panelView) {
        emojiPanelViewMembersInjector.injectMembers(panelView);
    }

    @Override
    public EmojiLoader provideLoader() {
        // Each call goes through the provider; with the module-based create this is the single
        // memoized loader, otherwise whatever the caller's provider gives.
        return emojiLoaderProvider.get();
    }

    @Override
    public void inject(EmojiDrawableManager emojiDrawableManager) {
        emojiDrawableManagerMembersInjector.injectMembers(emojiDrawableManager);
    }

    @Override
    public void inject(StickerPagerAdapter stickerPagerAdapter) {
        stickerPagerAdapterMembersInjector.injectMembers(stickerPagerAdapter);
    }

    @Override
    public void inject(SmilesRecentsContainer smilesRecentsContainer) {
        smilesRecentsContainerMembersInjector.injectMembers(smilesRecentsContainer);
    }

    @Override
    public void inject(StickerSetAdapter stickerSetAdapter) {
        stickerSetAdapterMembersInjector.injectMembers(stickerSetAdapter);
    }

    @Override
    public void inject(EmojiPagerAdapter2 emojiPagerAdapter2) {
        emojiPagerAdapter2MembersInjector.injectMembers(emojiPagerAdapter2);
    }

    @Override
    public void inject(RecentsStore recentsStore) {
        recentsStoreMembersInjector.injectMembers(recentsStore);
    }

    @Override
    public void inject(SimpleUrlImageView simpleUrlImageView) {
        simpleUrlImageViewMembersInjector.injectMembers(simpleUrlImageView);
    }

    @Override
    public void inject(RecentStickersAdapter recentStickersAdapter) {
        // Injecting an object again runs its injector again and calls get() on the loader provider
        // anew; only a memoized binding hands back the same loader both times.
        recentStickersAdapterMembersInjector.injectMembers(recentStickersAdapter);
    }
}
