package ru.ok.data.push;

import io.reactivex.Scheduler;

import java.util.Set;

import dagger.Lazy;
import ru.ok.auth.AuthManager;
import ru.ok.domain.push.PushMessageHandler;

/**
 * The push registration as the application graph names it: keeps the push token subscribed
 * (push.subscribe) for the signed-in user, unsubscribes it in the logout batch and hands received
 * pushes for that user to the handlers.
 */
public class PushManager extends PushRegistrationManager {

    public PushManager(TokenRegistrationStore registrationStore, AuthManager profileRepository,
                       PushSubscriptionApi subscriptionApi, Scheduler scheduler, String deviceVersion,
                       Lazy<Set<PushMessageHandler>> authenticators) {
        super(registrationStore, profileRepository, subscriptionApi, scheduler, deviceVersion, authenticators);
    }
}
