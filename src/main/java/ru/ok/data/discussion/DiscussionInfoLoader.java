/*
 * Acts as the composer store for entities of the discussion type. It names the type it handles,
 * supplies a serializer created on first use, and syncs a composed comment by posting its text to
 * its discussion through DataSource.addComment. Sync never throws; every outcome is folded into a
 * Resource, and a success carries the server's comment.
 */
package ru.ok.data.discussion;

import ru.ok.data.api.ErrorMapper;
import ru.ok.data.user.serial.ObjectSerializer;
import ru.ok.data.feed2.AddCommentResponse;
import ru.ok.data.feed2.DataSource;
import ru.ok.resource.Resource;
import ru.ok.b.comment.ComposedComment;
import ru.ok.composer.ComposedContent;
import ru.ok.composer.ComposedEntityStore;
import ru.ok.discussion.Comment;
import ru.ok.model.error.ErrorInfo;
import ru.ok.domain.storage.ComposeSerializer;

public class DiscussionInfoLoader implements ComposedEntityStore<ComposedComment, Comment> {
    private ComposeSerializer cachedLoader;
    private final DataSource api;

    public DiscussionInfoLoader(DataSource feedAppApi) {
        this.api = feedAppApi;
    }

    @Override
    public ComposeSerializer getSyncState() {
        // The serializer is created on the first call and the same instance is returned
        // afterwards.
        ComposeSerializer composeSerializer = this.cachedLoader;
        if (composeSerializer != null) {
            return composeSerializer;
        }
        composeSerializer = new ObjectSerializer();
        this.cachedLoader = composeSerializer;
        return composeSerializer;
    }

    @Override
    public boolean contains(String type) {
        // Accepts only the discussion type, the context type DiscussionCommentsRepositoryImpl uses
        // when composing comments.
        return "discussion".equals(type);
    }

    @Override
    public Resource<Comment> sync(ComposedContent<ComposedComment> composedContent) {
        try {
            AddCommentResponse addCommentResponse = this.api.addComment(((ComposedComment) composedContent.data).discussion, ((ComposedComment) composedContent.data).text);
            // A missing response or a response without a comment becomes error code 3 rather than
            // a success with null data.
            if (addCommentResponse == null || addCommentResponse.comment == null) {
                return Resource.error(new ErrorInfo(3, "null response from api", null));
            }
            return Resource.success(addCommentResponse.comment);
        } catch (Exception e) {
            return Resource.error(ErrorMapper.map(e));
        }
    }
}
