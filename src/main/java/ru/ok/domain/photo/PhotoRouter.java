package ru.ok.domain.photo;

import ru.ok.b.photo.ImageOptions;
import ru.ok.model.photo.PhotoLauncher;

/**
 * Opens the photo layer; open is showPhoto under the name the profile presenter uses.
 */
public interface PhotoRouter extends PhotoLauncher {

    default void open(ImageOptions options) {
        showPhoto(options);
    }
}
