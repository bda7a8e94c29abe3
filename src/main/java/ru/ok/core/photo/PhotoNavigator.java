package ru.ok.core.photo;

import ru.ok.b.photo.ImageOptions;
import ru.ok.model.photo.UserHelper;

/**
 * Opens the photo layer. showPhoto, the name the click handlers use, is the same as openPhoto.
 */
public interface PhotoNavigator extends UserHelper, PhotoManager {

    void openPhoto(ImageOptions options);

    @Override
    default void showPhoto(ImageOptions options) {
        openPhoto(options);
    }
}
