package ru.ok.data;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.resource.Resource;

/**
 * LoadTask that publishes into a MutableLiveData created anew on each execute call.
 */
public abstract class LiveDataLoadTask<TResult> extends LoadTask<TResult> {
    private MutableLiveData<Resource<TResult>> liveData;

    protected LiveDataLoadTask(Executor workExecutor, Executor callbackExecutor, LoadMoreRequest tracker, boolean background) {
        super(workExecutor, callbackExecutor, tracker, background);
    }

    protected LiveDataLoadTask(Executor workExecutor, Executor callbackExecutor, boolean background) {
        super(workExecutor, callbackExecutor, background);
    }

    /**
     * Each call replaces liveData, so dispatch writes only to the latest returned instance. The
     * empty progress Resource is passed to setValue before the task is queued.
     */
    public LiveData<Resource<TResult>> execute(Executor executor) {
        liveData = new MutableLiveData<>();

        Resource<TResult> progressValue = new Resource<>();
        liveData.setValue(progressValue);

        executor.execute(this);
        return liveData;
    }

    @Override
    void dispatch(Resource<TResult> resource) {
        // liveData is null until execute has run.
        liveData.postValue(resource);
    }
}
