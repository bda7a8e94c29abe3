package ru.ok.b.comment;

import android.arch.lifecycle.LiveData;

import ru.ok.composer.ComposedEntity;
import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.discussion.DiscussionRepository;

public interface CommentsRepository extends DiscussionRepository {
    /**
     * Comments arrive as LiveData of ComposedEntity, typed with ComposedComment and Comment.
     */
    LiveData<ComposedEntity<ComposedComment, Comment>> loadComments(DiscussionInfo discussionInfo, String key);

    /**
     * Posts a comment with the given text; the same as loadComments(discussionInfo, text), whose
     * entity follows the comment until it is sent.
     */
    default LiveData<ComposedEntity<ComposedComment, Comment>> addComment(DiscussionInfo discussionInfo, String text) {
        return loadComments(discussionInfo, text);
    }
}
