package ru.ok.resource.cache;

/**
 * Turns a cache key into the string the storage keeps it under, and back.
 */
public interface KeyConverter<K> {
    String toKey(K key);

    K fromKey(String key);
}
