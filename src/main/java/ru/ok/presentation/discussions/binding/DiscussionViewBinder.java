package ru.ok.presentation.discussions.binding;

import ru.ok.presentation.discussions.CommentsViewModel;
import ru.ok.presentation.discussions.DiscussionContentViewModel;
import ru.ok.presentation.discussions.DiscussionsViewModel;
import ru.ok.presentation.discussions.RenderedCommentsViewModel;

/**
 * Binds discussion view models to views. The shared instance is reached through Holder.
 */
public abstract class DiscussionViewBinder {

    /**
     * Must be assigned before Holder is first touched, because Holder reads it only once.
     */
    public static DiscussionComponent provider;

    public abstract void bindDiscussions(DiscussionsViewModel viewModel);

    public abstract void bindComments(CommentsViewModel viewModel);

    public abstract void bindRenderedComments(RenderedCommentsViewModel viewModel);

    public abstract void bindContent(DiscussionContentViewModel viewModel);

    public static final class Holder {

        /**
         * Built on first access to Holder and never rebuilt. If provider is null at that
         * moment, class initialization fails and keeps failing.
         */
        public static final DiscussionViewBinder binder = provider.getDiscussionsComponent();
    }
}
