package ru.ok.data.user.cache;

import android.app.Application;

import ru.ok.b.comment.UnsyncedLocalComment;
import ru.ok.comments.items.CommentItem;
import ru.ok.data.stream.feed.CommentsRenderer;
import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.feed.localcomment.LocalCommentItem;
import ru.ok.render.CountProvider;
import ru.ok.b.user.UserIdentity;

public class ActionCacheFactory extends CommentsRenderer {
    public ActionCacheFactory(Application application, DisplayMetrics2 metrics,
                              DiscussionInfo discussion) {
        super(application, metrics, discussion);
    }

    /**
     * Unsynced local comments get a LocalCommentItem and every other comment gets the CommentsRenderer
     * item. The instanceof check must come before the super call, or local comments render as
     * ordinary items.
     */
    @Override
    protected CommentItem createItem(Comment comment, UserIdentity author,
                                     CountProvider likes, UserIdentity me) {
        if (comment instanceof UnsyncedLocalComment) {
            return new LocalCommentItem((UnsyncedLocalComment) comment,
                    author, likes, me);
        }
        return super.createItem(comment, author, likes, me);
    }
}
