/*
 * Dagger factory that supplies FeedItemsSourceProvider by calling StorageModule.createStorage with
 * values drawn from five providers. Each get call reads every provider again and calls
 * createStorage again, so it returns a newly built repository provider each time.
 */
package ru.ok.data.storage.factory;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.data.api.ApiSessionClient;
import ru.ok.feed.stream.FeedItemsSourceProvider;

public final class StorageModule_Factory implements Factory<FeedItemsSourceProvider> {
	private final StorageModule module;

	private final Provider<Application> applicationProvider;

	private final Provider<ApiSessionClient> dataSourceProvider;

	private final Provider<Executor> executorProvider;

	private final Provider<Executor> ioExecutorProvider;

	private final Provider<File> cacheDirProvider;

	public StorageModule_Factory(StorageModule module,
			Provider<Application> applicationProvider,
			Provider<ApiSessionClient> dataSourceProvider,
			Provider<Executor> executorProvider,
			Provider<Executor> ioExecutorProvider,
			Provider<File> cacheDirProvider) {
		// These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
		// stored and only shows up when get dereferences it.
		assert module != null;
		this.module = module;
		assert applicationProvider != null;
		this.applicationProvider = applicationProvider;
		assert dataSourceProvider != null;
		this.dataSourceProvider = dataSourceProvider;
		assert executorProvider != null;
		this.executorProvider = executorProvider;
		assert ioExecutorProvider != null;
		this.ioExecutorProvider = ioExecutorProvider;
		assert cacheDirProvider != null;
		this.cacheDirProvider = cacheDirProvider;
	}

	@Override
	public FeedItemsSourceProvider get() {
		// Argument order matters: ioExecutorProvider feeds the callbackExecutor parameter and
		// cacheDirProvider feeds storeDir. A null result is turned into a NullPointerException
		// carrying the message below.
		return Preconditions.checkNotNull(
				module.createStorage(
						applicationProvider.get(),
						dataSourceProvider.get(),
						executorProvider.get(),
						ioExecutorProvider.get(),
						cacheDirProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry point equivalent to the constructor, returning the instance typed as the
	 * Factory interface.
	 */
	public static Factory<FeedItemsSourceProvider> create(StorageModule module,
			Provider<Application> applicationProvider,
			Provider<ApiSessionClient> dataSourceProvider,
			Provider<Executor> executorProvider,
			Provider<Executor> ioExecutorProvider,
			Provider<File> cacheDirProvider) {
		return new StorageModule_Factory(module, applicationProvider, dataSourceProvider, executorProvider, ioExecutorProvider, cacheDirProvider);
	}
}
