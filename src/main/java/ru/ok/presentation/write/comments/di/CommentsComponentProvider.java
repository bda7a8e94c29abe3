package ru.ok.presentation.write.comments.di;

import ru.ok.presentation.write.comments.navigation.CommentRouter;
import ru.ok.presentation.write.comments.navigation.CommentRouterFactory;

/**
 * Supplies the CommentsComponent; as a CommentRouterFactory it is what CommentRouter.Holder reads
 * once.
 */
public interface CommentsComponentProvider extends CommentRouterFactory {

    CommentsComponent getCommentsComponent();

    @Override
    default CommentRouter createRouter() {
        return getCommentsComponent();
    }
}
