package ru.ok.presentation.discussions;

import ru.ok.discussion.Comment;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.presentation.pagination.PagedView;
import ru.ok.render.RenderItem;

public interface RenderedCommentsView extends PagedView<RenderItem<Comment>, ChronologicalAnchor> {

    interface CommentsListener {
    }

    /**
     * RenderedCommentsPresenter calls this after every item update, passing itself.
     */
    void showError(CommentsListener commentsListener);
}
