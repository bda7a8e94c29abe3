package ru.ok.domain.storage;

import ru.ok.resource.cache.KeyConverter;

/**
 * Maps a key to the string it is stored under and back. encodeKey/decodeKey and toKey/fromKey
 * are the same two operations under the names the codecs use: each pair calls the other, so a
 * codec overrides one pair.
 */
public interface KeyCodec<K> extends KeyConverter<K> {

    default String encodeKey(K key) {
        return toKey(key);
    }

    default K decodeKey(String key) {
        return fromKey(key);
    }

    @Override
    default String toKey(K key) {
        return encodeKey(key);
    }

    @Override
    default K fromKey(String key) {
        return decodeKey(key);
    }
}
