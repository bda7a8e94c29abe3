/*
 * Builds the profile view component from three providers and routes each inject overload to a
 * members injector for that fragment type. create rejects null providers, the private constructor
 * runs initialize once, and both injectors are built there from the same three providers, so they
 * are in place before any inject call. The inject(UserProfileFragment) overload is also what the
 * inherited bind method reaches.
 */
package ru.ok.view.profile.di;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.view.profile.GroupProfileFragment;
import ru.ok.view.profile.GroupProfileFragmentMembersInjector;
import ru.ok.view.profile.UserProfileFragment;
import ru.ok.view.profile.UserProfileFragmentMembersInjector;

/**
 * The profile view component the program builds. Both profile fragments get the same three
 * bindings; each injection calls get() on every provider again.
 */
public final class ProfileViewComponentImpl extends ProfileViewComponent {
    /**
     * Created once in initialize and reused for every fragment; neither field is reassigned
     * afterwards.
     */
    private MembersInjector<UserProfileFragment> userProfileFragmentMembersInjector;
    private MembersInjector<GroupProfileFragment> groupProfileFragmentMembersInjector;

    private ProfileViewComponentImpl(Provider<DisplayMetrics2> displayMetricsProvider,
                                     Provider<LikeInfoRepository> likeInfoRepositoryProvider,
                                     Provider<ExecutorService> executorServiceProvider) {
        initialize(displayMetricsProvider, likeInfoRepositoryProvider, executorServiceProvider);
    }

    public static ProfileViewComponent create(Provider<DisplayMetrics2> displayMetricsProvider,
                                              Provider<LikeInfoRepository> likeInfoRepositoryProvider,
                                              Provider<ExecutorService> executorServiceProvider) {
        // Preconditions.checkNotNull throws a NullPointerException on a null provider, so a
        // missing binding fails at creation rather than on the first injection.
        return new ProfileViewComponentImpl(Preconditions.checkNotNull(displayMetricsProvider),
                Preconditions.checkNotNull(likeInfoRepositoryProvider), Preconditions.checkNotNull(executorServiceProvider));
    }

    private void initialize(Provider<DisplayMetrics2> displayMetricsProvider,
                            Provider<LikeInfoRepository> likeInfoRepositoryProvider,
                            Provider<ExecutorService> executorServiceProvider) {
        // The arguments go positionally in the order the injector's create declares: display
        // metrics, like-info repository, executor service.
        this.userProfileFragmentMembersInjector = UserProfileFragmentMembersInjector.create(displayMetricsProvider, likeInfoRepositoryProvider, executorServiceProvider);
        this.groupProfileFragmentMembersInjector = GroupProfileFragmentMembersInjector.create(displayMetricsProvider, likeInfoRepositoryProvider, executorServiceProvider);
    }

    @Override
    public void inject(UserProfileFragment fragment) {
        // Overload resolution picks this method for any UserProfileFragment, including the
        // BaseUserProfileFragment subclass that injects itself in its constructor.
        userProfileFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(GroupProfileFragment fragment) {
        groupProfileFragmentMembersInjector.injectMembers(fragment);
    }
}
