package ru.ok.domain.reactions;

/**
 * Source of reactions (who liked an object), under the name the application graph binds it by.
 */
public interface ReactionsRepository {
}
