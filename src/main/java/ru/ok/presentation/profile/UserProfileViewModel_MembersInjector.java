/*
 * Dagger members injector for UserProfileViewModel: it assigns one ProfileRepository from the
 * stored provider to repository on each injectMembers call.
 */
package ru.ok.presentation.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ok.domain.profile.ProfileRepository;

public final class UserProfileViewModel_MembersInjector implements MembersInjector<UserProfileViewModel> {
    private final Provider<ProfileRepository> provider;

    public UserProfileViewModel_MembersInjector(Provider<ProfileRepository> provider) {
        // Checked only with assertions enabled; a null provider otherwise fails at the first
        // injection.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<UserProfileViewModel> create(Provider<ProfileRepository> provider) {
        return new UserProfileViewModel_MembersInjector(provider);
    }

    @Override
    public void injectMembers(UserProfileViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A later injection overwrites repository with the value the provider returns then.
            instance.repository = this.provider.get();
        }
    }
}
