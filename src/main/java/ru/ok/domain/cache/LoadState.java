package ru.ok.domain.cache;

import ru.ok.domain.storage.DependencyState;

/**
 * Load state of a local store: idle until its items are read, then loaded with the time before
 * which cached entries that depend on it are stale (null when none are).
 */
public class LoadState extends DependencyState {

    private static final LoadState IDLE = new LoadState(false, null);

    private LoadState(boolean ready, Long olderThan) {
        super(ready, olderThan);
    }

    public static LoadState idle() {
        return IDLE;
    }

    public static LoadState loaded(Long olderThan) {
        return new LoadState(true, olderThan);
    }
}
