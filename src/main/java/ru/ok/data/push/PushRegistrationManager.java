/*
 * Keeps the device push token registered on the server for the signed-in user and routes incoming
 * push messages. onToken feeds tokenSubject, and the first call starts a combineLatest with the
 * user stream. Once both a token and a signed-in uid exist, a RegistrationTask compares them with
 * the stored registration and subscribes only when they differ, saving on success. deliver adds an
 * unsubscribe request to a batch for the user's saved registration and clears it. If the token is
 * still current, it clears it and emits it on tokenEvents. The lock serialises onToken, deliver
 * and registration tasks.
 */
package ru.ok.data.push;

import android.os.ConditionVariable;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.Set;

import ru.ok.android.batch.BatchRequest;
import ru.ok.android.json.stream.ApiException;
import ru.ok.android.optional.Optional;
import ru.ok.data.repository.SessionListener;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthenticatedUser;
import ru.ok.auth.AuthenticationInfo;
import ru.ok.domain.push.PushHandler;
import ru.ok.domain.push.PushMessage;
import ru.ok.domain.push.PushMessageHandler;
import ru.ok.domain.storage.ComposeException;
import ru.ok.util.PluralUtils;
import ru.ok.domain.push.PushRegistrar;

public class PushRegistrationManager implements PushHandler, PushRegistrar, SessionListener {
    private final TokenRegistrationStore registrationStore;
    private final AuthManager profileRepository;
    /**
     * Replays the latest token to the combined stream; deliver sets it to empty to stop further
     * registrations with a dropped token.
     */
    private final BehaviorSubject<Optional<String>> tokenSubject = BehaviorSubject.create();
    /**
     * Emits a token that deliver has unregistered; FirebasePushInitializer reacts by deleting the
     * instance id and fetching a new token.
     */
    private final PublishSubject<String> tokenEvents = PublishSubject.create();
    private final PushSubscriptionApi subscriptionApi;
    private final Scheduler scheduler;
    private final String deviceVersion;
    private final Lazy<Set<PushMessageHandler>> authenticators;
    private final Object lock = new Object();
    /**
     * Null until the first publishToken, then set once; access is guarded by the lock.
     */
    private Disposable disposable;

    public PushRegistrationManager(TokenRegistrationStore registrationStore, AuthManager profileRepository, PushSubscriptionApi subscriptionApi,
                                   Scheduler scheduler, String deviceVersion, Lazy<Set<PushMessageHandler>> authenticators) {
        this.registrationStore = registrationStore;
        this.profileRepository = profileRepository;
        this.subscriptionApi = subscriptionApi;
        this.scheduler = scheduler;
        this.deviceVersion = deviceVersion;
        this.authenticators = authenticators;
    }

    /**
     * Blocks the calling thread for up to 2000 ms waiting for the first present user. It returns
     * null if none arrives in time.
     */
    private AuthenticationInfo awaitProfile() {
        ConditionVariable c = new ConditionVariable();
        // A one-element array lets the subscriber lambda hand the result back to this thread.
        final AuthenticationInfo[] profileId = new AuthenticationInfo[1];

        // take(1) ends the subscription after the first present user; c.open() releases the block
        // below.
        profileRepository.observeUsers().filter(Optional::isPresent).take(1L).subscribe(currentProfile -> {
            profileId[0] = currentProfile.orElse(null);
            c.open();
        });
        if (!c.block(2000L)) {
            //если не удалось получить идентификатор текущего пользователя, посылаем данные от неавторизованного пользователя
        }
        return profileId[0];
    }

    /**
     * Called only from onToken, so it runs under the lock and disposable is created once.
     */
    private void publishToken(String token) {
        tokenSubject.onNext(Optional.of(token));
        if (disposable == null) {
            // combineLatest emits only after both sources have emitted once, then again on every
            // change of either.
            disposable = Observable.combineLatest(tokenSubject, profileRepository.observeUsers(),
                    (tokenOpt, infoOpt) -> {
                String t = tokenOpt.orElse(null);
                AuthenticationInfo info = infoOpt.orElse(null);
                // Only state 1 yields a uid. For example, token "t" with a user in state 0 gives
                // CurrentToken("t", null), which the subscriber skips.
                AuthenticatedUser user = info != null && info.state == 1 ? info.authenticatedUser : null;
                String uid = user != null ? user.uid : null;
                return new CurrentToken(t, uid);
            })
                    .observeOn(scheduler)
                    .subscribe(tokenUid -> {
                        if (tokenUid.token != null && tokenUid.uid != null) {
                            // Runs as a separate task that takes the lock, so it cannot interleave
                            // with deliver.
                            scheduler.scheduleDirect(new RegistrationTask(new TokenRegistration(tokenUid.token, tokenUid.uid)));
                        }
                    });
        }
    }

    @Override
    public Observable<String> getTokenEvents() {
        return tokenEvents;
    }

    @Override
    public void onToken(String token) {
        synchronized (lock) {
            publishToken(token);
        }
    }

    @Override
    public void handlePushMessage(PushMessage msg) {
        // The handler set is resolved lazily on the first push.
        Set<PushMessageHandler> authenticators = this.authenticators.get();
        // Key "c" carries the target uid. The message is handled only when it is non-empty and
        // equals the current user's uid, which may take up to 2 seconds to obtain.
        String uid = msg.data.get("c");
        if (!PluralUtils.isEmptyString(uid)) {
            String currentUid = AuthenticationInfo.getUid(awaitProfile());
            if (!PluralUtils.isEmptyString(currentUid)) {
                if (currentUid.equals(uid)) {
                    // Handlers are tried in set order until one returns true. An exception from
                    // one handler moves on to the next.
                    for (PushMessageHandler authenticator : authenticators) {
                        try {
                            if (authenticator.handle(msg, uid)) {
                                break;
                            }
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                }
            }
        }
    }

    /**
     * If the stored registration belongs to this user, an unsubscribe request is added to the
     * caller's batch without running here, and the store is cleared. A store read failure counts
     * as no registration.
     */
    @Override
    public void deliver(AuthenticatedUser user, BatchRequest.Builder batch) {
        synchronized (lock) {
            TokenRegistration registration = null;
            try {
                registration = registrationStore.get();
            } catch (ComposeException e) {
                // ignore
            }
            if (registration != null) {
                if (registration.uid.equals(user.uid)) {
                    batch.add(subscriptionApi.unsubscribe(registration.token, deviceVersion));
                    try {
                        registrationStore.clear();
                    } catch (ComposeException e) {
                        // ignore
                    }
                    Optional<String> current = tokenSubject.getValue();
                    // getValue() is null before the first onToken, so a null Optional is treated
                    // as no token.
                    String token = current == null ? null : current.orElse(null);
                    if (registration.token.equals(token)) {
                        // The empty token makes the combined stream emit a null token, so nothing
                        // is registered until a new token arrives via onToken.
                        tokenSubject.onNext(Optional.empty());
                        tokenEvents.onNext(token);
                    }
                }
            }
        }
    }

    /**
     * Snapshot of the combined token and uid; either field may be null.
     */
    static class CurrentToken {
        final String token;
        final String uid;

        public CurrentToken(String token, String uid) {
            this.token = token;
            this.uid = uid;
        }

        @Override
        public String toString() {
            return "CurrentTokenUid{" +
                    "token='" + token + '\'' +
                    ", uid='" + uid + '\'' +
                    '}';
        }
    }

    /**
     * Inner class, so it shares the outer lock, store and subscription API.
     */
    class RegistrationTask implements Runnable {
        private final TokenRegistration registration;

        RegistrationTask(TokenRegistration registration) {
            this.registration = registration;
        }

        @Override
        public void run() {
            synchronized (lock) {
                syncRegistration();
            }
        }

        private void syncRegistration() {
            TokenRegistration saved = null;
            try {
                saved = registrationStore.get();
            } catch (ComposeException e) {
                // игнорируем ошибку
            }
            // Equality covers both token and uid. A saved ("t","u1") versus a new ("t","u1") skips
            // the network call, while a new ("t","u2") subscribes again.
            if (!registration.equals(saved)) {
                registerToken(registration);
            }
        }

        /**
         * A null, false or failed subscribe leaves the store unchanged, so the next emission of
         * the combined stream retries.
         */
        private void registerToken(TokenRegistration registration) {
            Boolean success = null;
            try {
                success = subscriptionApi.subscribe(registration.token, deviceVersion);
            } catch (IOException | ApiException e) {
                // ignore
            }
            if (success != null && success) {
                try {
                    registrationStore.save(registration);
                } catch (ComposeException e) {
                    // ignore
                }
            }
        }
    }
}
