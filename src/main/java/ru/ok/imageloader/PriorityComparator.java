/*
 * Comparator for the download priority queue; it casts every element to DownloadTask and compares
 * the wrapped jobs.
 */
package ru.ok.imageloader;

import java.util.Comparator;

// Orders by priority, then image type, then timestamp, highest first.
public class PriorityComparator implements Comparator {
    public static int compareLong(long l1, long l2) {
        if (l1 < l2) {
            return -1;
        }
        return l1 == l2 ? 0 : 1;
    }

    public int compareTasks(Runnable r1, Runnable r2) {
        PrioritizedTask lhs = ((DownloadTask) r1).job;
        PrioritizedTask rhs = ((DownloadTask) r2).job;
        // All three comparisons are computed up front and the chosen one is negated. Example:
        // priorities 20 and 15 give cp 1, returned as -1, so the 20 task is polled first; with
        // equal priority and type, the more recently touched task comes first.
        int cp = compareLong((long) lhs.getPriority().value, (long) rhs.getPriority().value);
        int ct = compareLong((long) lhs.getImageType().value, (long) rhs.getImageType().value);
        int tsp = compareLong(lhs.getTimestamp(), rhs.getTimestamp());
        if (cp == 0) {
            if (ct != 0) {
                cp = ct;
            } else {
                cp = tsp;
            }
        }
        return -cp;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareTasks((Runnable) obj, (Runnable) obj2);
    }
}
