/*
 * Dagger members injector: the constructor or create stores one provider, and each injectMembers
 * call writes that provider's current value into the given view model.
 */
package ru.ok.presentation.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ok.cache.records.RepositoryProvider;

/**
 * Fills feedbackRepository, which must be set before the view model first accesses its repository.
 */
public final class FeedbackViewModel_MembersInjector implements MembersInjector<FeedbackViewModel> {
    private final Provider<RepositoryProvider> repositoryProvider;

    public FeedbackViewModel_MembersInjector(Provider<RepositoryProvider> repositoryProvider) {

        // Checked only when assertions are enabled.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Same result as the constructor, including the assertion-only null check.
     */
    public static MembersInjector<FeedbackViewModel> create(Provider<RepositoryProvider> repositoryProvider) {
        return new FeedbackViewModel_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(FeedbackViewModel instance) {
        // A null instance throws rather than being skipped, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A new get() on every injection, so whether view models share a repository depends on the
        // provider's scope.
        instance.feedbackRepository = repositoryProvider.get();
    }

}
