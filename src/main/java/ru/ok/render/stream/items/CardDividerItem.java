/*
 * Data-free render item that carries only an id under the card-divider view type.
 */
package ru.ok.render.stream.items;

import ru.ok.render.RenderItem;
import ru.ok.render.stream.StreamViewTypes;

public class CardDividerItem<TData> extends RenderItem<TData> {
    public CardDividerItem(TData id) {
        super(StreamViewTypes.id.view_type_card_divider, id);
    }
}
