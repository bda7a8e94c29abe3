/*
 * Supplies executors and RxJava schedulers. Main and IO executor requests return the one shared
 * pool, the async executor is new on each call, and the Rx scheduler is Android's main thread.
 */
package ru.ok.app.di;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ru.ok.util.NamedThreadFactory;
import ru.ok.util.async.AsyncExecutor;

public class ExecutorModule
{
    /**
     * A SynchronousQueue holds no tasks, so a submit with no idle thread starts a new one, up to
     * Integer.MAX_VALUE. Threads beyond the four core ones end after 30 idle seconds. For example,
     * six concurrent tasks make six threads, which shrink back to four.
     */
    protected final ThreadPoolExecutor mainExecutor = newThreadPool(
            4, Integer.MAX_VALUE,
            30L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(),
            new NamedThreadFactory("Demo", 10));


    private static ThreadPoolExecutor newThreadPool(
            int corePoolSize, int maximumPoolSize,
            long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue,
            ThreadFactory threadFactory)
    {
        return new ThreadPoolExecutor(
                corePoolSize, maximumPoolSize,
                keepAliveTime, unit,
                workQueue,
                threadFactory);
    }

    public Scheduler provideScheduler(Executor executor)
    {
        return Schedulers.from(executor);
    }


    public Executor provideMainExecutor()
    {
        return mainExecutor;
    }

    public Executor provideIoExecutor()
    {
        return mainExecutor;
    }

    public Executor provideAsyncExecutor()
    {
        return new AsyncExecutor();
    }

    public Scheduler provideRxScheduler()
    {
        return AndroidSchedulers.mainThread();
    }
}
