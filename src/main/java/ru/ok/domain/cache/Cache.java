package ru.ok.domain.cache;

/**
 * The storage factory under the name the cache module provides it by.
 */
public interface Cache extends CacheStore {
}
