package ru.ok.android.onelog;

/**
 * Folds a collector's items before they are sent: accumulate receives each logged item (and may
 * pass items on to the sink at once), flush emits what was folded when the collector flushes.
 */
public abstract class Aggregator {
    public abstract void accumulate(OneLogItem item, ItemSink sink);

    public abstract void flush(ItemSink sink);
}
