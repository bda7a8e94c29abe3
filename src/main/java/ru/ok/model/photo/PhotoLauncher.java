package ru.ok.model.photo;

import ru.ok.b.photo.ImageOptions;

/**
 * Opens the photo layer for the photos the options describe.
 */
public interface PhotoLauncher {
    void showPhoto(ImageOptions options);
}
