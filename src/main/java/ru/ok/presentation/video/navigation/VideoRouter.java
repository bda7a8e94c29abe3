package ru.ok.presentation.video.navigation;

import ru.ok.presentation.video.VideoCatalogViewModel;
import ru.ok.presentation.video.VideoViewModel;

public abstract class VideoRouter {

    public static RouterFactory provider;

    public abstract void openVideo(VideoViewModel viewModel);

    public abstract void openCatalog(VideoCatalogViewModel viewModel);

    /**
     * Built on first access to instance. provider must already be set by then, or the holder class
     * fails to initialise and stays unusable.
     */
    public static final class Holder {

        public static final VideoRouter instance;

        static {
            instance = provider.getVideoComponent();
        }
    }
}
