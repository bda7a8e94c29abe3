package ru.ok.domain.photo;

import ru.ok.model.photo.PhotoLauncher;

/**
 * Opens the photos clicked in the stream.
 */
public interface SourceProvider extends PhotoLauncher {
}
