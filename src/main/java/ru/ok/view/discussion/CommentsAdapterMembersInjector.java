/*
 * Dagger members injector that fills CommentsAdapter's two public fields, repository and
 * dataSource, from their providers.
 */
package ru.ok.view.discussion;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.connectivity.ConnectivityProvider;

public final class CommentsAdapterMembersInjector implements MembersInjector<CommentsAdapter> {
	private final Provider<DisplayMetrics2> repositoryProvider;
	private final Provider<ConnectivityProvider> dataSourceProvider;
	public CommentsAdapterMembersInjector(Provider<DisplayMetrics2> repositoryProvider,
			Provider<ConnectivityProvider> dataSourceProvider) {  
		// These asserts are checked only when Java assertions are enabled. Otherwise a null
		// provider is stored without any error.
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;  
		assert dataSourceProvider != null;
		this.dataSourceProvider = dataSourceProvider;
	}
	public static MembersInjector<CommentsAdapter> create(Provider<DisplayMetrics2> repositoryProvider,
			Provider<ConnectivityProvider> dataSourceProvider) {
		return new CommentsAdapterMembersInjector(repositoryProvider, dataSourceProvider);
	}

	@Override
	public void injectMembers(CommentsAdapter instance) {
		// Fails at once on a null target so that no field is partly assigned.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Calls each provider's get() once for every injection.
		instance.repository = repositoryProvider.get();
      	instance.dataSource = dataSourceProvider.get();
	}
}
