package ru.ok.domain.cookies;

/**
 * Clears the cookies of the sign-in pages, as the application graph binds it.
 */
public interface CookieCleaner {
}
