package ru.ok.domain.storage;

import ru.ok.resource.cache.KeyConverter;

/**
 * Creates keyed stores: cacheDir is the folder of one owner, cacheName the store inside it.
 * create and open are the names the stream and feedback loaders use for createStorage.
 */
public interface StorageFactory extends Storage {

    <K, V> AsyncResult<K, V> createStorage(String cacheDir, String cacheName, KeyConverter<K> keyConverter,
                                           ComposeSerializer serializer);

    default <K, V> AsyncResult<K, V> create(String cacheDir, String cacheName, KeyCodec<K> keyCodec,
                                            ComposeSerializer serializer) {
        return createStorage(cacheDir, cacheName, keyCodec, serializer);
    }

    @Override
    default <K, V> AsyncResult<K, V> open(String key, String name, KeyCodec<K> keyCodec, ComposeSerializer serializer) {
        return createStorage(key, name, keyCodec, serializer);
    }
}
