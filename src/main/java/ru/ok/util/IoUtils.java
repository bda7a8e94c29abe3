package ru.ok.util;

import java.io.Closeable;

public final class IoUtils {

    private IoUtils() {
    }

    /**
     * Closes c, ignoring a null c and any exception from close, for use in finally blocks.
     */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
