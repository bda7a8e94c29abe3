package ru.ok.android.commons;

import ru.ok.android.tracing.Tracer;

/**
 * One-time setup of the process-wide parts of these libraries, for components (such as services)
 * that can be created before anything else used them.
 */
public final class AppInitializer {
    private static volatile boolean initialized;

    private AppInitializer() {
    }

    public static void ensureInitialized() {
        if (!initialized) {
            synchronized (AppInitializer.class) {
                if (!initialized) {
                    Tracer.getInstance();
                    initialized = true;
                }
            }
        }
    }
}
