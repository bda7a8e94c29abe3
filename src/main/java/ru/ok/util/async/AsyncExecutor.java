package ru.ok.util.async;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Runs each task in the background on the shared AsyncTask thread pool.
 */
public class AsyncExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(command);
    }
}
