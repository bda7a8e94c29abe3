/*
 * Builds the FeedSource for Dagger by resolving eight providers and passing their values to
 * ServiceModule.provideRenderer. Construction only stores the providers, while get() resolves all
 * of them afresh on every call and has the module build a new FeedLoader each time. Any reuse
 * therefore depends on the surrounding bindings. Its ItemRepository and DisplayMetrics2 inputs are
 * the same types that ProvideFeedFactory and ProvideCacheFactory produce, and a null result is
 * rejected with a NullPointerException carrying the quoted message.
 */
package ru.ok.lite.di2;

import android.app.Application;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.ok.auth.AuthManager;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.feed.stream.FeedItemsSourceProvider;
import ru.ok.b.model.ItemRepository;
import ru.ok.b.urlmap.UrlMatcher;
import ru.ok.render.stream.StreamSettings;
import ru.ok.render.stream.model.FeedSource;

public final class ProvideStreamRendererFactory implements Factory<FeedSource> {
    private final ServiceModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<StreamSettings> settingsProvider;

    private final Provider<ItemRepository> itemRepositoryProvider;

    /**
     * A provider of a provider: its get() yields the FeedItemsSourceProvider object itself, which
     * goes to the module's sourceProvider parameter.
     */
    private final Provider<FeedItemsSourceProvider> feedItemsSourceProvider;

    private final Provider<AuthManager> authManagerProvider;

    private final Provider<DisplayMetrics2> displayMetricsProvider;

    private final Provider<UrlMatcher> urlMatcherProvider;

    /**
     * The only executor here; its value is passed as the module's uiExecutor argument.
     */
    private final Provider<Executor> executorProvider;

    public ProvideStreamRendererFactory(
            ServiceModule module,
            Provider<Application> applicationProvider,
            Provider<StreamSettings> settingsProvider,
            Provider<ItemRepository> itemRepositoryProvider,
            Provider<FeedItemsSourceProvider> feedItemsSourceProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<DisplayMetrics2> displayMetricsProvider,
            Provider<UrlMatcher> urlMatcherProvider,
            Provider<Executor> executorProvider
    ) {
        // Assertions only run when enabled; without them a null provider is stored and fails when
        // get() first calls it.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert itemRepositoryProvider != null;
        this.itemRepositoryProvider = itemRepositoryProvider;
        assert feedItemsSourceProvider != null;
        this.feedItemsSourceProvider = feedItemsSourceProvider;
        assert authManagerProvider != null;
        this.authManagerProvider = authManagerProvider;
        assert displayMetricsProvider != null;
        this.displayMetricsProvider = displayMetricsProvider;
        assert urlMatcherProvider != null;
        this.urlMatcherProvider = urlMatcherProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
    }

    @Override
    public FeedSource get() {
        // Every argument has a distinct type, so a misordered call fails to compile; the providers
        // are resolved left to right on each call.
        return Preconditions.checkNotNull(
                module.provideRenderer(
                        applicationProvider.get(),
                        settingsProvider.get(),
                        itemRepositoryProvider.get(),
                        feedItemsSourceProvider.get(),
                        authManagerProvider.get(),
                        displayMetricsProvider.get(),
                        urlMatcherProvider.get(),
                        executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same order.
     */
    public static Factory<FeedSource> create(
            ServiceModule module,
            Provider<Application> applicationProvider,
            Provider<StreamSettings> settingsProvider,
            Provider<ItemRepository> itemRepositoryProvider,
            Provider<FeedItemsSourceProvider> feedItemsSourceProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<DisplayMetrics2> displayMetricsProvider,
            Provider<UrlMatcher> urlMatcherProvider,
            Provider<Executor> executorProvider
    ) {
        return new ProvideStreamRendererFactory(
                module,
                applicationProvider,
                settingsProvider,
                itemRepositoryProvider,
                feedItemsSourceProvider,
                authManagerProvider,
                displayMetricsProvider,
                urlMatcherProvider,
                executorProvider);
    }
}
