/*
 * Content stream item that marks the author of a reshare and forwards its StreamItemState with
 * false as the flag argument.
 */
package ru.ok.render.stream.items;

import ru.ok.render.stream.ContentStreamItem;
import ru.ok.render.stream.StreamViewTypes;
import ru.ok.render.stream.model.StreamItemState;

public class ReshareAuthorMarkItem<TData> extends ContentStreamItem<TData> {
    public ReshareAuthorMarkItem(TData id, StreamItemState data) {
        super(StreamViewTypes.id.view_type_reshare_author_mark, id, data, false);
    }
}
