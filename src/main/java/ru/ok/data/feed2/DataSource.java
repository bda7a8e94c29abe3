/*
 * Synchronous contract the feed2 tasks call from the repository's executor: one feed page per
 * ForwardAnchor, one comment page per discussion, anchor and page number, discussion info, and
 * adding a comment with its text.
 */
package ru.ok.data.feed2;

import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.ForwardAnchor;
import ru.ok.b.paging.Page;

public interface DataSource {

    Page<DiscussionInfo, ForwardAnchor> loadFeed(ForwardAnchor request);

    /**
     * May return null; CommentsPageTask passes a null page through untouched.
     */
    Page<Comment, ChronologicalAnchor> loadPage(Discussion request,
                                                ChronologicalAnchor options, int page);

    DiscussionInfo loadInfo(Discussion request);

    AddCommentResponse addComment(Discussion request, String content);

}
