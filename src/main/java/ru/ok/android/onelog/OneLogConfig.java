package ru.ok.android.onelog;

/**
 * Global switch of OneLog: while enabled is false, logged items are dropped.
 */
public final class OneLogConfig {
    public static volatile boolean enabled = true;

    private OneLogConfig() {
    }
}
