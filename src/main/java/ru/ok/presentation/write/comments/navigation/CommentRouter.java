package ru.ok.presentation.write.comments.navigation;

import ru.ok.presentation.write.comments.WriteCommentViewModel;

public abstract class CommentRouter {

    public static CommentRouterFactory provider;

    public abstract void openComments(WriteCommentViewModel viewModel);

    /**
     * Built on first access. provider must already be set, or class initialisation fails.
     */
    public static final class Holder {

        public final static CommentRouter instance;

        static {
            instance = provider.getCommentsComponent();
        }
    }
}
