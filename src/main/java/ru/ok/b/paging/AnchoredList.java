/*
 * A video page that also carries an attribute map; applyAttributes prepares the map and then
 * passes it to each item that is a LinkProvider so that item can collect its fields.
 */
package ru.ok.b.paging;

import java.util.HashMap;
import java.util.List;

import ru.ok.model.entity.EntityFields;
import ru.ok.model.entity.LinkProvider;
import ru.ok.model.paging.impl.VideoPage;

@SuppressWarnings("WeakerAccess")
public class AnchoredList<TItem, TAnchor extends Anchor> extends VideoPage<TItem, TAnchor> {

    public HashMap<String, Object> attributes;

    /**
     * Lets AnchoredListSerializer.read create an empty list and fill it through readInto.
     */
    protected AnchoredList() {}

    public AnchoredList(AnchoredList<TItem, TAnchor> source) {
        super(source);
        // The map is shared with the source, not copied, so changes through either list show in
        // both.
        this.attributes = source.attributes;
    }

    public AnchoredList(TAnchor pageAnchor, List<TItem> items, TAnchor prevAnchor, TAnchor nextAnchor, HashMap<String, Object> attributes) {
        super(pageAnchor, items, prevAnchor, nextAnchor);
        this.attributes = attributes;
    }

    public void applyAttributes() {
        EntityFields.prepare(attributes);
        for (TItem item : items) {
            if (item instanceof LinkProvider) {
                //noinspection unchecked
                ((LinkProvider) item).collectFields(attributes);
            }
        }
    }
}
