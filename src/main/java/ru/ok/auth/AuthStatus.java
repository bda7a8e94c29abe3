/*
 * Two-valued outcome that the AuthManager login calls deliver to callers.
 */
package ru.ok.auth;

public enum AuthStatus {
    OK,
    FAILED
}
