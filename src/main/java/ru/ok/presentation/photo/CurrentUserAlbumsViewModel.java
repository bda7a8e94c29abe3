/*
 * Android view model that exposes a photo repository, which the shared photo component sets by
 * field injection during construction.
 */
package ru.ok.presentation.photo;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import ru.ok.domain.photo.PhotoRepository;
import ru.ok.presentation.photo.di.PhotoComponent;

public class CurrentUserAlbumsViewModel extends AndroidViewModel {

    public PhotoRepository repository;

    public CurrentUserAlbumsViewModel(Application application) {
        super(application);

        PhotoComponent.Holder.component.injectCurrentUserAlbums(this);
    }
}
