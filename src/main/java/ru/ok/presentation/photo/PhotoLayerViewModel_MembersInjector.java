/*
 * Dagger members injector for PhotoLayerViewModel, which writes one PhotoRepository from the
 * stored provider into repository on each injectMembers call.
 */
package ru.ok.presentation.photo;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.ok.domain.photo.PhotoRepository;

public final class PhotoLayerViewModel_MembersInjector implements MembersInjector<PhotoLayerViewModel> {
    private final Provider<PhotoRepository> repositoryProvider;

    public PhotoLayerViewModel_MembersInjector(Provider<PhotoRepository> provider) {
        assert provider != null;
        this.repositoryProvider = provider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<PhotoLayerViewModel> create(Provider<PhotoRepository> provider) {
        return new PhotoLayerViewModel_MembersInjector(provider);
    }

    @Override
    public void injectMembers(PhotoLayerViewModel instance) {
        // A null instance fails fast with NullPointerException before the provider is asked for a
        // repository.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repository = this.repositoryProvider.get();
    }
}
