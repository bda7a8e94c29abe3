package ru.ok.data.source;

import ru.ok.b.photo.Photo;
import ru.ok.data.LiveDataTask;

/**
 * Task that loads a single Photo from the DataSource; type decides whether gid is sent as the ref
 * argument.
 */
public class FetchItemRequest extends LiveDataTask<Photo> {
    private final DataSource source;
    private final String uid;
    private final String gid;
    private final int type;

    protected FetchItemRequest(DataSource source, String uid, String gid, int type) {
        this.source = source;
        this.uid = uid;
        this.gid = gid;
        this.type = type;
    }

    @Override
    protected Photo compute() {
        return fetchItem();
    }

    protected Photo fetchItem() {
        // The gid is only passed on for type 1; the second argument is always null.
        String ref = type == 1 ? gid : null;

        return source.loadItem(uid, null, ref);
    }
}
