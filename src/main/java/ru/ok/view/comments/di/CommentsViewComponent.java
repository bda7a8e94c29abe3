package ru.ok.view.comments.di;

/**
 * The component that binds the discussion and comment views (see CommentsProvider, which every
 * such component is). The application installs the provider before any of those views is built.
 */
public abstract class CommentsViewComponent {

    public static CommentsViewComponentProvider provider;
}
