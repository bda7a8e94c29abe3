package ru.ok.domain.storage;

/**
 * Opens the store named name inside the folder of key (for example a user id).
 */
public interface Storage {

    <K, V> AsyncResult<K, V> open(String key, String name, KeyCodec<K> keyCodec, ComposeSerializer serializer);
}
