/*
 * Single no-argument operation that a caller runs to perform a logout.
 */
package ru.ok.auth.logout;

public interface LogoutAction {
    void execute();
}
