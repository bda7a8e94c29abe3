/*
 * Per-type store of composed entities: it checks whether a string key is present, exposes a
 * ComposeSerializer for sync state, and syncs content into a server Resource.
 */
package ru.ok.composer;

import ru.ok.resource.Resource;
import ru.ok.domain.storage.ComposeSerializer;

public interface ComposedEntityStore<TLocal, TServer> {
    boolean contains(String str);

    ComposeSerializer getSyncState();

    Resource<TServer> sync(ComposedContent<TLocal> composedContent);
}
