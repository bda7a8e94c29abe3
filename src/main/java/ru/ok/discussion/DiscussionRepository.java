package ru.ok.discussion;

import android.arch.lifecycle.LiveData;

import ru.ok.resource.Resource;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.ForwardAnchor;
import ru.ok.b.paging.Page;

public interface DiscussionRepository {

    /**
     * Shared anchor for requesting the first page of comments. Interface fields are static final,
     * so one instance serves every implementation.
     */
    ChronologicalAnchor FIRST_PAGE = new ChronologicalAnchor("FIRST", 1, 1, 0L);

    c.a.d_2<Resource<DiscussionInfo>> loadDiscussionInfo(Discussion discussion);

    c.a.d_2<Resource<Page<Comment, ChronologicalAnchor>>> loadComments(Discussion discussion,
                                                                       DiscussionInfo discussionInfo,
                                                                       ChronologicalAnchor anchor, int count);

    LiveData<Resource<Page<DiscussionInfo, ForwardAnchor>>> observeDiscussions(ForwardAnchor anchor);
}
