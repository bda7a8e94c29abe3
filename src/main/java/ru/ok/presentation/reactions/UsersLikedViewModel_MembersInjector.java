/*
 * Dagger members injector for UsersLikedViewModel, which assigns one LikeRepository from the
 * stored provider to likeRepository on each injectMembers call.
 */
package ru.ok.presentation.reactions;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ok.domain.likes.LikeRepository;

public final class UsersLikedViewModel_MembersInjector implements MembersInjector<UsersLikedViewModel> {
    private final Provider<LikeRepository> provider;

    public UsersLikedViewModel_MembersInjector(Provider<LikeRepository> provider) {
        // Enforced only when assertions are enabled; otherwise a null provider surfaces as a
        // NullPointerException at injection.
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<UsersLikedViewModel> create(Provider<LikeRepository> provider) {
        return new UsersLikedViewModel_MembersInjector(provider);
    }

    @Override
    public void injectMembers(UsersLikedViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.likeRepository = this.provider.get();
        }
    }
}
