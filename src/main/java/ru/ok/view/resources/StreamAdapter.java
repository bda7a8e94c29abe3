package ru.ok.view.resources;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.Photo;
import ru.ok.b.paging.PageList;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.view.StreamController;
import ru.ok.view.o.diff.DiffListAdapter;
import ru.ok.view.recycler.ViewHolderFactory;

public class StreamAdapter extends DiffListAdapter<Photo, StreamController, MediaItem> {
    public StreamAdapter(final Context context, final LifecycleOwner lifecycleOwner,
                         final ViewHolderFactory<Photo, StreamController> itemFactory,
                         final StreamController streamView,
                         final PageList<RenderItem<Photo>, MediaItem> info, final DisplayMetrics2 displayMetrics) {
        super(context, lifecycleOwner, itemFactory, streamView, displayMetrics, info, null);
    }
}
