package ru.ok.android.tracing;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import ru.ok.android.profiling.ProfilingManager;
import ru.ok.android.profiling.ProfilingReporter;
import ru.ok.android.profiling.ScenarioListener;

/**
 * Traces the application start as a scenario (see ProfilingManager): start() at class load,
 * begin()/end() around attachBaseContext, attach(app) and finish() around onCreate, which also
 * ends the scenario. schedule reports it later to a listener. Does nothing while AppConfig.enabled
 * is off.
 */
public final class Tracer extends ProfilingManager {
    private static final Tracer INSTANCE = new Tracer();

    private long beginTime;
    private long attachTime;
    private Application application;

    private Tracer() {
    }

    public static Tracer getInstance() {
        return INSTANCE;
    }

    public void start() {
        if (AppConfig.enabled) {
            reset();
            start(1);
        }
    }

    public void begin() {
        beginTime = now();
    }

    public void end() {
        if (AppConfig.enabled && isStarted()) {
            addOperation("attachBaseContext", 1, 1, beginTime, now(), null, -2);
        }
    }

    public void attach(Application application) {
        this.application = application;
        attachTime = now();
    }

    public Application getApplication() {
        return application;
    }

    public void finish() {
        if (AppConfig.enabled && isStarted()) {
            addOperation("Application.onCreate", 1, 1, attachTime, now(), null, -2);
            complete();
        }
    }

    /**
     * After the delay, builds the scenario on the executor and hands it to the listener (and to
     * ProfilingStats).
     */
    public void schedule(final String name, long delay, TimeUnit unit, final ScenarioListener listener, final Executor executor) {
        if (!AppConfig.enabled) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> executor.execute(new ProfilingReporter(name, 0, this, listener)), unit.toMillis(delay));
    }
}
