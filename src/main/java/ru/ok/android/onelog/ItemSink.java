package ru.ok.android.onelog;

/**
 * Takes items to be sent with the next flush of a collector.
 */
public interface ItemSink {
    void add(OneLogItem item);
}
