package ru.ok.presentation.write.comments.di;

/**
 * The comments component as the application graph builds it.
 */
public abstract class WriteCommentComponent extends CommentsComponent {
}
