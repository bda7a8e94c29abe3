/*
 * Publishes each run's Resources through one BehaviorSubject that lives as long as the task:
 * toObservable pushes an empty progress Resource, queues the task and returns the subject, so a
 * late subscriber still receives the latest Resource.
 */
package ru.ok.data;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import ru.ok.resource.Resource;

public abstract class RxTask<TResult> extends BaseTask<TResult> {
    private final Subject<Resource<TResult>> subject;

    protected RxTask() {
        super();
        subject = BehaviorSubject.create();
    }

    public Observable<Resource<TResult>> toObservable(Executor executor) {
        Resource<TResult> progressValue = new Resource<>();
        subject.onNext(progressValue);

        executor.execute(this);
        return subject;
    }

    @Override
    void dispatch(Resource<TResult> resource) {
        subject.onNext(resource);
    }
}
