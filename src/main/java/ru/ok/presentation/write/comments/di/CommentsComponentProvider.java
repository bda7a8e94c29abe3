package ru.ok.presentation.write.comments.di;

import ru.ok.presentation.write.comments.navigation.CommentRouterFactory;

/**
 * Supplies the CommentsComponent. As a CommentRouterFactory it is what CommentRouter.Holder reads
 * once.
 */
public interface CommentsComponentProvider extends CommentRouterFactory {

    @Override
    CommentsComponent getCommentsComponent();
}
