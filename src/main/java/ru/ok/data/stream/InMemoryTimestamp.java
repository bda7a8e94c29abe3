/*
 * Holds a time value in memory, starting at 0; the volatile field makes each write visible to
 * reads on other threads.
 */
package ru.ok.data.stream;

import ru.ok.b.model.TimeHolder;

public class InMemoryTimestamp implements TimeHolder {

    private volatile long timestamp;

    @Override
    public long getTime() {
        return timestamp;
    }

    @Override
    public void setTime(long time) {
        this.timestamp = time;
    }
}
