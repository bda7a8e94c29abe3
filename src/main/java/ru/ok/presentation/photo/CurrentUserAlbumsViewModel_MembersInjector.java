/*
 * Dagger members injector for CurrentUserAlbumsViewModel: it keeps a PhotoRepository provider and
 * assigns one obtained value to repository per injectMembers call.
 */
package ru.ok.presentation.photo;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.ok.domain.photo.PhotoRepository;

public final class CurrentUserAlbumsViewModel_MembersInjector implements MembersInjector<CurrentUserAlbumsViewModel> {
    private final Provider<PhotoRepository> repositoryProvider;

    public CurrentUserAlbumsViewModel_MembersInjector(Provider<PhotoRepository> provider) {
        // Enforced only with assertions enabled; a null provider otherwise reaches injectMembers
        // and fails there.
        assert provider != null;
        this.repositoryProvider = provider;
    }

    public static MembersInjector<CurrentUserAlbumsViewModel> create(Provider<PhotoRepository> provider) {
        return new CurrentUserAlbumsViewModel_MembersInjector(provider);
    }

    @Override
    public void injectMembers(CurrentUserAlbumsViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A repeated injection replaces the field with whatever the provider returns at that time.
        instance.repository = this.repositoryProvider.get();
    }
}
