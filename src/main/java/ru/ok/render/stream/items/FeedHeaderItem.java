/*
 * Content stream item for a feed header that forwards its StreamItemState and the caller's
 * deletionWarning flag with the feed-header view type.
 */
package ru.ok.render.stream.items;

import ru.ok.render.stream.ContentStreamItem;
import ru.ok.render.stream.StreamViewTypes;
import ru.ok.render.stream.model.StreamItemState;

public class FeedHeaderItem<TData> extends ContentStreamItem<TData> {
    public FeedHeaderItem(TData id, StreamItemState data, boolean deletionWarning) {
        super(StreamViewTypes.id.view_type_feed_header, id, data, deletionWarning);
    }
}
