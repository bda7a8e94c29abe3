/*
 * Wraps an AsyncResult so that get and put block until each CacheRepository dependency has
 * reported ready, errored or completed. The first blocking call subscribes to every dependency and
 * waits on a latch that each dependency counts down once; a ready state carrying a timestamp first
 * evicts delegate entries older than that timestamp. With a null or empty dependency array the
 * wrapper is ready from construction.
 */
package ru.ok.data.storage2;

import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.CountDownLatch;

import ru.ok.domain.storage.AsyncResult;
import ru.ok.domain.cache.CacheRepository;
import ru.ok.domain.storage.ComposeException;
import ru.ok.domain.storage.DependencyState;

public class DependencyAwareStorage<K, V> implements AsyncResult<K, V> {
    private final AsyncResult<K, V> delegate;

    private final CacheRepository[] dependencies;

    /**
     * Created lazily under synchronized (this), with one count per dependency.
     */
    private CountDownLatch initLatch;
    private volatile boolean initialized;


    public DependencyAwareStorage(AsyncResult<K, V> delegate, CacheRepository... dependencies) {
        this.delegate = delegate;
        this.dependencies = dependencies;

        if (dependencies == null || dependencies.length == 0) {
            this.initialized = true;
        }
    }

    /**
     * A call that arrives while another is already waiting subscribes nothing new and waits on the
     * same latch. An interrupt restores the thread's interrupt flag and is reported as a
     * ComposeException.
     */
    private void awaitDependencies() throws ComposeException {
        if (!this.initialized) {
            initDependencies();

            try {
                // Waits with no timeout. A dependency counts down on its first ready state, or when
                // it errors or completes before one.
                this.initLatch.await();
                this.initialized = true;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new ComposeException("Thread was interrupted while waiting for storage dependencies", e);
            }
        }
    }

    private void observeDependency(int index) {
        dependencies[index].observe().subscribe(new DisposableObserver<DependencyState>() {
            @Override
            public synchronized void onError(Throwable e) {
                // An error releases waiters just as completion does, so a failing dependency does
                // not keep get and put blocked.
                onComplete();
            }

            @Override
            public synchronized void onNext(DependencyState value) {
                // The isDisposed check makes sure a dependency counts down only once, and the
                // latch opens only after each dependency has counted down once.
                if (!isDisposed() && value.ready) {
                    onDependencyReady(value.value);
                    dispose();
                }
            }

            @Override
            public synchronized void onComplete() {
                if (!isDisposed()) {
                    initLatch.countDown();
                    dispose();
                }
            }
        });
    }

    private void onDependencyReady(Long timestamp) {
        if (timestamp != null) {
            try {
                evictOlderThan(timestamp);
            } catch (ComposeException ignore) {
            }
        }

        this.initLatch.countDown();
    }

    private void initDependencies() {
        if (this.initLatch == null) {
            synchronized (this) {
                if (this.initLatch == null) {
                    // For example, three dependencies need three count-downs before get or put can
                    // proceed.
                    this.initLatch = new CountDownLatch(dependencies.length);
                    for (int i = 0; i < dependencies.length; i++) {
                        observeDependency(i);
                    }
                }
            }
        }
    }

    @Override
    public V get(K key) throws ComposeException {
        awaitDependencies();
        return delegate.get(key);
    }

    @Override
    public void evictOlderThan(long timestamp) throws ComposeException {
        // do not wait
        delegate.evictOlderThan(timestamp);
    }

    @Override
    public void put(K key, V value, long ttl) throws ComposeException {
        awaitDependencies();
        delegate.put(key, value, ttl);
    }
}
