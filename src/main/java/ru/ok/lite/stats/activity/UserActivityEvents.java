/*
 * Builds one user-activity event for the collector, with the activity type as operation, a count,
 * and the duration in the time field.
 */
package ru.ok.lite.stats.activity;

import ru.ok.android.onelog.OneLogItem;

public final class UserActivityEvents {
    public static OneLogItem buildEvent(UserActivityType type, int count, long duration) {
        return OneLogItem.builder()
                .setCollector("ok.mobile.user.activities")
                .setType(0)
                .setOperation(type)
                .setCount(count)
                .setTime(duration)
                .build();
    }
}
