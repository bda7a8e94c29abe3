/*
 * Merge policy that always returns the first item and discards the second.
 */
package ru.ok.b.local;

public class KeepFirstMerger<TLocal extends LocalItem> implements LocalMerger<TLocal> {

    @Override
    public TLocal merge(TLocal e1, TLocal e2) {
        return e1;
    }
}
