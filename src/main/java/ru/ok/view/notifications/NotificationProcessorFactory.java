/*
 * Returns a notification builder for a type: the generic type gets a new
 * GenericNotificationProcessor that shares this factory's application and executor. Any other type
 * gets null, which callers must check for.
 */
package ru.ok.view.notifications;

import android.app.Application;

import java.util.concurrent.Executor;

import ru.ok.data.notification.NotificationViewBuilder;
import ru.ok.data.notification.NotificationViewBuilderProvider;

public class NotificationProcessorFactory implements NotificationViewBuilderProvider {

    private final Executor executor;
    private final Application application;

    public NotificationProcessorFactory(final Application application, Executor executor) {
        this.application = application;
        this.executor = executor;
    }

    @Override
    public NotificationViewBuilder getBuilder(final int notificationType) {
        if (notificationType == ResourceIds.Ids.notification_type_generic) {
            // A new processor is created on every call; nothing is cached.
            return new GenericNotificationProcessor(application, executor);
        } else {
            return null;
        }
    }
}
