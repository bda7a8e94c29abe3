package ru.ok.arch.lifecycle;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Each source is kept with exactly one observer, matched by the identity of the source.
 */
public class MediatorLiveEvent<T> extends SingleLiveEvent<T> {

    /**
     * This wrapper, not observer, is what gets passed to source, so unsubscribe passes back the
     * same object.
     */
    private static class SourceObserver<V> implements Observer<V> {
        final LiveData<V> source;
        final Observer<V> observer;

        SourceObserver(LiveData<V> source, Observer<V> observer) {
            this.source = source;
            this.observer = observer;
        }

        void subscribe() {
            source.observeForever(this);
        }

        @Override
        public void onChanged(V v) {
            observer.onChanged(v);
        }

        void unsubscribe() {
            source.removeObserver(this);
        }
    }

    private LinkedList<SourceObserver<?>> observers = new LinkedList<>();

    /**
     * On no match, e is appended and null is returned, so null means newly added.
     */
    private static SourceObserver<?> findOrAddSource(LinkedList<SourceObserver<?>> list,
                                                     SourceObserver<?> e) {
        for (Iterator<SourceObserver<?>> iter = list.listIterator(); iter.hasNext();) {
            SourceObserver<?> observer = iter.next();
            if (observer.source == e.source) {
                return observer;
            }
        }
        list.add(e);
        return null;
    }

    /**
     * Starts to listen the given {@code source} LiveData, {@code observer} will be called
     * when the source value was changed.
     * <p>
     * The source is only subscribed to while this {@code MediatorLiveEvent} is active.
     * If the source LiveData was already added with the same {@code observer} nothing will happen;
     * if it was added with a different one, an {@link IllegalArgumentException} is thrown.
     *
     * @param source the {@code LiveData} to listen to
     * @param observer The observer that will receive the events
     * @param <S> The source type of {@code LiveData}
     */
    public <S> void addSource(LiveData<S> source, Observer<S> observer) {
        SourceObserver<S> sourceObserver = new SourceObserver<>(source, observer);
        // When existing is null the entry is already in the list, so nothing below may add it
        // again.
        SourceObserver<S> existing = (SourceObserver<S>) findOrAddSource(observers, sourceObserver);
        // The same source with a different observer throws and leaves the list unchanged.
        if (existing != null && existing.observer != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing != null) {
            return;
        }
        // When hasActiveObservers() is false the entry is only stored, and it is subscribed only by a later onActive()
        // call.
        if (hasActiveObservers()) {
            sourceObserver.subscribe();
        }
    }

    public <S> void removeSource(LiveData<S> source) {
        for (Iterator<SourceObserver<?>> iter = observers.iterator(); iter.hasNext();) {
            SourceObserver<?> observer = iter.next();
            if (observer.source == source) {
                observer.unsubscribe();
                iter.remove();
            }
        }
    }

    @Override
    protected void onActive() {
        for (SourceObserver<?> obs : observers) {
            obs.subscribe();
        }
    }

    @Override
    protected void onInactive() {
        // Entries stay in the list, so the next onActive() subscribes them all again.
        for (SourceObserver<?> obs : observers) {
            obs.unsubscribe();
        }
    }
}
