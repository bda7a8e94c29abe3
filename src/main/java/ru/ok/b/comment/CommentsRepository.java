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
}
