/*
 * Feed screen built on BaseFeedFragment that supplies the navigators the adapter needs, most of
 * them built with this fragment and the current user id. A VisibilityController for
 * user_act_stream is activated and deactivated with the fragment lifecycle and the user visibility
 * hint. When profiling is enabled, showLoading starts a scenario metric for the first stream page
 * and onDestroyView stops it.
 */
package ru.ok.lite.stream;

import android.support.v4.widget.SwipeRefreshLayout;

import java.util.concurrent.TimeUnit;

import ru.ok.android.tracing.AppConfig;
import ru.ok.android.metrics.ScenarioMetric;
import ru.ok.discussion.DiscussionListener;
import ru.ok.core.photo.PhotoNavigator;
import ru.ok.domain.profile.LikesSource;
import ru.ok.core.reactions.LikesNavigator;
import ru.ok.b.urlmap.UrlCallback;
import ru.ok.b.videoserial.VideoSelectListener;
import ru.ok.lite.discussions.DiscussionRouter;
import ru.ok.lite.main.Scrollable;
import ru.ok.lite.main.VisibilityController;
import ru.ok.lite.profiling.StreamProfiler;
import ru.ok.lite.photo.PhotoLayerNavigator;
import ru.ok.lite.profile.ProfileNavigator;
import ru.ok.lite.reactions.UsersLikedNavigator;
import ru.ok.lite.stats.activity.UserActivityType;
import ru.ok.lite.video.VideoPlayerNavigator;
import ru.ok.lite.web.InternalWebNavigator;
import ru.ok.view.ViewAnimationHost;

public class FeedFragment extends BaseFeedFragment implements Scrollable, ViewAnimationHost{

    /**
     * Tracks time under user_act_stream; onPause, onResume and visibility changes drive it.
     */
    private final VisibilityController activityTracker = new VisibilityController(UserActivityType.user_act_stream);
    /**
     * Holds the metric last started by showLoading, so a later load can finish it and
     * onDestroyView can stop it. It stays null until profiling has started one.
     */
    private ScenarioMetric pageTimer;

    /**
     * Arguments come from createArguments(s); construct through this method so they are set.
     */
    public static FeedFragment newInstance(String s) {
        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(createArguments(s));
        return fragment;
    }


    @Override
    public void onPause() {
        super.onPause();
        // onPause calls deactivate and onResume calls activate; keep the two together when
        // moving either.
        activityTracker.deactivate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (AppConfig.PROFILING_ENABLED && pageTimer != null) {
            pageTimer.stop();
        }
    }

    @Override
    protected void configureSwipeRefresh(SwipeRefreshLayout layout) {
        super.configureSwipeRefresh(layout);
        // The refresh spinner cycles through the primary, dark primary and accent colors.
        layout.setColorSchemeResources(ru.ok.lite.hi.R.color.colorPrimary, ru.ok.lite.hi.R.color.colorPrimaryDark, ru.ok.lite.hi.R.color.color_accent);
    }

    @Override
    public void onResume() {
        super.onResume();
        activityTracker.activate();
    }

    /**
     * buildAdapter calls each of these factory methods once per adapter, in its own fixed order.
     */
    @Override
    protected PhotoNavigator createSourceProvider() {
        return new PhotoLayerNavigator(this, getUserId());
    }

    @Override
    protected VideoSelectListener createCache() {
        return new VideoPlayerNavigator(this);
    }

    @Override
    protected UrlCallback createPresenter() {
        return new InternalWebNavigator(this);
    }
    @Override
    protected LikesNavigator createHeaderProvider() {
        return new UsersLikedNavigator(this, getUserId());
    }

    @Override
    protected DiscussionListener createSortStrategy() {
        return new DiscussionRouter(this, getUserId());
    }

    @Override
    protected LikesSource createPagingHelper() {
        return new ProfileNavigator(this,getUserId());
    }


    @Override
    public void setUserVisibleHint(boolean visibility) {
        super.setUserVisibleHint(visibility);
        // Forwards the visibility flag unchanged to setUserVisible.
        activityTracker.setUserVisible(visibility);
    }

    @Override
    public void scrollToTop() {
        showProgress(true);
    }

    @Override
    public boolean isAnimating() {
        return activityTracker.isAnimating();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // metric and executor are inherited; nothing is timed unless profiling is on and a metric
        // exists.
        if (AppConfig.PROFILING_ENABLED && metric != null) {
            if (pageTimer != null) {
                // The previous run is finished before pageTimer is replaced, so at most one timer
                // is held. pageTimer and metric may be the same object.
                pageTimer.finish();
            }
            pageTimer = metric;
            // Starts timing stream-first-page with a 30-second limit, profiled by StreamProfiler
            // on the inherited executor.
            metric.start("stream-first-page", 30, TimeUnit.SECONDS, new StreamProfiler(1, itemFactory), executor);
        }
    }
}
