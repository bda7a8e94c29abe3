package ru.ok.domain.stream;

/**
 * The news feed, as the application graph binds it.
 */
public interface StreamRepository {
}
