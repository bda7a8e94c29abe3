package ru.ok.b.local;

/**
 * Merges local items.
 */
public interface LocalMerger<TLocal extends LocalItem> {

    /**
     * Merges two local items to one.
     *
     * @param e1 first local item
     * @param e2 second local item
     */
    TLocal merge(TLocal e1, TLocal e2);
}
