/*
 * Polls the source's status on a background executor and publishes each result to a
 * BehaviorSubject, rescheduling itself through Handler messages. start enables polling and
 * launches a run at once. Every run, whether it succeeds or fails, ends in scheduleRetry, which
 * posts message 1 after the timeout, and that message runs again while polling is enabled. stop
 * only clears the enabled flag, so a run already in progress still finishes and publishes. The
 * running flag, guarded by lock, keeps at most one run in flight.
 */
package ru.ok.data.stream;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import ru.ok.android.api.core.ApiErrorException;
import ru.ok.android.optional.Optional;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.b.model.PositionedEntity;
import io.reactivex.subjects.BehaviorSubject;

class StreamPollHandler extends Handler implements Runnable {

    private final long timeoutMillis;
    private final Executor executor;
    private final ConnectivityProvider errorHandler;
    private final StreamSource source;

    /**
     * enabled and running are changed only while holding lock. failCode records how the last run
     * ended: 1 for success, 2 for IOException, 3 for other failures.
     */
    private boolean enabled;
    private boolean running;
    private int failCode;

    private final Object lock = new Object();
    /**
     * BehaviorSubject replays the latest status to each new subscriber, so a newly active observer
     * gets a value at once.
     */
    private BehaviorSubject<Optional<PositionedEntity>> resultSubject = BehaviorSubject.create();

    StreamPollHandler(int timeout, TimeUnit timeUnit, Looper looper, Executor executor, ConnectivityProvider errorHandler,
                      StreamSource source) {
        super(looper);
        // Example: 60 with TimeUnit.SECONDS becomes 60000 ms between the end of one run and the
        // next.
        this.timeoutMillis = timeUnit.toMillis(timeout);
        this.executor = executor;
        this.errorHandler = errorHandler;
        this.source = source;
    }

    private void scheduleRetry(int failCode) {
        synchronized (lock) {
            running = false;
            this.failCode = failCode;
            // Posted even after stop. The later tryRun then does nothing because enabled is false.
            sendEmptyMessageDelayed(1, timeoutMillis);
        }
    }

    private void tryRun() {
        synchronized (lock) {
            if (enabled) {
                // A run already in flight blocks a new one until it reaches scheduleRetry, which
                // clears running.
                if (!running) {
                    running = true;
                    // Drops the pending delayed trigger, so a run started early by start or by
                    // message 2 does not get a second scheduled run.
                    removeMessages(1);
                    executor.execute(this);
                }
            }
        }
    }

    private PositionedEntity fetchStatus() {
        return source.fetchStatus(null);
    }

    private int getSourceType() {
        return source.getSourceType();
    }

    synchronized void start() {
        enabled = true;
        tryRun();
    }

    synchronized void stop() {
        synchronized (lock) {
            enabled = false;
        }
    }

    BehaviorSubject<Optional<PositionedEntity>> getResultSubject() {
        return resultSubject;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                tryRun();
                break;
            case 2:
                // Message 2 restarts polling early only when the last run ended with an
                // IOException. Otherwise it waits for the regular delay.
                if (failCode == 2) {
                    tryRun();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void run() {
        try {
            // never taken; lets the checked exceptions below be caught
            if (false) {
                throw (ApiErrorException) null;
            }
            if (false) {
                throw (IOException) null;
            }
            // A source type of 0 or less skips the network and publishes an empty Optional.
            PositionedEntity result = getSourceType() > 0 ? fetchStatus() : null;
            resultSubject.onNext(Optional.ofNullable(result));
        } catch (ApiErrorException e) {
            scheduleRetry(3);
            return;
        } catch (IOException e) {
            scheduleRetry(2);
            return;
        } catch (Throwable ex) {
            scheduleRetry(3);
            // Reschedules polling before rethrowing, so an unexpected error still keeps the loop
            // alive.
            throw ex;
        }
        scheduleRetry(1);
    }
}
