/*
 * Compares comments for paged list diffing. Two items count as the same when their ids match
 * through PluralUtils.equalStrings, and their contents count as the same when Comment.equals
 * holds. Both entry points cast to Comment, so any other item type throws ClassCastException.
 */
package ru.ok.view.comments.list;

import ru.ok.discussion.Comment;
import ru.ok.util.PluralUtils;
import ru.ok.view.paged.ItemDiffCallback;

public class CommentDiffCallback implements ItemDiffCallback {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return sameId((Comment) oldItem, (Comment) newItem);
    }

    public boolean sameId(Comment oldItem, Comment newItem) {
        return PluralUtils.equalStrings(oldItem.id, newItem.id);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return sameContent((Comment) oldItem, (Comment) newItem);
    }

    public boolean sameContent(Comment oldItem, Comment newItem) {
        return oldItem.equals(newItem);
    }
}
