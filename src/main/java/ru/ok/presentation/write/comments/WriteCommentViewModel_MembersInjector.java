/*
 * Keeps a provider of CommentsRepositoryFactory. Each injectMembers call stores one get() result
 * in WriteCommentViewModel's commentService field.
 */
package ru.ok.presentation.write.comments;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.ok.b.comment.CommentsRepositoryFactory;

/**
 * Its only state is the provider, so one injector can fill any number of view models.
 */
public final class WriteCommentViewModel_MembersInjector implements MembersInjector<WriteCommentViewModel> {

    private final Provider<CommentsRepositoryFactory> repositoryProvider;

    public WriteCommentViewModel_MembersInjector(Provider<CommentsRepositoryFactory> repositoryProvider) {
        // Checked only when assertions are enabled. Otherwise a null provider fails later, in
        // injectMembers.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Takes the same argument as the constructor and returns a new injector each time.
     */
    public static MembersInjector<WriteCommentViewModel> create(Provider<CommentsRepositoryFactory> repositoryProvider) {
        return new WriteCommentViewModel_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(WriteCommentViewModel model) {
        // A null model fails here, before the provider is asked.
        if (model == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Must run before sendComment, which uses commentService.
        model.commentService = repositoryProvider.get();
    }
}
