package ru.ok.domain.storage;

/**
 * A keyed store of values, each saved with a timestamp. clear and evictOlderThan are one
 * operation: both drop the entries saved before the given time.
 */
public interface AsyncResult<K, V> {

    V get(K key) throws ComposeException;

    void put(K key, V value, long timestamp) throws ComposeException;

    void evictOlderThan(long timestamp) throws ComposeException;

    default void clear(long timestamp) throws ComposeException {
        evictOlderThan(timestamp);
    }
}
