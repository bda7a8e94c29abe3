/*
 * Stream adapter that hooks every bound item view to the shared ImpressionTracker as an
 * attach-state listener, so the tracker hears when feed items enter and leave the window.
 */
package ru.ok.lite.stream;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.Photo;
import ru.ok.b.paging.PageList;
import ru.ok.lite.feedstat.ImpressionTracker;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.view.StreamController;
import ru.ok.view.recycler.ItemViewHolder;
import ru.ok.view.recycler.ViewHolderFactory;
import ru.ok.view.resources.StreamAdapter;

public class FeedAdapter extends StreamAdapter {

    private final ImpressionTracker listener;

    public FeedAdapter(Context context,
                       LifecycleOwner activity,
                       ViewHolderFactory<Photo, StreamController> holdersFactory,
                       StreamController controller,
                       PageList<RenderItem<Photo>, MediaItem> items,
                       DisplayMetrics2 layoutFactory,
                       ImpressionTracker listener) {
        super(context, activity, holdersFactory, controller, items, layoutFactory);
        this.listener = listener;
    }

    @Override
    public void bindItem(ItemViewHolder<Photo, StreamController> holder, int position) {
        super.bindItem(holder, position);
        // Views are recycled and bound many times. Removing the listener first keeps a single
        // registration, because adding alone would stack one more copy of the listener on each
        // bind.
        holder.itemView.removeOnAttachStateChangeListener(listener);
        holder.itemView.addOnAttachStateChangeListener(listener);
    }
}
