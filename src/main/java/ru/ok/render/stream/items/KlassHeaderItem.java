/*
 * Content stream item for the klass header that forwards its StreamItemState and the caller's
 * topAnchored value as the flag argument.
 */
package ru.ok.render.stream.items;

import ru.ok.render.stream.ContentStreamItem;
import ru.ok.render.stream.StreamViewTypes;
import ru.ok.render.stream.model.StreamItemState;

public class KlassHeaderItem<TData> extends ContentStreamItem<TData> {
    public KlassHeaderItem(TData id, StreamItemState data, boolean topAnchored) {
        super(StreamViewTypes.id.view_type_klass_header, id, data, topAnchored);
    }
}
