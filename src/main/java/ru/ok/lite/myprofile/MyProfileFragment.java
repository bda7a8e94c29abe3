/*
 * Fills in the hooks of a shared profile fragment. The constructor fixes its tab types,
 * pull-to-refresh gets the app's colours, and navigators built on this fragment are returned for
 * the user source (with the auth user id) and the friends source. As in the feedback fragment, a
 * VisibilityController for its own activity type follows resume, pause and visibility hints and
 * answers isAnimating.
 */
package ru.ok.lite.myprofile;

import android.support.v4.widget.SwipeRefreshLayout;

import ru.ok.domain.profile.LikesSource;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.lite.hi.R;
import ru.ok.lite.main.Scrollable;
import ru.ok.lite.main.VisibilityController;
import ru.ok.lite.profile.ProfileNavigator;
import ru.ok.lite.stats.activity.UserActivityType;
import ru.ok.lite.web.InternalWebNavigator;
import ru.ok.view.ViewAnimationHost;

public class MyProfileFragment extends ru.ok.view.myprofile.MyProfileFragment implements Scrollable, ViewAnimationHost {
    private final VisibilityController delegate = new VisibilityController(UserActivityType.user_act_oklite_myprofile);

    /**
     * The id goes into the arguments so it survives recreation, which goes through the no-argument
     * constructor below.
     */
    public static MyProfileFragment newInstance(String objectId) {
        MyProfileFragment fragment = new MyProfileFragment();
        fragment.setArguments(createArgs(objectId));
        return fragment;
    }

    public MyProfileFragment() {
        super();
        // Set in the constructor, so every instance, including one the system recreates, has the
        // same tabs before any lifecycle call.
        setTabTypes(
                new int[]{ 1, 3 }
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // Deactivates after the base onPause, mirroring activation after the base onResume.
        delegate.deactivate();
    }

    @Override
    protected void onSwipeRefreshCreated(SwipeRefreshLayout layout) {
        super.onSwipeRefreshCreated(layout);
        layout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.color_accent);
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.activate();
    }

    @Override
    public void scrollToTop() {
        scrollToTop(true);
    }

    @Override
    public boolean isAnimating() {
        return delegate.isAnimating();
    }

    @Override
    public LikesSource createUserSource() {
        return new ProfileNavigator(this, getAuthUserId());
    }

    @Override
    protected UrlCallback createFriendsSource() {
        return new InternalWebNavigator(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // The controller receives the same flag right after the base class, keeping both in step.
        delegate.setUserVisible(isVisible);
    }


}
