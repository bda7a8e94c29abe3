package ru.ok.view.logout;

import android.app.Activity;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveDataReactiveStreams;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.OnLifecycleEvent;

import io.reactivex.Scheduler;

import ru.ok.android.optional.Optional;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthenticationInfo;
import ru.ok.b.config.AppComponent;

/**
 * Observes login state changes and finishes the activity on logout or when another user logs in
 * @param <T> activity class, instance of which should be finished
 */
public class ActivityLogoutHelper<T extends Activity & LifecycleOwner> implements LifecycleObserver,
        Observer<Optional<AuthenticationInfo>> {
    private final AuthManager logoutSource;
    private final Activity activity;
    private final Scheduler logoutObserver;
    private final LifecycleOwner lifecycleOwner;

    /**
     * Uid of the last logged-in user. Null until the first state 1 with a non-null uid.
     */
    private String lastSessionId;
    private boolean loggedIn;
    /**
     * Guards finishActivity so the activity is finished, and possibly restarted, at most once.
     */
    private boolean finished;
    private boolean restartOnLogout;
    private boolean finishOnBack;

    /**
     * Creates helper with default dependencies
     * @param activity activity, which will be finished on logout
     */
    public ActivityLogoutHelper(T activity) {
        this(activity, AppComponent.Holder.instance.getImageLoader(),
                AppComponent.Holder.instance.getScheduler());
    }

    /**
     * Creates helper with arbitrary dependencies
     * @param activity activity that is observing login state
     * @param loginSource login state source observable
     * @param observer thread scheduler subscribe observables in
     */
    public ActivityLogoutHelper(T activity, AuthManager loginSource, Scheduler observer) {
        logoutSource = loginSource;
        logoutObserver = observer;
        this.activity = activity;
        this.lifecycleOwner = activity;

        activity.getLifecycle().addObserver(this);
    }

    /**
     * When restartOnLogout is set, the activity is started again with its own intent right after
     * finish.
     */
    private void finishActivity() {
        if (!finished) {
            finished = true;
            activity.finish();
            if (restartOnLogout) {
                activity.startActivity(activity.getIntent());
            }
        }
    }

    /**
     * When the activity is finished, it is started again with its intent
     * @param restartOnLogout restart or not
     * @return helper
     */
    public ActivityLogoutHelper setRestartOnLogout(boolean restartOnLogout) {
        this.restartOnLogout = restartOnLogout;
        return this;
    }

    @Override
    public void onChanged(Optional<AuthenticationInfo> info) {
        // An empty Optional and states other than 1 and 2 are ignored.
        if (info.isPresent()) {
            int state = info.get().state;
            if (state == 1) {
                loggedIn = true;
                String sessionId = AuthenticationInfo.getUid(info.get());
                // The first uid is only recorded. A later, different uid finishes the activity,
                // and a null uid leaves the recorded one unchanged.
                if (sessionId != null) {
                    if (lastSessionId != null && !sessionId.equals(lastSessionId)) {
                        // another user logged in
                        finishActivity();
                    }
                    lastSessionId = sessionId;
                }
            } else if (state == 2) {
                // The finish is skipped only when no login has been seen and finishOnBack is set.
                if (loggedIn || !finishOnBack) {
                    // logged out
                    finishActivity();
                }
            }
        }
    }

    /**
     * When set, a logged out state observed before any login does not finish the activity
     * @param finishOnBack true to ignore a logged out state seen before any login
     * @return helper
     */
    public ActivityLogoutHelper setFinishOnBack(boolean finishOnBack) {
        this.finishOnBack = finishOnBack;
        return this;
    }

    /**
     * Dispatched on ON_CREATE by ActivityLogoutHelper_LifecycleAdapter.
     */
    @OnLifecycleEvent(android.arch.lifecycle.Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        LiveDataReactiveStreams.fromPublisher(logoutSource.observeUsers().toFlowable(io.reactivex.BackpressureStrategy.LATEST))
                .observe(lifecycleOwner, this);
    }
}
