package ru.ok.lite.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Scheduler;

import dagger.Lazy;

import java.util.Set;
import java.util.concurrent.Executor;

import ru.ok.data.api.ApiConfigCallback;
import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.push.PrefsTokenRegistrationStore;
import ru.ok.data.push.PushRegistrationManager;
import ru.ok.data.push.remote.PushSubscriptionApiImpl;
import ru.ok.data.push.firebase.FirebasePushInitializer;
import ru.ok.auth.AuthManager;
import ru.ok.domain.push.PushMessageHandler;
import ru.ok.domain.push.PushRegistrar;
import ru.ok.retry.RetryCallback;

/**
 * Wires push registration. One PushRegistrationManager serves as both the PushRegistrar and the
 * ApiConfigCallback binding.
 */
public class PushModule {

    /**
     * This binding is a plain upcast: it returns the object it receives and creates nothing new.
     */
    public PushRegistrar bindPushRegistrar(PushRegistrationManager pushRegistrationManager) {
        return pushRegistrationManager;
    }

    public ApiConfigCallback bindPushSettings(PushRegistrationManager pushRegistrationManager) {
        return pushRegistrationManager;
    }

    public RetryCallback createFirebasePushService(Application application, PushRegistrar registrar, Executor executor) {
        return new FirebasePushInitializer(application, registrar, executor, "1:000000000000:android:YOUR_FIREBASE_APPLICATION_ID",
            "AIzaYOUR_FIREBASE_API_KEY_0000000000000", "YOUR_FIREBASE_PROJECT_ID");
    }

    public PushRegistrationManager createPushService(Application application, AuthManager dataStore,
                                                     ApiSessionClient settings, Scheduler scheduler, Lazy<Set<PushMessageHandler>> pushHandlers) {
        // The token store uses its own private preference file. Renaming "firebase_token" leaves
        // any token stored under the old name unread.
        SharedPreferences prefs = application.getSharedPreferences("firebase_token", Context.MODE_PRIVATE);
        PrefsTokenRegistrationStore tokenStore = new PrefsTokenRegistrationStore(prefs);
        PushSubscriptionApiImpl subscriptionApi = new PushSubscriptionApiImpl(settings);
        // The handler set arrives as a Lazy, so it is built only when the manager first calls
        // get().
        return new PushRegistrationManager(tokenStore, dataStore, subscriptionApi, scheduler, "1.0.2", pushHandlers);
    }
}
