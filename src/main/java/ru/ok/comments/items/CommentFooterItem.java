/*
 * Render item for a comment's footer row, tied to the comment-footer view type and carrying the
 * comment, its like info and the footer text.
 */
package ru.ok.comments.items;

import ru.ok.discussion.Comment;
import ru.ok.discussion.ui.ResIds;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.render.RenderItem;

public class CommentFooterItem extends RenderItem<Comment> {
    public final LikeInfo info;
    public final String footerText;

    public CommentFooterItem(Comment data, LikeInfo info, String footerText) {
        super(ResIds.Id.view_type_comment_footer, data);
        this.info = info;
        this.footerText = footerText;
    }
}
