/*
 * Render item for a block of text drawn with an ItemStyle.
 */
package ru.ok.render.stream.items;

import ru.ok.clicks.MoreClick;
import ru.ok.render.CountProvider;
import ru.ok.render.CountedRenderItem;
import ru.ok.render.stream.StreamViewTypes;
import ru.ok.render.stream.model.ItemStyle;

public class TextItem<TData> extends CountedRenderItem<TData> {
    public final CharSequence text;
    public final ItemStyle style;
    /**
     * Starts false and is public and mutable, so the expansion state lives on the item itself.
     */
    public boolean expanded;

    public TextItem(TData id, CharSequence data, ItemStyle style, CountProvider collapsibleList) {
        // With no CountProvider the item gets a null click handler; otherwise it gets a MoreClick
        // over that provider.
        super(StreamViewTypes.id.view_type_text, id, collapsibleList == null ? null : new MoreClick(collapsibleList));
        this.text = data;
        this.style = style;
    }
}
