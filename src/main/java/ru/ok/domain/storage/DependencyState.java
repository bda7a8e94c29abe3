package ru.ok.domain.storage;

/**
 * State of a store that others wait on. Once ready, value is the time before which entries of the
 * waiting stores are stale (null: nothing to evict).
 */
public class DependencyState {
    public final boolean ready;
    public final Long value;

    public DependencyState(boolean ready, Long value) {
        this.ready = ready;
        this.value = value;
    }

    @Override
    public String toString() {
        return "DependencyState{ready=" + ready + ", value=" + value + '}';
    }
}
