package ru.ok.presentation.video.di;

import ru.ok.presentation.video.navigation.RouterFactory;
import ru.ok.presentation.video.navigation.VideoRouter;

/**
 * Supplies the VideoComponent; as a RouterFactory it is what VideoRouter.Holder reads once.
 */
public interface VideoComponentProvider extends RouterFactory {

    VideoComponent getVideoComponent();

    @Override
    default VideoRouter createRouter() {
        return getVideoComponent();
    }
}
