package ru.ok.domain.photo;

/**
 * Opens the photos of a profile and its stream.
 */
public interface StreamLoader extends SourceProvider, PhotoRouter {
}
