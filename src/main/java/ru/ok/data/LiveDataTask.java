package ru.ok.data;

import android.arch.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

import ru.ok.resource.Resource;

public abstract class LiveDataTask<TResult> extends BaseTask<TResult> {
    private MutableLiveData<Resource<TResult>> liveData;

    protected LiveDataTask() {
    }

    /**
     * The empty progress Resource is passed to setValue before the task is queued. Every call replaces
     * liveData.
     */
    public MutableLiveData<Resource<TResult>> execute(Executor executor) {
        liveData = createLiveData();

        Resource<TResult> progressValue = new Resource<>();
        liveData.setValue(progressValue);

        executor.execute(this);
        return liveData;
    }

    @Override
    void dispatch(Resource<TResult> resource) {
        liveData.postValue(resource);
    }

    /**
     * Override to supply another MutableLiveData. It is called once per execute.
     */
    protected MutableLiveData<Resource<TResult>> createLiveData() {
        return new MutableLiveData<>();
    }
}
