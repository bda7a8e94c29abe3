package ru.ok.presentation.photo.di;

import ru.ok.presentation.photo.CurrentUserAlbumsViewModel;
import ru.ok.presentation.photo.PhotoLayerViewModel;

public abstract class PhotoComponent {

    public static ComponentFactory factory;

    public abstract void injectCurrentUserAlbums(CurrentUserAlbumsViewModel viewModel);

    public abstract void injectPhotoLayer(PhotoLayerViewModel viewModel);


    public static class Holder {

        /**
         * Built on the first use of Holder, so factory must be set first. A null factory makes
         * class initialization fail.
         */
        public static final PhotoComponent component = factory.photoComponent();
    }
}
