/*
 * Assembles a NotificationRepositoryImpl and returns it as a SearchVisitor. The
 * PendingIntentBuilderFactory given at construction is shared by every repository this module
 * builds. The processor factory and sync controller are created anew on each call.
 */
package ru.ok.lite.di;

import android.app.Application;

import java.util.concurrent.Executor;

import ru.ok.data.notification.NotificationRepositoryImpl;
import ru.ok.data.notification.PendingIntentBuilderFactory;
import ru.ok.data.syncservice.SyncServiceController;
import ru.ok.b.search.SearchVisitor;
import ru.ok.view.notifications.NotificationProcessorFactory;

public class MessagingModule {
    /**
     * Set once in the constructor and passed unchanged to each repository; no null check is made.
     */
    private final PendingIntentBuilderFactory messagingConfig;

    public MessagingModule(PendingIntentBuilderFactory messagingConfig) {
        this.messagingConfig = messagingConfig;
    }

    public SearchVisitor provideMessaging(Application application, Executor io, Executor main) {
        final NotificationProcessorFactory processorFactory =
                new NotificationProcessorFactory(application, main);
        final SyncServiceController syncServiceController = new SyncServiceController(application);
        return new NotificationRepositoryImpl(application, processorFactory, messagingConfig, io, main, syncServiceController);
    }
}
