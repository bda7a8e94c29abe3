/*
 * Fills in the factory hooks of a shared comment-list base class. Each create method returns a
 * navigator built on this fragment, and four of them also get the auth user id. initViewModel
 * fetches the discussion content view model and initialises it with getDiscussion() and
 * getAuthUserId(), the values newInstance packed into the arguments.
 */
package ru.ok.lite.discussions;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import ru.ok.b.discussion.Discussion;
import ru.ok.discussion.DiscussionListener;
import ru.ok.core.photo.PhotoNavigator;
import ru.ok.domain.profile.LikesSource;
import ru.ok.core.actions.ActionsHandler;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.b.videoserial.VideoSelectListener;
import ru.ok.lite.photo.PhotoLayerNavigator;
import ru.ok.lite.profile.ProfileNavigator;
import ru.ok.lite.reactions.UsersLikedNavigator;
import ru.ok.lite.video.VideoPlayerNavigator;
import ru.ok.lite.web.InternalWebNavigator;
import ru.ok.presentation.discussions.DiscussionContentViewModel;
import ru.ok.view.resources2.CommentListAdapter;

public class DiscussionFragment extends CommentListAdapter {

    /**
     * Fragments are recreated through the no-argument constructor with their arguments restored,
     * so the discussion and user id travel through setArguments and not through fields.
     */
    public static DiscussionFragment newInstance(Discussion discussion, String userId) {
        DiscussionFragment fragment = new DiscussionFragment();
        fragment.setArguments(createArguments(discussion, userId));
        return fragment;
    }

    @Override
    protected LikesSource createCommentsConfig() {
        return new ProfileNavigator(this, getAuthUserId());
    }

    @Override
    protected VideoSelectListener createViewFactory() {
        return new VideoPlayerNavigator(this);
    }

    @Override
    protected UrlCallback createFooterProvider() {
        return new InternalWebNavigator(DiscussionFragment.this);
    }

    @Override
    protected ActionsHandler createActionsHandler() {
        return new UsersLikedNavigator(DiscussionFragment.this, getAuthUserId());
    }

    @Override
    protected DiscussionContentViewModel initViewModel() {
        FragmentActivity activity = getActivity();
        // Scoping to the activity when attached lets DiscussionWithComposerActivity, which asks
        // ViewModelProviders.of(this) for the same class, receive this same instance. Before
        // attachment the fragment's own scope is used instead.
        ViewModelProvider provider = activity != null ? ViewModelProviders.of(activity) : ViewModelProviders.of(DiscussionFragment.this);
        DiscussionContentViewModel viewModel = provider.get(DiscussionContentViewModel.class);
        // init runs on every call, so the fragment and the composer activity both initialise the
        // shared model, each with the discussion and user id taken from the same launch extras.
        viewModel.init(getDiscussion(), getAuthUserId());
        return viewModel;
    }

    @Override
    protected PhotoNavigator createStreamProvider() {
        return new PhotoLayerNavigator(DiscussionFragment.this, getAuthUserId());
    }

    @Override
    protected DiscussionListener createRenderConfig() {
        return new DiscussionRouter(this, getAuthUserId());
    }
}
