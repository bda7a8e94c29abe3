/*
 * Loads a value from local storage first, falling back to a remote compute run as an inner
 * BaseTask on the work executor, and stores each remote success through onResult on the callback
 * executor. run picks the path: a background task with no remote result yet skips the local load.
 * The remote outcome is kept in result, so a later run whose local load yields nothing redelivers
 * it instead of fetching again. Subclasses get every outcome through dispatch, and the tracker,
 * when given, hears about the local load, remote load and store phases.
 */
package ru.ok.data;

import java.io.IOException;
import java.util.concurrent.Executor;

import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.resource.Resource;
import ru.ok.domain.storage.ComposeException;

public abstract class LoadTask<TResult> implements Runnable {
    private static int instanceCounter = 0;

    private final int id = ++instanceCounter;
    private final String tag = null;
    protected final boolean background;

    private final Executor workExecutor;
    private final Executor callbackExecutor;
    private final LoadMoreRequest tracker;

    /**
     * Last Resource passed to ExecutorTask.dispatch, whatever its state; null until the remote
     * task has dispatched, and kept across runs.
     */
    private Resource<TResult> result;

    protected LoadTask(Executor workExecutor, Executor callbackExecutor, LoadMoreRequest tracker, boolean background) {
        this.workExecutor = workExecutor;
        this.callbackExecutor = callbackExecutor;
        this.tracker = tracker;
        this.background = background;
    }

    protected LoadTask(Executor workExecutor, Executor callbackExecutor, boolean background) {
        this(workExecutor, callbackExecutor, null, background);
    }

    @Override
    public void run() {
        if (background && result == null) {
            workExecutor.execute(new ExecutorTask());
        } else {
            // Local path: status stays 4 when load throws ComposeException, becomes 2 for a null
            // value and 1 for a value, and that is what finishLocalLoad receives.
            int status = 4;
            Integer resultCode = null;
            Resource<TResult> resource = null;
            try {
                if (tracker != null) {
                    tracker.startLocalLoad();
                }
                TResult value = load();
                if (value == null) {
                    status = 2;
                    resultCode = null;
                } else {
                    status = 1;
                    resultCode = computeCode(value);
                }
                if (value != null) {
                    resource = Resource.success(value);
                }
            } catch (ComposeException ignored) {
                // a failed local load falls back to the remote load below
            } finally {
                if (tracker != null) {
                    tracker.finishLocalLoad(status, resultCode);
                }
                // Example: on the first run load returns null and result is null, so the remote
                // task is queued; a later run after a remote success, with load still null,
                // dispatches that stored success.
                if (resource != null) {
                    dispatch(resource);
                } else if (result == null) {
                    workExecutor.execute(new ExecutorTask());
                } else {
                    dispatch(result);
                }
            }
        }
    }

    protected int computeCode(TResult result) {
        return 0;
    }

    protected abstract TResult load() throws ComposeException;

    protected abstract TResult compute() throws IOException, JsonParseException;

    /**
     * Runs on the callback executor through ResultNotifier after a remote success with non-null
     * data; a ComposeException it throws is swallowed and reported to finishStore as code 0.
     */
    protected abstract void onResult(TResult result) throws ComposeException;

    abstract void dispatch(Resource<TResult> resource);

    class ResultNotifier implements Runnable {
        private final TResult value;

        public ResultNotifier(TResult value) {
            this.value = value;
        }

        @Override
        public void run() {
            int resultCode = 0;
            boolean hasException = true;
            try {
                if (tracker != null) {
                    tracker.startStore();
                }
                onResult(value);
                hasException = false;
                resultCode = computeCode(value);
            } catch (ComposeException ignored) {
            } finally {
                if (tracker != null) {
                    tracker.finishStore(hasException ? 0 : resultCode);
                }
            }
        }
    }

    /**
     * Remote path as a BaseTask built without a tracker, so remote start and finish are reported
     * once, from compute here, while BaseTask.run wraps the value and calls dispatch below.
     */
    class ExecutorTask extends BaseTask<TResult> {
        @Override
        protected TResult compute() throws IOException, JsonParseException {
            if (LoadTask.this.tracker != null) {
                LoadTask.this.tracker.startRemoteLoad();
            }
            try {
                TResult value = LoadTask.this.compute();
                if (LoadTask.this.tracker != null) {
                    // getResultCode here is BaseTask's default, which returns 0, not
                    // LoadTask.computeCode.
                    LoadTask.this.tracker.finishRemoteLoad(1, -1, getResultCode(value));
                }
                return value;
            } catch (Throwable t) {
                // IO and parse errors are reported as status 2, anything else as 4
                if (LoadTask.this.tracker != null) {
                    LoadTask.this.tracker.finishRemoteLoad(
                            t instanceof IOException || t instanceof JsonParseException ? 2 : 4, -1, 0);
                }
                // Rethrowing lets BaseTask.run build the error Resource; the only checked
                // exceptions that can reach here are IOException and JsonParseException, so the
                // throws clause still holds.
                throw t;
            }
        }

        @Override
        void dispatch(Resource<TResult> resource) {
            // result is stored before the state check, so a state that is neither SUCCESS nor
            // ERROR is still remembered and redelivered by a later run, although nothing is
            // dispatched for it now.
            result = resource;
            switch (result.state) {
                case Resource.Status.SUCCESS:
                    if (resource.data != null) {
                        // The store is queued before the subclass dispatch, but whether it
                        // finishes first depends on the callback executor.
                        callbackExecutor.execute(new ResultNotifier(resource.data));
                    }
                    LoadTask.this.dispatch(resource);
                    break;
                case Resource.Status.ERROR:
                    LoadTask.this.dispatch(resource);
                    break;
                default:
                    break;
            }
        }
    }
}
