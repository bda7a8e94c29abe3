package ru.ok.presentation.video.di;

import ru.ok.presentation.video.navigation.RouterFactory;

/**
 * Supplies the VideoComponent. As a RouterFactory it is what VideoRouter.Holder reads once.
 */
public interface VideoComponentProvider extends RouterFactory {

    @Override
    VideoComponent getVideoComponent();
}
