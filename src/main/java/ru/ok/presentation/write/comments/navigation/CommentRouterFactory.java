/*
 * Supplies the CommentRouter that CommentRouter.Holder builds once, on first access.
 */
package ru.ok.presentation.write.comments.navigation;

public interface CommentRouterFactory {

    CommentRouter getCommentsComponent();
}
