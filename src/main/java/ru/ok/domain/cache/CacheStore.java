package ru.ok.domain.cache;

import ru.ok.domain.storage.StorageFactory;

/**
 * The storage factory under the name the stream module uses.
 */
public interface CacheStore extends StorageFactory {
}
