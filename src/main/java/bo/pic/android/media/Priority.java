/*
 * Ranks request priorities by an int weight: DEFAULT (10) is higher than PREFETCH (5).
 */
package bo.pic.android.media;

public enum Priority {
    DEFAULT(10), PREFETCH(5);

    private final int priority;

    Priority(int priority) {
        this.priority = priority;
    }

    public boolean isHigherThan(Priority priority) {
        return this.priority > priority.priority;
    }
}
