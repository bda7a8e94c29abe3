package ru.ok.domain.local;

import ru.ok.b.local.LocalItem;
import ru.ok.b.local.LocalStore;

/**
 * Persistence of a local-first repository's items (counts, lookups, inserts).
 */
public interface LocalDao<TLocal extends LocalItem> extends LocalStore<TLocal> {
}
