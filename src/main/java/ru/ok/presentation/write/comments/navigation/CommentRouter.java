package ru.ok.presentation.write.comments.navigation;

import ru.ok.presentation.write.comments.WriteCommentViewModel;

public abstract class CommentRouter {

    public static CommentRouterFactory factory;

    public abstract void openComments(WriteCommentViewModel viewModel);

    /**
     * Built on first access. factory must already be set, or class initialisation fails.
     */
    public static final class Holder {

        public final static CommentRouter instance;

        static {
            instance = factory.createRouter();
        }
    }
}
