/*
 * Adapts the shared DiffListAdapter to feedback rows made of rendered StorageRecord items paged by
 * DirectionalAnchor. It adds no behaviour of its own, only fixing the generic types and forwarding
 * its collaborators. FeedbackFragment builds it with FeedbackViewHolderFactory and a ClickHandler.
 */
package ru.ok.view.feedback;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.cache.records.StorageRecord;
import ru.ok.b.paging.DirectionalAnchor;
import ru.ok.b.paging.PageList;
import ru.ok.render.RenderItem;
import ru.ok.view.click.ClickHandler;
import ru.ok.view.o.diff.DiffListAdapter;
import ru.ok.view.recycler.ViewHolderFactory;

public class FeedbackAdapter extends DiffListAdapter<StorageRecord, ClickHandler, DirectionalAnchor> {

    public FeedbackAdapter(Context context, LifecycleOwner lifecycleOwner,
                           ViewHolderFactory<StorageRecord, ClickHandler> holderFactory,
                           ClickHandler clickController,
                           PageList<RenderItem<StorageRecord>, DirectionalAnchor> items,
                           DisplayMetrics2 repository) {
        // The superclass takes the display-metrics repository before the page list, the reverse of
        // this constructor's order, and its final argument is passed as null.
        super(context, lifecycleOwner, holderFactory, clickController, repository, items, null);
    }
}
