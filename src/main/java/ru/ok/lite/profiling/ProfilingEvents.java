/*
 * Assembles one profiling event from a scenario name, duration, quality label, time bucket and two
 * parameters through a call chain starting at k.a(); both profilers report through it.
 */
package ru.ok.lite.profiling;

import ru.ok.android.onelog.k;

public final class ProfilingEvents {

    public static k buildEvent(String scenario, long duration,
                               String quality, TimeBucket bucket,
                               String param1, String param2) {
        return k.a().a("ok.mobile.apps.profiling").a(1).b(scenario).b(1).a(duration)
                .c(quality).a(1, bucket).a(2, param1).a(4, param2).b();
    }
}
