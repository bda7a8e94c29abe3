/*
 * One-time Firebase push setup run through RetryCallback.run. It configures FirebaseApp from the
 * given ids, subscribes to token-drop events from the PushHandler, and sends the current token.
 * Because run is synchronized and guarded by initialized, only the first call does the work.
 */
package ru.ok.data.push.firebase;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

import ru.ok.domain.push.PushHandler;
import ru.ok.retry.RetryCallback;

public class FirebasePushInitializer implements RetryCallback {

    private final Application application;
    private final PushHandler pushHandler;
    private final Executor executor;
    private final String appId;
    private final String apiKey;
    private final String projectId;

    /**
     * Set before the setup steps, so a setup exception still marks the work as done and later run
     * calls skip it.
     */
    private boolean initialized;

    public FirebasePushInitializer(Application application, PushHandler pushHandler, Executor executor, String appId, String apiKey, String projectId) {
        this.application = application;
        this.pushHandler = pushHandler;
        this.executor = executor;
        this.appId = appId;
        this.apiKey = apiKey;
        this.projectId = projectId;
    }

    @Override
    public synchronized void run() {
        if (!initialized) {
            initialized = true;
            configureFirebaseApp();
            // Subscribes before the first fetch because tokenEvents is a PublishSubject: drops
            // emitted before subscription would be lost.
            refreshTokenAsync();
            fetchAndSendToken();
        }
    }

    private void configureFirebaseApp() {
        FirebaseOptions options = new FirebaseOptions.Builder()
                .setApplicationId(appId)
                .setApiKey(apiKey)
                .setProjectId(projectId)
                .build();
        FirebaseApp.initializeApp(application, options);
    }

    private void refreshTokenAsync() {
        // Moves the blocking delete and refetch onto the executor, off the thread that emitted,
        // which in PushRegistrationManager.deliver is holding its lock.
        pushHandler.getTokenEvents().observeOn(
                Schedulers.from(executor)
        ).subscribe(token -> {
            try {
                // Deleting the instance id invalidates the dropped token, so the next getToken can
                // return a new one. Failures are ignored and the fetch still runs.
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (Exception e) {
                //nothing
            }
            fetchAndSendToken();
        });
    }

    private void fetchAndSendToken() {
        String token;
        try {
            token = FirebaseInstanceId.getInstance().getToken();
            // A null token or an exception returns silently without calling onToken.
            if (token == null) return;
        } catch (Exception e) {
            return;
        }
        pushHandler.onToken(token);
    }
}
