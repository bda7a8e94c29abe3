package ru.ok.view.e.factory;

import ru.ok.view.comments.di.CommentsViewComponent;
import ru.ok.view.discussion.CommentsAdapter;
import ru.ok.view.discussion.DiscussionContentFragment;
import ru.ok.view.discussion.RenderedCommentsFragment;

/**
 * Comments components are reached through the lazily built ProviderHolder.provider, which asks
 * CommentsViewComponent.provider for it at that moment.
 */
public abstract class CommentsProvider extends CommentsViewComponent {

    public static FactoryProvider factory;

    public static final class ProviderHolder {
        /**
         * Runs on first access to ProviderHolder. CommentsViewComponent.provider must be set before that, or
         * initialization fails; replacing it afterwards does not change provider.
         */
        public static final CommentsProvider provider = (CommentsProvider) CommentsViewComponent.provider.getCommentsViewComponent();
    }

    public abstract void bindSettings(RenderedCommentsFragment fragment);

    public abstract void bindFeed(CommentsAdapter feed);

    public abstract void bindCommentData(DiscussionContentFragment fragment);
}
