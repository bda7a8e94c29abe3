/*
 * Keeps a provider of ItemRepository. Each injectMembers call stores one get() result in
 * UnreadStreamViewModel.streamRepository.
 */
package ru.ok.presentation.stream;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.ok.b.model.ItemRepository;

/**
 * Sets the stream repository whose status UnreadStreamViewModel reads.
 */
public final class UnreadStreamViewModel_MembersInjector implements MembersInjector<UnreadStreamViewModel> {
    private final Provider<ItemRepository> streamRepositoryProvider;

    /**
     * The assert is skipped when assertions are off, leaving a null provider to fail at get().
     */
    public UnreadStreamViewModel_MembersInjector(Provider<ItemRepository> streamRepositoryProvider) {
        assert streamRepositoryProvider != null;
        this.streamRepositoryProvider = streamRepositoryProvider;
    }

    public static MembersInjector<UnreadStreamViewModel> create(Provider<ItemRepository> streamRepositoryProvider) {
        return new UnreadStreamViewModel_MembersInjector(streamRepositoryProvider);
    }

    @Override
    public void injectMembers(UnreadStreamViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // getUnreadCount maps streamRepository on its first call and keeps that LiveData, so a
        // repository set after that call is never observed.
        instance.streamRepository = streamRepositoryProvider.get();
    }
}
