/*
 * List model with type code 7 whose loaded entries are resolved as MediaTopic objects.
 */
package ru.ok.mediatopic;

import java.util.List;

public class ListModel extends AbstractListModel<MediaTopic> {

    ListModel() {
        super(7);
    }

    public ListModel(List<String> keys, List<String> refKeys, boolean multi) {
        super(7, keys, refKeys, multi);
    }

    @Override
    protected Class<MediaTopic> entryClass() {
        return MediaTopic.class;
    }
}
