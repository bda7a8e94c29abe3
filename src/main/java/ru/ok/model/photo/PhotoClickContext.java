package ru.ok.model.photo;

import ru.ok.b.photo.ImageOptions;

/**
 * The photo list a strip of photos shows; a click on one of them opens the photo layer on the
 * same list.
 */
public interface PhotoClickContext extends ImageOptions {
}
