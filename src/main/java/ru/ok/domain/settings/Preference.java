package ru.ok.domain.settings;

/**
 * A setting stored in the preferences. Its storage type gives its place in the list, an
 * observable preference is shown, and a cacheable one is kept.
 */
public interface Preference extends AutoplaySetting {

    int getStorageType();

    boolean isCacheable();

    boolean isObservable();

    @Override
    default int getOrder() {
        return getStorageType();
    }

    @Override
    default boolean isVisible() {
        return isObservable();
    }

    @Override
    default boolean isPersistent() {
        return isCacheable();
    }
}
