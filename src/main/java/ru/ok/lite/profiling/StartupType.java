/*
 * Kinds whose name() the profilers use as result or page names.
 */
package ru.ok.lite.profiling;

public enum StartupType {
    application_start,
    application_first_start,
    application_start_upgrade,
    stream_first_page,
    stream_refresh
}
