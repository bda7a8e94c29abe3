/*
 * Dagger members injector for UnreadFeedbackViewModel, which assigns one RepositoryProvider from
 * the stored provider to feedbackRepository per injectMembers call.
 */
package ru.ok.presentation.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ok.cache.records.RepositoryProvider;

public final class UnreadFeedbackViewModel_MembersInjector implements MembersInjector<UnreadFeedbackViewModel> {
    private final Provider<RepositoryProvider> repositoryProvider;

    public UnreadFeedbackViewModel_MembersInjector(Provider<RepositoryProvider> repositoryProvider) {
        // The null check is an assert, so it applies only when assertions are enabled; otherwise a
        // null provider fails at the first injection.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<UnreadFeedbackViewModel> create(Provider<RepositoryProvider> repositoryProvider) {
        return new UnreadFeedbackViewModel_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(UnreadFeedbackViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.feedbackRepository = repositoryProvider.get();
    }

}
