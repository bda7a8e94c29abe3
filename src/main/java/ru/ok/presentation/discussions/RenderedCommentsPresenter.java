/*
 * Paged presenter for rendered comments, anchored chronologically, that keeps typed references to
 * its view and its LikesSource and hooks itself into the view after each page is set.
 */
package ru.ok.presentation.discussions;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;

import ru.ok.discussion.Comment;
import ru.ok.domain.profile.LikesSource;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.PageList;
import ru.ok.presentation.pagination.PagedPresenter;
import ru.ok.render.RenderItem;

public class RenderedCommentsPresenter extends PagedPresenter<RenderItem<Comment>, ChronologicalAnchor> implements RenderedCommentsView.CommentsListener {
    /**
     * Held for subclasses; nothing in this class calls it.
     */
    protected final LikesSource navigator;
    protected final RenderedCommentsView view;

    public RenderedCommentsPresenter(LifecycleOwner lifecycleOwner, RenderedCommentsViewModel viewModel, RenderedCommentsView view, LikesSource navigator, Bundle extras) {
        super(lifecycleOwner, viewModel, view, extras);
        this.view = view;
        this.navigator = navigator;
    }

    /**
     * Runs the base page update first, then passes this presenter, as the view's CommentsListener,
     * to showError.
     */
    @Override
    protected void setItems(PageList<RenderItem<Comment>, ChronologicalAnchor> result, int focusedItemIndex) {
        super.setItems(result, focusedItemIndex);
        this.view.showError(this);
    }
}
