package ru.ok.data;

import android.arch.lifecycle.p;

import java.util.concurrent.Executor;

import ru.ok.resource.Resource;

public abstract class LiveDataTask<TResult> extends BaseTask<TResult> {
    private p<Resource<TResult>> liveData;

    protected LiveDataTask() {
    }

    /**
     * The empty progress Resource is passed to b before the task is queued. Every call replaces
     * liveData.
     */
    public p<Resource<TResult>> execute(Executor executor) {
        liveData = createLiveData();

        Resource<TResult> progressValue = new Resource<>();
        liveData.b(progressValue);

        executor.execute(this);
        return liveData;
    }

    @Override
    void dispatch(Resource<TResult> resource) {
        liveData.c_(resource);
    }

    /**
     * Override to supply another p. It is called once per execute.
     */
    protected p<Resource<TResult>> createLiveData() {
        return new p<>();
    }
}
