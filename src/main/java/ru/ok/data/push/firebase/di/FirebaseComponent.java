package ru.ok.data.push.firebase.di;

import ru.ok.data.push.firebase.FirebaseInstanceIdService;
import ru.ok.data.push.firebase.FirebaseMessagingService;
import ru.ok.data.push.firebase.handler.PushServiceHandler;

/**
 * Injects the two Firebase services. Each service hands itself to the process's PushServiceHandler
 * when it is created, which here means being injected.
 */
public abstract class FirebaseComponent extends PushServiceHandler {

    public abstract void inject(FirebaseInstanceIdService service);

    public abstract void inject(FirebaseMessagingService service);

    @Override
    public void handleMessage(FirebaseMessagingService service) {
        inject(service);
    }

    @Override
    public void handleInstanceId(FirebaseInstanceIdService service) {
        inject(service);
    }
}
