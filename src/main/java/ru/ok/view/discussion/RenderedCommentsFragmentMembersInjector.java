/*
 * Dagger members injector for RenderedCommentsFragment. It fills the three public fields inherited
 * from DiscussionContentFragment and the subclass's own interactor2. interactorProvider.get() is
 * called once for each of the two interactor fields, so whether they hold the same object depends
 * on how that provider is scoped.
 */
package ru.ok.view.discussion;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.likeinfo.LikeInfoRepository;

public final class RenderedCommentsFragmentMembersInjector implements MembersInjector<RenderedCommentsFragment> {
	private final Provider<DisplayMetrics2> repositoryProvider;
	/**
	 * Fills commentsLoader, despite its name.
	 */
	private final Provider<ConnectivityProvider> sessionProvider;
	private final Provider<LikeInfoRepository> interactorProvider;

	public RenderedCommentsFragmentMembersInjector(Provider<DisplayMetrics2> repositoryProvider,
												   Provider<ConnectivityProvider> sessionProvider,
												   Provider<LikeInfoRepository> interactorProvider) {
		// These asserts are checked only when Java assertions are enabled. Otherwise a null
		// provider is stored without any error.
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
		assert sessionProvider != null;
		this.sessionProvider = sessionProvider;
		assert interactorProvider != null;
		this.interactorProvider = interactorProvider;
	}

	public static MembersInjector<RenderedCommentsFragment> create(Provider<DisplayMetrics2> repositoryProvider,
																   Provider<ConnectivityProvider> sessionProvider,
																   Provider<LikeInfoRepository> interactorProvider) {
		return new RenderedCommentsFragmentMembersInjector(repositoryProvider, sessionProvider, interactorProvider);
	}

	@Override
	public void injectMembers(RenderedCommentsFragment instance) {
		// Fails at once on a null target so that no field is partly assigned.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.repository = repositoryProvider.get();
		instance.commentsLoader = sessionProvider.get();
		instance.interactor = interactorProvider.get();
		// A second, separate get() call. interactor goes to the discussion presenter and
		// interactor2 goes to CommentActions.
		instance.interactor2 = interactorProvider.get();
	}
}
