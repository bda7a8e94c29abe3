/*
 * Keeps a provider of RenderedStreamRepository. Each injectMembers call stores one get() result in
 * StreamViewModel.repository, the FeedSource its page loads read.
 */
package ru.ok.presentation.stream;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.ok.render.stream.rendered.RenderedStreamRepository;

/**
 * Sets the rendered feed repository that StreamViewModel loads its pages from.
 */
public final class StreamViewModel_MembersInjector implements MembersInjector<StreamViewModel> {
    private final Provider<RenderedStreamRepository> repositoryProvider;

    /**
     * A null provider passes when assertions are off and fails at get() in injectMembers.
     */
    public StreamViewModel_MembersInjector(Provider<RenderedStreamRepository> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<StreamViewModel> create(Provider<RenderedStreamRepository> repositoryProvider) {
        return new StreamViewModel_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(StreamViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // StreamSource reads repository on every load, so it must be set before the first page is
        // asked for.
        instance.repository = repositoryProvider.get();
    }
}
