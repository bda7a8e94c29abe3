package ru.ok.presentation.write.comments.di;

import ru.ok.presentation.write.comments.WriteCommentViewModel;
import ru.ok.presentation.write.comments.navigation.CommentRouter;

/**
 * Injects the comment composer's view model. It is the CommentRouter the view model opens itself
 * with: the application registers itself as the provider (CommentsComponent.provider is the
 * router's provider field), and each open injects the view model.
 */
public abstract class CommentsComponent extends CommentRouter {

    public abstract void inject(WriteCommentViewModel model);

    @Override
    public void openComments(WriteCommentViewModel viewModel) {
        inject(viewModel);
    }
}
