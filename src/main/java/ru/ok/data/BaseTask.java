/*
 * Runs compute() on whatever thread executes this Runnable, wraps the value or failure in a
 * Resource, and hands one Resource per run to dispatch. An optional tracker is told when the
 * remote load starts and finishes around the work.
 */
package ru.ok.data;

import java.io.IOException;

import ru.ok.android.json.value.JsonParseException;
import ru.ok.android.json.value.JsonSyntaxException;
import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.data.api.ErrorMapper;
import ru.ok.resource.Resource;
import ru.ok.model.error.ErrorInfo;

abstract class BaseTask<TResult> implements Runnable {
    private static int instanceCounter = 0;

    private final int id = ++instanceCounter;
    private final String tag = null;

    private final LoadMoreRequest tracker;

    protected BaseTask() {
        this(null);
    }

    protected BaseTask(LoadMoreRequest tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        // status starts at 4 and stays there if an exception other than IOException or
        // JsonParseException escapes before result is set; finally then substitutes an
        // ErrorInfo(1) error, reports, dispatches, and the exception keeps propagating.
        int status = 4;
        Resource<TResult> result = null;
        Integer resultCode = null;
        try {
            if (tracker != null) {
                tracker.startRemoteLoad();
            }
            TResult value = compute();
            // A null value becomes a thrown JsonSyntaxException, so null is never wrapped as
            // success; either way a failure Resource reaches dispatch.
            if (value == null) {
                throw new JsonSyntaxException("Null result");
            } else {
                result = Resource.success(value);
                status = 1;
                resultCode = getResultCode(value);
            }
        } catch (IOException | JsonParseException t) {
            status = 2;
            result = Resource.error(ErrorMapper.map(t));
        } finally {
            if (result == null) {
                result = Resource.error(new ErrorInfo(1));
            }
            if (tracker != null) {
                tracker.finishRemoteLoad(status, -1, resultCode);
            }
            dispatch(result);
        }
    }

    protected int getResultCode(TResult result) {
        return 0;
    }

    protected abstract TResult compute() throws IOException, JsonParseException;

    abstract void dispatch(Resource<TResult> resource);
}
