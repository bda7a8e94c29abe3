/*
 * Download priorities; larger values are taken from the queue first.
 */
package ru.ok.imageloader;

public enum Priority {
    PREFETCH(10),
    ON_SCREEN_LOW(15),
    ON_SCREEN(20);
    
    public final int value;

    private Priority(int value) {
        this.value = value;
    }
}
