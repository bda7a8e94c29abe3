/*
 * Abstracts persistent storage of composed entities. EntityCache uses a ComposeRepository as its
 * implementation, to load entries by context, save single entries and reload everything for
 * resubmission.
 */
package ru.ok.data.cache;

import java.util.ArrayList;
import java.util.Map;

import ru.ok.composer.ComposedEntity;
import ru.ok.composer.ComposedEntityStore;
import ru.ok.domain.storage.ComposeException;
import ru.ok.domain.storage.ComposeSerializer;

public interface CacheStorage {
    ArrayList<ComposedEntity<?, ?>> loadEntries(String contextType, String contextId, ComposeSerializer syncState)
            throws ComposeException;

    void saveEntry(ComposedEntity<?, ?> entity, ComposeSerializer syncState)
            throws ComposeException;

    ArrayList<ComposedEntity> loadAll(Map<String, ComposedEntityStore> providers)
            throws ComposeException;
}
