package ru.ok.presentation.photo.di;

import ru.ok.presentation.photo.CurrentUserAlbumsViewModel;
import ru.ok.presentation.photo.PhotoLayerViewModel;

public abstract class PhotoComponent {

    public static PhotoComponentProvider provider;

    public abstract void injectCurrentUserAlbums(CurrentUserAlbumsViewModel viewModel);

    public abstract void injectPhotoLayer(PhotoLayerViewModel viewModel);


    public static class Holder {

        /**
         * Built on the first use of Holder, so provider must be set first. A null provider makes
         * class initialization fail.
         */
        public static final PhotoComponent component = provider.getPhotoComponent();
    }
}
