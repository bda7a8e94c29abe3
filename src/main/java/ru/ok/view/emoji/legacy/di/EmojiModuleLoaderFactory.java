/*
 * Adapts EmojiModule.createLoader to a Dagger factory. get pulls the resolver, the application and
 * the executor from their providers and calls the module each time, so every call yields a new
 * loader unless a caller caches it. If the module returns null, this becomes a
 * NullPointerException with a message.
 */
package ru.ok.view.emoji.legacy.di;

import android.app.Application;

import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.resource2.UriResolver;
import ru.ok.view.emoji.legacy.image.EmojiLoader;

public final class EmojiModuleLoaderFactory implements dagger.internal.Factory {
    private final EmojiModule module;
    private final Provider<UriResolver> apiProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<Executor> executorProvider;

    public EmojiModuleLoaderFactory(EmojiModule module, Provider<UriResolver> apiProvider, Provider<Application> applicationProvider, Provider<Executor> executorProvider) {
        // These checks run only when Java assertions are enabled.
        assert module != null;

        this.module = module;
        assert apiProvider != null;

        this.apiProvider = apiProvider;
        assert applicationProvider != null;

        this.applicationProvider = applicationProvider;
        assert executorProvider != null;

        this.executorProvider = executorProvider;
    }

    public static dagger.internal.Factory<EmojiLoader> create(EmojiModule module, Provider<UriResolver> apiProvider, Provider<Application> applicationProvider, Provider<Executor> executorProvider) {
        return new EmojiModuleLoaderFactory(module, apiProvider, applicationProvider, executorProvider);
    }

    /**
     * Java evaluates the arguments left to right, so the providers are queried in the order
     * resolver, application, executor.
     */
    public EmojiLoader provideLoader() {
        return Preconditions.checkNotNull(this.module.createLoader(this.apiProvider.get(), this.applicationProvider.get(), this.executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideLoader();
    }
}
