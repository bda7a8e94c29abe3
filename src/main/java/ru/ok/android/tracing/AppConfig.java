package ru.ok.android.tracing;

/**
 * Switches of the tracing, profiling and metrics code. DEBUG and PROFILING are fixed for the
 * build; enabled, verbose and debug are set by the application at start.
 */
public final class AppConfig {
    /**
     * Debug build: fragment traces and profiling logs.
     */
    public static final boolean DEBUG = false;
    /**
     * Page metrics of paged screens.
     */
    public static final boolean PROFILING = false;
    public static final boolean PROFILING_ENABLED = PROFILING;

    /**
     * Tracing of the application start (see Tracer).
     */
    public static boolean enabled;
    /**
     * Logs every reported scenario.
     */
    public static boolean verbose;
    public static boolean debug = DEBUG;

    private AppConfig() {
    }
}
