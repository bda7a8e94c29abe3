package ru.ok.arch.lifecycle;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import java.util.Iterator;
import java.util.LinkedList;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * There is one wrapper per observe() call, so the same observer added twice gets two wrappers.
     */
    private final LinkedList<ObserverWrapper> observerWrappers = new LinkedList<>();

    private int version = 0;

    @Override
    public void observe(LifecycleOwner owner, Observer<T> observer) {
        ObserverWrapper observerWrapper = new ObserverWrapper(observer);
        observerWrappers.add(observerWrapper);
        super.observe(owner, observerWrapper);
    }

    @Override
    public void removeObserver(Observer<T> observer) {
        for (Iterator<ObserverWrapper> iterator = observerWrappers.listIterator(); iterator.hasNext();) {
            ObserverWrapper observerWrapper = iterator.next();
            // Removes every wrapper for this observer, not just the first; the iterator's remove
            // keeps the loop valid.
            if (observerWrapper == observer || observerWrapper.observer == observer) {
                super.removeObserver(observerWrapper);
                iterator.remove();
            }
        }
    }


    @Override
    public void setValue(T value) {
        // Bumped before super.setValue, so a wrapper comparing versions during that call sees the newer
        // count.
        version++;
        super.setValue(value);
    }

    // Delivers only values set after the observer was added, each one at most once.
    class ObserverWrapper implements Observer<T> {

        final Observer<T> observer;
        private int lastVersion;

        public ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
            this.lastVersion = version;
        }

        @Override
        public void onChanged(T t) {
            // For example, lastVersion 2 and version 3 forwards once; a repeat at version 3
            // forwards nothing.
            if (lastVersion < version) {
                lastVersion = version;
                observer.onChanged(t);
            }
        }
    }
}
