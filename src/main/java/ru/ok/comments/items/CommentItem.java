/*
 * Render item for one comment row that carries two user identities and a count provider alongside
 * the comment data.
 */
package ru.ok.comments.items;

import ru.ok.discussion.Comment;
import ru.ok.discussion.ui.ResIds;
import ru.ok.b.user.UserIdentity;
import ru.ok.render.CountProvider;
import ru.ok.render.RenderItem;

public class CommentItem extends RenderItem<Comment> {
    public final UserIdentity primaryAction;
    public final UserIdentity secondaryAction;
    public final CountProvider renderer;

    /**
     * Lets subclasses choose their own view type; the arguments come in the order primaryAction,
     * renderer, secondaryAction, which differs from the field order.
     */
    protected CommentItem(int viewType, Comment comment, UserIdentity primaryAction, CountProvider renderer, UserIdentity secondaryAction) {
        super(viewType, comment);
        this.renderer = renderer;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    public CommentItem(Comment data, UserIdentity primaryAction, CountProvider renderer, UserIdentity secondaryAction) {
        // Uses the plain comment view type for ordinary comment rows.
        this(ResIds.Id.view_type_comment, data, primaryAction, renderer, secondaryAction);
    }
}
