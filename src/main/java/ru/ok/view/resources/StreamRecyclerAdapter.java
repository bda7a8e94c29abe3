package ru.ok.view.resources;

import ru.ok.b.model.MediaItem;
import ru.ok.b.model.Photo;
import ru.ok.b.paging.Page;
import ru.ok.b.paging.PageList;
import ru.ok.render.RenderItem;
import ru.ok.view.adapter.ConcatAdapter;
import ru.ok.view.paged.PagedDataCallback;

public class StreamRecyclerAdapter extends ConcatAdapter
        implements PagedDataCallback<RenderItem<Photo>, MediaItem> {
    private final StreamAdapter streamAdapter;

    public StreamRecyclerAdapter(final StreamAdapter streamAdapter) {
        this.streamAdapter = streamAdapter;
        addAdapter(streamAdapter);
    }

    @Override
    public void onItemAdded(final Page<RenderItem<Photo>, MediaItem> page, final int position) {
        streamAdapter.onItemAdded(page, position);
    }

    @Override
    public boolean onItemReplaced(final Page<RenderItem<Photo>, MediaItem> page,
                                  final boolean isRefresh) {
        return streamAdapter.onItemReplaced(page, isRefresh);
    }

    @Override
    public void setData(final PageList<RenderItem<Photo>, MediaItem> pagedList) {
        streamAdapter.setData(pagedList);
    }
}
