/*
 * List model with type code 2 that resolves its loaded entries as Photo objects and also carries a
 * url string.
 */
package ru.ok.mediatopic;

import java.util.List;

import ru.ok.b.photo.Photo;

public final class PhotoListModel extends AbstractListModel<Photo> {

    /**
     * No constructor sets it; PhotoListModelSerializer reads and writes it.
     */
    String url;

    PhotoListModel() {
        super(2);
    }

    public PhotoListModel(List<String> keys, List<String> refKeys, boolean multi) {
        super(2, keys, refKeys, multi);
    }

    @Override
    protected Class<Photo> entryClass() {
        return Photo.class;
    }
}
