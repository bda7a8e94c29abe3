/*
 * Data-free render item that carries only an id under the plain divider view type.
 */
package ru.ok.render.stream.items;

import ru.ok.render.RenderItem;
import ru.ok.render.stream.StreamViewTypes;

public class DividerItem<TData> extends RenderItem<TData> {
    public DividerItem(TData id) {
        super(StreamViewTypes.id.view_type_divider, id);
    }
}
