/*
 * Fills in the hooks of a shared feedback fragment. It supplies navigators built on this fragment
 * and the auth user id, and takes the feed from the parent fragment when that parent implements
 * FeedbackProvider. It also sets the pull-to-refresh colours. A VisibilityController created for
 * the feedback activity type is told about resume, pause and user-visibility changes, and
 * isAnimating asks it directly.
 */
package ru.ok.lite.feedback;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;

import ru.ok.discussion.DiscussionListener;
import ru.ok.core.photo.PhotoNavigator;
import ru.ok.domain.profile.LikesSource;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.b.videoserial.VideoSelectListener;
import ru.ok.lite.discussions.DiscussionRouter;
import ru.ok.lite.hi.R;
import ru.ok.lite.main.Scrollable;
import ru.ok.lite.main.VisibilityController;
import ru.ok.lite.photo.PhotoLayerNavigator;
import ru.ok.lite.profile.ProfileNavigator;
import ru.ok.lite.stats.activity.UserActivityType;
import ru.ok.lite.video.VideoPlayerNavigator;
import ru.ok.lite.web.InternalWebNavigator;
import ru.ok.presentation.feedback.Observable2;
import ru.ok.view.ViewAnimationHost;
import ru.ok.view.feedback.EmptyFeedbackListener;

public class FeedbackFragment extends ru.ok.view.feedback.FeedbackFragment implements Scrollable, ViewAnimationHost {

    /**
     * One controller per fragment instance. onResume, onPause and setUserVisibleHint all report to
     * it, so its state follows both the lifecycle and the visibility hint.
     */
    private final VisibilityController delegate = new VisibilityController(UserActivityType.user_act_feedback);

    public static FeedbackFragment newInstance(String authId) {
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(newArguments(authId));
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Deactivates after the base onPause, mirroring activation after the base onResume.
        delegate.deactivate();
    }

    @Override
    protected void configureSwipeRefresh(SwipeRefreshLayout layout) {
        super.configureSwipeRefresh(layout);
        // Overrides the colours the base configuration set; the spinner cycles through these three
        // resources in this order.
        layout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.color_accent);
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.activate();
    }

    @Override
    protected VideoSelectListener getSessionProvider() {
        return new VideoPlayerNavigator(this);
    }

    @Override
    protected UrlCallback getRequestFactory() {
        return new InternalWebNavigator(this);
    }

    /**
     * Callers never get null here. If getParentFragment() does not implement FeedbackProvider, an empty listener
     * stands in for the feed.
     */
    @Override
    protected Observable2 getFeedbackTracker() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof FeedbackProvider) {
            return ((FeedbackProvider) fragment).getFeedback();
        }
        return new EmptyFeedbackListener<>();
    }

    @Override
    public void scrollToTop() {
        showProgress(true);
    }

    @Override
    public boolean isAnimating() {
        return delegate.isAnimating();
    }

    @Override
    protected PhotoNavigator getUserHelper() {
        return new PhotoLayerNavigator(this, getAuthUserId());
    }

    @Override
    protected DiscussionListener getPreferences() {
        // Discussion updates raised from the feed open the composer screen through
        // DiscussionRouter.
        return new DiscussionRouter(this, getAuthUserId());
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // The base hint is set first and the controller then gets the same flag, so the two stay
        // in step whenever the fragment is shown or hidden.
        delegate.setUserVisible(isVisible);
    }

    @Override
    protected LikesSource getTimeProvider() {
        return new ProfileNavigator(this, getAuthUserId());
    }
}
