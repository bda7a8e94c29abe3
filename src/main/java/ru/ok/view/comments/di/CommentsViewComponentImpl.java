/*
 * Builds, through create, a CommentsProvider whose three bind methods fill the discussion
 * fragments and the comment list from the display metrics, connectivity and like-info bindings.
 * create null-checks the three providers, and the private constructor hands them to initialize,
 * which builds one Dagger MembersInjector per target type before any bind call can run. Each bind
 * method then only forwards its argument to the matching injector; the component keeps no other
 * state.
 */
package ru.ok.view.comments.di;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.ok.b.display.DisplayMetrics2;
import ru.ok.b.likeinfo.LikeInfoRepository;
import ru.ok.connectivity.ConnectivityProvider;
import ru.ok.view.discussion.CommentsAdapter;
import ru.ok.view.discussion.CommentsAdapterMembersInjector;
import ru.ok.view.discussion.DiscussionContentFragment;
import ru.ok.view.discussion.DiscussionContentFragmentMembersInjector;
import ru.ok.view.discussion.RenderedCommentsFragment;
import ru.ok.view.discussion.RenderedCommentsFragmentMembersInjector;
import ru.ok.view.e.factory.CommentsProvider;

/**
 * The comments view component the program builds. The discussion fragments and the comment list
 * share the three bindings; each injection calls get() on every provider again.
 */
public final class CommentsViewComponentImpl extends CommentsProvider {
    /**
     * Each injector is set once in initialize and kept for the component's life; there are no
     * setters, so the bindings cannot change after create.
     */
    private MembersInjector<RenderedCommentsFragment> renderedCommentsFragmentMembersInjector;
    private MembersInjector<CommentsAdapter> commentsAdapterMembersInjector;
    private MembersInjector<DiscussionContentFragment> discussionContentFragmentMembersInjector;

    private CommentsViewComponentImpl(Provider<DisplayMetrics2> displayMetricsProvider,
                                      Provider<ConnectivityProvider> connectivityProvider,
                                      Provider<LikeInfoRepository> likeInfoRepositoryProvider) {
        // The injectors are built in the constructor, so no bind method can read a null injector
        // field.
        initialize(displayMetricsProvider, connectivityProvider, likeInfoRepositoryProvider);
    }

    public static CommentsProvider create(Provider<DisplayMetrics2> displayMetricsProvider,
                                          Provider<ConnectivityProvider> connectivityProvider,
                                          Provider<LikeInfoRepository> likeInfoRepositoryProvider) {
        // Preconditions.checkNotNull throws NullPointerException on a null provider, so a missing
        // binding fails here rather than at the first bind call.
        return new CommentsViewComponentImpl(Preconditions.checkNotNull(displayMetricsProvider),
                Preconditions.checkNotNull(connectivityProvider), Preconditions.checkNotNull(likeInfoRepositoryProvider));
    }

    private void initialize(Provider<DisplayMetrics2> displayMetricsProvider,
                            Provider<ConnectivityProvider> connectivityProvider,
                            Provider<LikeInfoRepository> likeInfoRepositoryProvider) {
        this.renderedCommentsFragmentMembersInjector = RenderedCommentsFragmentMembersInjector.create(displayMetricsProvider, connectivityProvider, likeInfoRepositoryProvider);
        // The comment list's injector takes only display metrics and connectivity; the like-info
        // repository goes to the two fragments alone.
        this.commentsAdapterMembersInjector = CommentsAdapterMembersInjector.create(displayMetricsProvider, connectivityProvider);
        this.discussionContentFragmentMembersInjector = DiscussionContentFragmentMembersInjector.create(displayMetricsProvider, connectivityProvider, likeInfoRepositoryProvider);
    }

    @Override
    public void bindSettings(RenderedCommentsFragment fragment) {
        renderedCommentsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void bindFeed(CommentsAdapter feed) {
        // The argument is passed on unchecked, so an adapter bound twice has its members set twice
        // from fresh get() calls.
        commentsAdapterMembersInjector.injectMembers(feed);
    }

    @Override
    public void bindCommentData(DiscussionContentFragment fragment) {
        discussionContentFragmentMembersInjector.injectMembers(fragment);
    }
}
