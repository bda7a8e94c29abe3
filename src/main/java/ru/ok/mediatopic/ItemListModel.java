/*
 * List model with type code 6 whose loaded entries are resolved as Video objects through
 * entryClass.
 */
package ru.ok.mediatopic;

import java.util.List;

import ru.ok.b.videoserial.Video;

public final class ItemListModel extends AbstractListModel<Video> {

    ItemListModel() {
        super(6);
    }

    public ItemListModel(List<String> keys, List<String> refKeys, boolean multi) {
        super(6, keys, refKeys, multi);
    }

    @Override
    protected Class<Video> entryClass() {
        return Video.class;
    }
}
