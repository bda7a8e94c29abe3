package ru.ok.data;

import java.util.concurrent.Executor;

import ru.ok.resource.Resource;

/**
 * One subject serves the whole task, so every toObservable caller gets the same stream.
 */
public abstract class RxTask<TResult> extends BaseTask<TResult> {
    private final c.a.j.c_2<Resource<TResult>> subject;

    protected RxTask() {
        super();
        subject = c.a.j.a_2.e();
    }

    public c.a.d_2<Resource<TResult>> toObservable(Executor executor) {
        Resource<TResult> progressValue = new Resource<>();
        // An empty progress Resource is pushed on each call, before the task is queued.
        subject.a_(progressValue);

        executor.execute(this);
        return subject;
    }

    @Override
    void dispatch(Resource<TResult> resource) {
        subject.a_(resource);
    }
}
