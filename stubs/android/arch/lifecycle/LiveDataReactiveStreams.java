// Stand-in for android.arch.lifecycle.LiveDataReactiveStreams (artifact android.arch.lifecycle:reactivestreams,
// not served). The app calls two conversions: fromPublisher(Publisher) on RxJava Flowables
// (LogoutViewModel, SettingsViewModel, PagedPresenter, CommentsDataSourceFactory, ActivityLogoutHelper) and
// toPublisher(LifecycleOwner, LiveData) fed to Observable.fromPublisher (DiscussionCommentsRepositoryImpl).
package android.arch.lifecycle;

import android.arch.core.executor.ArchTaskExecutor;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class LiveDataReactiveStreams {

    private LiveDataReactiveStreams() {
    }

    /**
     * A LiveData that is subscribed to the publisher while it has active observers and unsubscribed
     * when it has none. Each item is posted as the new value; an error from the publisher is rethrown
     * on the main thread.
     */
    public static <T> LiveData<T> fromPublisher(final Publisher<T> publisher) {
        return new PublisherLiveData<>(publisher);
    }

    /**
     * A publisher that observes the LiveData with the given owner for each subscriber. Values are
     * delivered as they are requested; while nothing is requested only the latest value is kept.
     * Observing and removing the observer run on the main thread, as LiveData requires.
     */
    public static <T> Publisher<T> toPublisher(final LifecycleOwner lifecycle, final LiveData<T> liveData) {
        return new Publisher<T>() {
            @Override
            public void subscribe(Subscriber<? super T> subscriber) {
                subscriber.onSubscribe(new LiveDataSubscription<T>(subscriber, lifecycle, liveData));
            }
        };
    }

    private static final class LiveDataSubscription<T> implements Subscription, Observer<T> {
        private final Subscriber<? super T> subscriber;
        private final LifecycleOwner lifecycle;
        private final LiveData<T> liveData;

        // Touched on the main thread only.
        private volatile boolean canceled;
        private boolean observing;
        private long requested;
        private T latest;

        LiveDataSubscription(Subscriber<? super T> subscriber, LifecycleOwner lifecycle, LiveData<T> liveData) {
            this.subscriber = subscriber;
            this.lifecycle = lifecycle;
            this.liveData = liveData;
        }

        @Override
        public void onChanged(T t) {
            if (canceled) {
                return;
            }
            if (requested > 0) {
                latest = null;
                requested--;
                subscriber.onNext(t);
            } else {
                latest = t;
            }
        }

        @Override
        public void request(final long n) {
            if (canceled) {
                return;
            }
            ArchTaskExecutor.getInstance().executeOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (canceled) {
                        return;
                    }
                    if (n <= 0L) {
                        canceled = true;
                        liveData.removeObserver(LiveDataSubscription.this);
                        subscriber.onError(new IllegalArgumentException("Non-positive request"));
                        return;
                    }
                    requested = requested + n < 0L ? Long.MAX_VALUE : requested + n;
                    if (!observing) {
                        // The first request starts the observation; observe delivers the current value.
                        observing = true;
                        liveData.observe(lifecycle, LiveDataSubscription.this);
                    } else if (latest != null) {
                        T value = latest;
                        latest = null;
                        onChanged(value);
                    }
                }
            });
        }

        @Override
        public void cancel() {
            if (canceled) {
                return;
            }
            canceled = true;
            ArchTaskExecutor.getInstance().executeOnMainThread(new Runnable() {
                @Override
                public void run() {
                    latest = null;
                    liveData.removeObserver(LiveDataSubscription.this);
                }
            });
        }
    }

    private static final class PublisherLiveData<T> extends LiveData<T> {
        private final Publisher<T> publisher;
        private final AtomicReference<LiveDataSubscriber> subscriber = new AtomicReference<>();

        PublisherLiveData(Publisher<T> publisher) {
            this.publisher = publisher;
        }

        @Override
        protected void onActive() {
            super.onActive();
            LiveDataSubscriber s = new LiveDataSubscriber();
            subscriber.set(s);
            publisher.subscribe(s);
        }

        @Override
        protected void onInactive() {
            super.onInactive();
            LiveDataSubscriber s = subscriber.getAndSet(null);
            if (s != null) {
                s.cancelSubscription();
            }
        }

        final class LiveDataSubscriber extends AtomicReference<Subscription> implements Subscriber<T> {
            @Override
            public void onSubscribe(Subscription s) {
                if (compareAndSet(null, s)) {
                    s.request(Long.MAX_VALUE);
                } else {
                    s.cancel();
                }
            }

            @Override
            public void onNext(T item) {
                postValue(item);
            }

            @Override
            public void onError(final Throwable ex) {
                subscriber.compareAndSet(this, null);
                ArchTaskExecutor.getInstance().executeOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        throw new RuntimeException("LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state", ex);
                    }
                });
            }

            @Override
            public void onComplete() {
                subscriber.compareAndSet(this, null);
            }

            void cancelSubscription() {
                Subscription s = get();
                if (s != null) {
                    s.cancel();
                }
            }
        }
    }
}
