/*
 * Dagger members injector for GroupProfileViewModel that fills two fields, repository and
 * repository2, from one ProfileRepository provider.
 */
package ru.ok.presentation.profile;

import javax.inject.Provider;

import dagger.MembersInjector;
import ru.ok.domain.profile.ProfileRepository;

public final class GroupProfileViewModel_MembersInjector implements MembersInjector<GroupProfileViewModel> {
    private final Provider<ProfileRepository> provider;

    public GroupProfileViewModel_MembersInjector(Provider<ProfileRepository> provider) {
        // Assertion only; with assertions disabled a null is let through.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<GroupProfileViewModel> create(Provider<ProfileRepository> provider) {
        return new GroupProfileViewModel_MembersInjector(provider);
    }

    @Override
    public void injectMembers(GroupProfileViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets its own get() call; whether both fields hold the same instance depends
        // on the provider's binding, not on this class.
        instance.repository = this.provider.get();
        instance.repository2 = this.provider.get();
    }
}
