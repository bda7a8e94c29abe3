/*
 * Declares the data source that loads entities as observable resources, streams positioned
 * entities, and hands out time holders per author.
 */
package ru.ok.b.model;

import android.arch.lifecycle.LiveData;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.resource.Resource;

public interface ItemRepository {
    LiveData<Resource<ProtocolMessage>> loadEntities(String loadMode, String targetUri, MediaItem startWith, ItemQuery here, LoadMoreRequest loadMoreRequest, boolean end);

    LiveData<PositionedEntity> observeEntities();

    TimeHolder getTimeHolder(String str, AuthorInfo authorInfo);
}
