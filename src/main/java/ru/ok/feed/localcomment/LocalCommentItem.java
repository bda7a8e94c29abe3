/*
 * Comment list item for an unsynced local comment. It is built with the unsynced-comment view type
 * and copies that comment's syncState into localCommentCount and its errorInfo into
 * localCommentOwner for the view to read.
 */
package ru.ok.feed.localcomment;

import ru.ok.comments.items.CommentItem;
import ru.ok.b.comment.ResourceIds;
import ru.ok.b.comment.UnsyncedLocalComment;
import ru.ok.model.error.ErrorInfo;
import ru.ok.b.user.UserIdentity;
import ru.ok.render.CountProvider;

public class LocalCommentItem extends CommentItem {
    public final int localCommentCount;
    public final ErrorInfo localCommentOwner;

    public LocalCommentItem(UnsyncedLocalComment unsyncedLocalComment, UserIdentity userIdentity, CountProvider countProvider, UserIdentity userOwner) {
        super(ResourceIds.Ids.view_type_unsynced_local_comment, unsyncedLocalComment, userIdentity, countProvider, userOwner);
        this.localCommentCount = unsyncedLocalComment.syncState;
        this.localCommentOwner = unsyncedLocalComment.errorInfo;
    }
}
