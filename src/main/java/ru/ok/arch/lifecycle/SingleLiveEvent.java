package ru.ok.arch.lifecycle;

import android.arch.lifecycle.i;
import android.arch.lifecycle.p;
import android.arch.lifecycle.q;

import java.util.Iterator;
import java.util.LinkedList;

public class SingleLiveEvent<T> extends p<T> {

    /**
     * There is one wrapper per a() call, so the same observer added twice gets two wrappers.
     */
    private final LinkedList<ObserverWrapper> observerWrappers = new LinkedList<>();

    private int version = 0;

    @Override
    public void a(i owner, q<T> observer) {
        ObserverWrapper observerWrapper = new ObserverWrapper(observer);
        observerWrappers.add(observerWrapper);
        super.a(owner, observerWrapper);
    }

    @Override
    public void b(q<T> observer) {
        for (Iterator<ObserverWrapper> iterator = observerWrappers.listIterator(); iterator.hasNext();) {
            ObserverWrapper observerWrapper = iterator.next();
            // Removes every wrapper for this observer, not just the first; the iterator's remove
            // keeps the loop valid.
            if (observerWrapper.observer == observer) {
                super.b(observerWrapper);
                iterator.remove();
            }
        }
    }


    @Override
    public void b(T value) {
        // Bumped before super.b, so a wrapper comparing versions during that call sees the newer
        // count.
        version++;
        super.b(value);
    }

    // Delivers only values set after the observer was added, each one at most once.
    class ObserverWrapper implements q<T> {

        final q<T> observer;
        private int lastVersion;

        public ObserverWrapper(q<T> observer) {
            this.observer = observer;
            this.lastVersion = version;
        }

        @Override
        public void a(T t) {
            // For example, lastVersion 2 and version 3 forwards once; a repeat at version 3
            // forwards nothing.
            if (lastVersion < version) {
                lastVersion = version;
                observer.a(t);
            }
        }
    }
}
