package ru.ok.lite.di;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.fetch.TimedCache;
import ru.ok.connectivity.ConnectivityProvider;

/**
 * The bindings of the application graph that DaggerAppComponent injects the activities and the
 * photo layer with. As in AppComponent, the getter names do not follow their return types.
 */
public interface CoreComponent {
    TimedCache getAuthStore();

    ExecutorService getApiExecutor();

    Executor getMainExecutor();

    DisplayMetrics2 getLocalStorage();

    ConnectivityProvider getUserRepository();
}
