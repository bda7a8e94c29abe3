/*
 * Exposes the polled stream status as LiveData. While it has active observers, it subscribes to
 * the shared poll handler's subject and keeps polling enabled. When it becomes inactive, it
 * unsubscribes and stops polling. StreamManager also calls onStreamLoaded after a network load,
 * which resets the status to null.
 */
package ru.ok.data.stream;

import android.arch.lifecycle.LiveData;

import io.reactivex.Observer;

import ru.ok.android.optional.Optional;
import ru.ok.b.model.PositionedEntity;
import ru.ok.b.model.ProtocolMessage;
import io.reactivex.observers.DisposableObserver;

class StreamStatusLiveData extends LiveData<PositionedEntity> {

    private final StreamManager manager;

    private DisposableObserver<Optional<PositionedEntity>> subscription;

    public StreamStatusLiveData(StreamManager manager) {
        this.manager = manager;
    }

    public void onStreamLoaded(ProtocolMessage result) {
        // setValue requires the main thread. It clears the status whatever the loaded result
        // contains.
        setValue((PositionedEntity) null);
    }

    @Override
    protected void onActive() {
        StreamPollHandler bgLoader = manager.getHandler();
        subscription = new DisposableObserver<Optional<PositionedEntity>>() {
            @Override
            public void onNext(Optional<PositionedEntity> result) {
                // postValue is used because emissions arrive on the poll executor's thread. It
                // hands the value to the main thread, and an empty Optional becomes null.
                StreamStatusLiveData.this.postValue(result.orElse(null));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable ex) {

            }
        };
        // Subscribing before start lets the replayed last value and the first new poll both
        // arrive.
        bgLoader.getResultSubject().subscribe((Observer<Optional<PositionedEntity>>) subscription);
        bgLoader.start();
    }

    @Override
    protected void onInactive() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscription = null;
        // Stops the shared handler, so polling ends as soon as no observer is active.
        manager.getHandler().stop();
    }
}
