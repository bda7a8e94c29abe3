package ru.ok.view.emoji.legacy.di;

import android.app.Application;

import b.a.h;

import java.util.concurrent.Executor;

import javax.a.a_2;

import ru.ok.resource2.UriResolver;
import ru.ok.view.emoji.legacy.image.EmojiLoader;

/**
 * Provides an EmojiLoader built by EmojiModule from the three injected providers.
 */
public final class EmojiModuleLoaderFactory implements b.a.d_2 {
    private final EmojiModule module;
    private final a_2<UriResolver> apiProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<Executor> executorProvider;

    public EmojiModuleLoaderFactory(EmojiModule module, a_2<UriResolver> apiProvider, a_2<Application> applicationProvider, a_2<Executor> executorProvider) {
        assert module != null;

        this.module = module;
        assert apiProvider != null;

        this.apiProvider = apiProvider;
        assert applicationProvider != null;

        this.applicationProvider = applicationProvider;
        assert executorProvider != null;

        this.executorProvider = executorProvider;
    }

    public static b.a.d_2<EmojiLoader> create(EmojiModule module, a_2<UriResolver> apiProvider, a_2<Application> applicationProvider, a_2<Executor> executorProvider) {
        return new EmojiModuleLoaderFactory(module, apiProvider, applicationProvider, executorProvider);
    }

    public EmojiLoader provideLoader() {
        // createLoader runs anew on every call, so each call yields a distinct loader and fetches
        // its dependencies from the providers again.
        return h.a(this.module.createLoader(this.apiProvider.b(), this.applicationProvider.b(), this.executorProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        // Same result as provideLoader.
        return this.provideLoader();
    }
}
