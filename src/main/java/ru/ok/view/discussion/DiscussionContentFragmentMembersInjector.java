/*
 * Dagger members injector that fills DiscussionContentFragment's three public fields from their
 * providers. The provider names do not match the field names: sessionProvider fills
 * commentsLoader.
 */
package ru.ok.view.discussion;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.connectivity.ConnectivityProvider;

public final class DiscussionContentFragmentMembersInjector implements MembersInjector<DiscussionContentFragment> {
    /**
     * Each provider supplies one public field of the fragment.
     */
    private final Provider<DisplayMetrics2> repositoryProvider;
    private final Provider<ConnectivityProvider> sessionProvider;
    private final Provider<LikeInfoRepository> interactorProvider;

    public DiscussionContentFragmentMembersInjector(Provider<DisplayMetrics2> repositoryProvider,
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

    public static MembersInjector<DiscussionContentFragment> create(Provider<DisplayMetrics2> repositoryProvider,
                                                                    Provider<ConnectivityProvider> sessionProvider,
                                                                    Provider<LikeInfoRepository> interactorProvider) {
        return new DiscussionContentFragmentMembersInjector(repositoryProvider, sessionProvider, interactorProvider);
    }

    @Override
    public void injectMembers(DiscussionContentFragment instance) {
        // Fails at once on a null target so that no field is partly assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls each provider's get() once for every injection. The fields are public because this
        // class assigns them directly.
        instance.repository = repositoryProvider.get();
        instance.commentsLoader = sessionProvider.get();
        instance.interactor = interactorProvider.get();
    }
}
