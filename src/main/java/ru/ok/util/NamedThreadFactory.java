/*
 * Creates unstarted threads named prefix-N, numbered from 0, whose task first sets the Android
 * thread priority (background by default) and then runs.
 */
package ru.ok.util;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement keeps numbers unique when newThread is called concurrently.
     */
    private final AtomicInteger threadCounter = new AtomicInteger(0);
    private final int priority;
    private final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this(namePrefix, Process.THREAD_PRIORITY_BACKGROUND);
    }

    public NamedThreadFactory(String namePrefix, int priority) {
        this.priority = priority;
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        Runnable wrappedRunnable = new Runnable() {
            @Override
            public void run() {
                // The priority is set inside the new thread because setThreadPriority acts on the
                // calling thread; a failure is ignored and the task still runs.
                try {
                    Process.setThreadPriority(priority);
                } catch (Throwable e) {
                }

                runnable.run();
            }
        };

        Thread thread = new Thread(wrappedRunnable);
        thread.setName(namePrefix + "-" + threadCounter.getAndIncrement());

        return thread;
    }
}
