package ru.ok.data.stream;

import android.arch.lifecycle.LiveData;

import c.a.f_2;

import ru.ok.android.optional.Optional;
import ru.ok.b.model.PositionedEntity;
import ru.ok.b.model.ProtocolMessage;

/**
 * Publishes stream status while it has active observers. Polling starts in onActive and is
 * disabled in onInactive.
 */
class StreamStatusLiveData extends LiveData<PositionedEntity> {

    private final StreamManager manager;

    private c.a.g.a_2<Optional<PositionedEntity>> subscription;

    public StreamStatusLiveData(StreamManager manager) {
        this.manager = manager;
    }

    public void onStreamLoaded(ProtocolMessage result) {
        b((PositionedEntity) null);
    }

    @Override
    protected void onActive() {
        StreamPollHandler bgLoader = manager.getHandler();
        subscription = new c.a.g.a_2<Optional<PositionedEntity>>() {
            @Override
            public void a_(Optional<PositionedEntity> result) {
                StreamStatusLiveData.this.c_(result.orElse(null));
            }

            @Override
            public void i_() {

            }

            @Override
            public void a(Throwable ex) {

            }
        };
        // Subscribes to the handler's subject before starting the handler.
        bgLoader.getResultSubject().a((f_2<Optional<PositionedEntity>>) subscription);
        bgLoader.start();
    }

    @Override
    protected void onInactive() {
        if (subscription != null && !subscription.d()) {
            subscription.a();
        }
        subscription = null;
        // Only disables the handler. A fetch already running still finishes and publishes, and the
        // delayed message it schedules then finds polling disabled.
        manager.getHandler().stop();
    }
}
