package ru.ok.view.comments.di;

/**
 * Supplies the comments view component; CommentsProvider.ProviderHolder asks for it once.
 */
public interface CommentsViewComponentProvider {
    CommentsViewComponent getCommentsViewComponent();
}
