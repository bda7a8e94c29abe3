package ru.ok.presentation.video.di;

import ru.ok.presentation.video.VideoCatalogViewModel;
import ru.ok.presentation.video.VideoViewModel;
import ru.ok.presentation.video.navigation.VideoRouter;

/**
 * Injects the video view models. It is the VideoRouter the view models open themselves with: the
 * application registers itself as the provider (VideoComponent.provider is the router's provider
 * field), and each open injects the view model.
 */
public abstract class VideoComponent extends VideoRouter {

    public abstract void inject(VideoCatalogViewModel model);

    public abstract void inject(VideoViewModel model);

    @Override
    public void openVideo(VideoViewModel viewModel) {
        inject(viewModel);
    }

    @Override
    public void openCatalog(VideoCatalogViewModel viewModel) {
        inject(viewModel);
    }
}
