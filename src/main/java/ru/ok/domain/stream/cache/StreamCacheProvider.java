package ru.ok.domain.stream.cache;

import ru.ok.b.model.AuthorInfo;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.ProtocolMessage;
import ru.ok.b.model.api.ItemLoader;
import ru.ok.domain.storage.AsyncResult;

/**
 * Opens the cache of stream pages of one user and stream; getCache is loadItem under the name the
 * stream manager uses.
 */
public interface StreamCacheProvider extends ItemLoader {

    default AsyncResult<MediaItem, ProtocolMessage> getCache(String ownerId, AuthorInfo context) {
        return loadItem(ownerId, context);
    }
}
