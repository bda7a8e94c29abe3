/*
 * Render item for a show-more control whose click handler is a MoreClick over the given
 * CountProvider; it holds no other data.
 */
package ru.ok.render.stream.items;

import ru.ok.clicks.MoreClick;
import ru.ok.render.CountProvider;
import ru.ok.render.CountedRenderItem;
import ru.ok.render.stream.StreamViewTypes;

public class ShowMoreItem<TData> extends CountedRenderItem<TData> {
    public ShowMoreItem(TData id, CountProvider collapsibleList) {
        super(StreamViewTypes.id.view_type_show_more, id, new MoreClick(collapsibleList));
    }
}
