/*
 * Sums time and count per activity type for the user-activity collector, in two arrays indexed by
 * enum order. accumulate adds each item to the slot whose type name equals the item's operation.
 * flush emits one event for each slot with positive time and clears that slot.
 */
package ru.ok.lite.stats.activity;

import ru.ok.android.onelog.Aggregator;
import ru.ok.android.onelog.ItemSink;
import ru.ok.android.onelog.OneLogItem;

/**
 * Sums durations and counts per activity type and emits one event per type on flush.
 */
final class UserActivityAggregator extends Aggregator {
    public static final UserActivityType[] activityTypes = UserActivityType.values();
    private final long[] durations = new long[activityTypes.length];
    private final int[] counts = new int[activityTypes.length];

    @Override
    public void flush(ItemSink logger) {
        for (int i = 0; i < activityTypes.length; i++) {
            final UserActivityType activityType = activityTypes[i];
            final long duration = durations[i];
            final int count = counts[i];
            if (duration > 0) {
                logger.add(UserActivityEvents.buildEvent(activityType, count, duration));
                durations[i] = 0;
                counts[i] = 0;
            }
        }
    }

    @Override
    public void accumulate(OneLogItem event, ItemSink logger) {
        final UserActivityType[] values = activityTypes;
        final String name = event.getOperation();
        final long duration = event.getTime();
        final int size = event.getCount();
        for (int i = 0; i < values.length; i++) {
            // Items whose operation is null or matches no type are dropped. For example, two items
            // of count 1 with times 3 and 5 flush as one event with count 2 and time 8.
            if (values[i].name().equals(name)) {
                durations[i] += duration;
                counts[i] += size;
                break;
            }
        }
    }
}
