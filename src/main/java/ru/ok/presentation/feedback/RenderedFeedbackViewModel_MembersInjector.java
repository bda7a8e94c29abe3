/*
 * Dagger members injector for RenderedFeedbackViewModel: on each injectMembers call it fetches a
 * RepositoryProvider from the stored provider and assigns it to feedbackRepository.
 */
package ru.ok.presentation.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ok.cache.records.RepositoryProvider;

public final class RenderedFeedbackViewModel_MembersInjector implements MembersInjector<RenderedFeedbackViewModel> {
    private final Provider<RepositoryProvider> repositoryProvider;

    public RenderedFeedbackViewModel_MembersInjector(Provider<RepositoryProvider> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<RenderedFeedbackViewModel> create(Provider<RepositoryProvider> repositoryProvider) {
        return new RenderedFeedbackViewModel_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(RenderedFeedbackViewModel instance) {
        // A null target throws NullPointerException before the provider is touched, so no
        // repository is requested for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.feedbackRepository = repositoryProvider.get();
    }

}
