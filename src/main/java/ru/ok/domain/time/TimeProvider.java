package ru.ok.domain.time;

/**
 * The current time, as the application graph binds it.
 */
public interface TimeProvider {
}
