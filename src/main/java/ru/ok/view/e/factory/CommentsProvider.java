package ru.ok.view.e.factory;

import ru.ok.view.comments.CommentsFeedFragment;
import ru.ok.view.discussion.DiscussionContentFragment;
import ru.ok.view.discussion.RenderedCommentsFragment;

/**
 * Comments components are reached through the lazily built ProviderHolder.provider, which uses
 * whatever factory is set at that moment.
 */
public abstract class CommentsProvider {

    public static FactoryProvider factory;

    public static final class ProviderHolder {
        /**
         * Runs on first access to ProviderHolder. factory must be set before that, or
         * initialization fails; replacing factory afterwards does not change provider.
         */
        public static final CommentsProvider provider = factory.create();
    }

    public abstract void bindSettings(RenderedCommentsFragment fragment);

    public abstract void bindFeed(CommentsFeedFragment feed);

    public abstract void bindCommentData(DiscussionContentFragment fragment);
}
