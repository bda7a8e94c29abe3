package ru.ok.domain.notifications;

/**
 * Shows the app's notifications, as the application graph binds it.
 */
public interface NotificationPresenter {
}
