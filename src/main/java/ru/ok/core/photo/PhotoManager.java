package ru.ok.core.photo;

import ru.ok.model.photo.PhotoLauncher;

/**
 * What a discussion screen opens its photos with.
 */
public interface PhotoManager extends PhotoLauncher {
}
