/*
 * Receives the outcome of a logout: success, or an error message string.
 */
package ru.ok.presentation.logout;

public interface LogoutView {

	void onLogoutSuccess();

	void onLogoutError(String errorMessage);


}
