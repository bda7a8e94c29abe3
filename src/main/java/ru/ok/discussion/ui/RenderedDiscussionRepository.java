/*
 * Rendered counterpart of DiscussionRepository. Discussion info comes as RenderedDiscussionInfo
 * and comment pages as RenderedPage, and both are delivered as Resource values inside LiveData.
 */
package ru.ok.discussion.ui;

import android.arch.lifecycle.LiveData;

import ru.ok.resource.Resource;
import ru.ok.b.discussion.Discussion;
import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.core.rendering.paging.RenderedPage;
import ru.ok.b.paging.ChronologicalAnchor;

public interface RenderedDiscussionRepository {

    LiveData<Resource<RenderedDiscussionInfo>> loadRenderedDiscussionInfo(Discussion target);

    /**
     * Same inputs as DiscussionRepository.loadComments, but the page arrives as RenderedPage inside
     * LiveData.
     */
    LiveData<Resource<RenderedPage<Comment, ChronologicalAnchor>>> loadRenderedComments(
            Discussion target, DiscussionInfo info,
            ChronologicalAnchor anchor, int count
    );
}
