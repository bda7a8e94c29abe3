/*
 * Item model with type code 5; all its fields and link handling come from ItemModel. The public
 * constructor forwards its ten arguments unchanged, and the package-private one gives
 * FeedModelSerializer an empty instance to fill.
 */
package ru.ok.mediatopic;

import java.util.List;

import ru.ok.resource2.ImageSize;

public final class FeedModel extends ItemModel {

    FeedModel() {
        super(5);
    }

    public FeedModel(String name,
                     String kind,
                     String summary,
                     List<ImageSize> entries,
                     List<String> refKeys,
                     boolean multi,
                     boolean expanded,
                     String infoKey,
                     String title,
                     String itemKey) {
        super(5, name, kind, summary, entries, refKeys, multi, expanded, infoKey, title, itemKey);
    }
}
