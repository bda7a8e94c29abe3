/*
 * Immutable local record of the wanted like state for one topic, with the impression id to report.
 * Each mark method returns a new instance with a different sync status rather than changing this
 * one. Statuses used here are 1 for new or retrying, 2 for taken for sync, 3 for confirmed and 4
 * for out of attempts.
 */
package ru.ok.data.like;

import ru.ok.b.local.LocalItem;

public class LocalLike extends LocalItem {

    public final boolean self;

    public final String impressionId;

    public LocalLike(String id, boolean self, String impressionId) {
        // New records start at status 1 with no failures and a zero sync time, so LocalStore puts
        // them in its pending set.
        this(id, self, impressionId, 1, 0, 0);
    }

    public LocalLike(String id, boolean self, String impressionId, int syncStatus, int failedCount) {
        this(id, self, impressionId, syncStatus, failedCount, 0);
    }

    public LocalLike(String id, boolean self, String impressionId, int syncStatus,
                     int failedCount, long syncedAt) {
        super(id, syncStatus, failedCount, syncedAt);
        this.self = self;
        this.impressionId = impressionId;
    }

    public LocalLike markSynced() {
        return new LocalLike(label, self, impressionId, 2, end, 0);
    }

    public LocalLike markFailed(int maxAttempts) {
        int failedCount = end + 1;
        // With 2 failures and a limit of 5 the count becomes 3 and the status stays 1; with 4
        // failures it becomes 5 and the status turns to 4.
        int status = failedCount >= maxAttempts ? 4 : 1;
        return new LocalLike(label, self, impressionId, status, failedCount);
    }

    public LocalLike markRemoved(long removedAt) {
        return new LocalLike(label, self, impressionId, 3, end, removedAt);
    }

    @Override
    public LocalItem copy() {
        // LocalStore.collectPending uses this, so an item taken for sync holds status 2 in memory.
        return markSynced();
    }

    @Override
    public LocalItem copyAt(int attempt) {
        return markFailed(attempt);
    }

    @Override
    public String toString() {
        return "LocalLike{" +
                "self=" + self +
                ", impressionId='" + impressionId + '\'' +
                ", id='" + label + '\'' +
                ", syncStatus=" + start +
                ", failedAttemptsCount=" + end +
                ", syncedTs=" + timestamp +
                '}';
    }
}
