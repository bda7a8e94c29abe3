/*
 * Loading contract for discussions. Discussion info and pages of comments come as RxJava
 * Observables of Resource, and comment pages are addressed by a ChronologicalAnchor and a count.
 * The discussion list is observed as LiveData paged by a ForwardAnchor.
 */
package ru.ok.discussion;

import android.arch.lifecycle.LiveData;

import ru.ok.resource.Resource;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.ForwardAnchor;
import ru.ok.b.paging.Page;
import io.reactivex.Observable;

public interface DiscussionRepository {

    /**
     * Interface fields are implicitly public static final, so every implementation and caller
     * shares this one anchor instance.
     */
    ChronologicalAnchor FIRST_PAGE = new ChronologicalAnchor("FIRST", 1, 1, 0L);

    Observable<Resource<DiscussionInfo>> loadDiscussionInfo(Discussion discussion);

    Observable<Resource<Page<Comment, ChronologicalAnchor>>> loadComments(Discussion discussion,
                                                                       DiscussionInfo discussionInfo,
                                                                       ChronologicalAnchor anchor, int count);

    LiveData<Resource<Page<DiscussionInfo, ForwardAnchor>>> observeDiscussions(ForwardAnchor anchor);
}
