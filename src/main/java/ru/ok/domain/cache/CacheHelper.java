package ru.ok.domain.cache;

/**
 * Waits for a local store before it is refreshed.
 */
public class CacheHelper {
    private final CacheRepository repository;

    public CacheHelper(CacheRepository repository) {
        this.repository = repository;
    }

    /**
     * Blocks until the store has read its items, so a refresh works on loaded data.
     */
    public void prepare() {
        repository.getState().filter(state -> state.ready).blockingFirst();
    }
}
