/*
 * Callback interface with a single argument-free onFinished notification.
 */
package ru.ok.presentation.logout;

public interface LogoutCallback {
	void onFinished();
}
