package ru.ok.lite.di;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import ru.ok.app.core.di.BaseExecutorModule;
import ru.ok.util.NamedThreadFactory;

// All executor bindings share the executor service of the base module.
public class ExecutorModule extends BaseExecutorModule {

    public Executor getBackgroundExecutor() {
        return executorService;
    }

    public ExecutorService getIoExecutorService() {
        return executorService;
    }

    /**
     * Each call starts another background HandlerThread. getLooper blocks until that thread has
     * prepared its looper.
     */
    public Looper createApiLooper() {
        HandlerThread thread = new HandlerThread("API_Looper", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        return thread.getLooper();
    }

    public Executor getCacheExecutor() {
        return executorService;
    }


    /**
     * This looper gets its own thread, separate from the API looper, so cache messages never queue
     * behind API messages.
     */
    public Looper createCacheLooper() {
        HandlerThread thread = new HandlerThread("Cache_Looper", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        return thread.getLooper();
    }

    public ScheduledExecutorService createAnimatedScheduledExecutor() {
        // A separate one-thread pool, so animation timing does not wait on tasks in the shared
        // service. Each call creates a new pool.
        return Executors.newScheduledThreadPool(1, new NamedThreadFactory("AnimatedImageContent", 0));
    }

    public ExecutorService getImageExecutorService() {
        return executorService;
    }

    public ExecutorService getCallbackExecutorService() {
        return executorService;
    }
}
