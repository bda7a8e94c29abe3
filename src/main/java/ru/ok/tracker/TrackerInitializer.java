/*
 * Sets up the MyTracker analytics SDK and keeps its user parameters in step with the signed-in
 * user. The constructor reads the current user, creates the tracker and fills its params, and only
 * then calls initTracker. After that it registers itself as a permanent observer of live user
 * data. Each successful update goes through refreshUser, which rewrites params only when the user
 * differs from currentUser. The activity callbacks pass start and stop to the tracker, and
 * trackLogin sends a login event built from the provider and uid.
 */
package ru.ok.tracker;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerParams;

import java.util.Map;

import ru.ok.resource.Resource;
import ru.ok.b.user.UserInfo;
import ru.ok.b.user.UserRepository;
import ru.ok.util.PluralUtils;

public final class TrackerInitializer implements Application.ActivityLifecycleCallbacks, Observer<Resource<UserInfo>> {

    private final MyTrackerParams trackerParams;

    /**
     * Last user written to the params, used by isSameUser. It stays null if the constructor saw no
     * user.
     */
    private UserInfo currentUser;

    public TrackerInitializer(Application application, String appId, UserRepository userRepository, boolean isDebug) {
        // Debug mode is switched on only when the flag is true. A false flag never calls
        // setDebugMode.
        if (isDebug) {
            MyTracker.setDebugMode(isDebug);
        }
        UserInfo userInfo = userRepository.getUserInfo();
        // Params are read after createTracker and changed before initTracker, so the tracker
        // starts with the language, user and launch-tracking settings already in place.
        MyTracker.createTracker(appId, application);
        trackerParams = MyTracker.getTrackerParams();
        if (trackerParams != null) {
            if (userInfo != null) {
                trackerParams.setLang(userInfo.locale);
                applyUser(trackerParams, userInfo);
            }
            trackerParams.setTrackingLaunchEnabled(true);
            trackerParams.setTrackingAppsEnabled(false);
        }
        MyTracker.initTracker();

        // Registered after initTracker, so live updates only change params of a tracker that is
        // already set up.
        userRepository.getUserInfoLive().observeForever(this);
    }

    /**
     * Synchronized so that the params writes and currentUser change together. With a non-empty
     * uid, gender 1 or 2 passes through and anything else becomes 0, and a negative age becomes
     * 0. For example, gender 2 and age 30 give sex 2 and age 30, while gender 9 and age -1 give
     * 0 and 0. With a null user or an empty uid, sex and age are
     * both -1.
     */
    private synchronized void applyUser(MyTrackerParams trackerParams, UserInfo userInfo) {
        String uid = null;
        int sex = -1;
        // This starting value is always replaced, by the clamped age in the first branch or by -1
        // in the else branch.
        int age = 0;

        if (userInfo != null && !TextUtils.isEmpty(userInfo.uid)) {
            uid = userInfo.uid;
            sex = userInfo.gender == 1 ? 1 : (userInfo.gender == 2 ? 2 : 0);
            age = userInfo.age >= 0 ? userInfo.age : 0;
        } else {
            age = -1;
        }
        if (userInfo != null) {
            // Language is set for any non-null user, even one with an empty uid.
            trackerParams.setLang(userInfo.locale);
        }
        if (uid != null) {
            trackerParams.setOkId(uid);
        } else {
            // With no uid the ids are cleared, so a user who signed out does not keep the previous
            // ok id.
            trackerParams.setOkIds(null);
        }
        trackerParams.setGender(sex);
        trackerParams.setAge(age);
        this.currentUser = userInfo;
    }

    private void refreshUser(UserInfo userInfo) {
        // If the SDK returned no params there is nothing to update. An unchanged user is skipped,
        // so repeated identical live updates cause no rewrites.
        if (trackerParams != null && !isSameUser(currentUser, userInfo)) {
            applyUser(trackerParams, userInfo);
        }
    }

    /**
     * Two nulls count as the same user and one null counts as different. Otherwise uid, locale,
     * gender and age must all match.
     */
    private static boolean isSameUser(UserInfo userInfo1, UserInfo userInfo2) {
        boolean sameUser;
        if ((userInfo1 == null) != (userInfo2 == null)) {
            sameUser = false;
        } else if (userInfo1 == null) {
            sameUser = true;
        } else {
            sameUser = PluralUtils.equalStrings(userInfo1.uid, userInfo2.uid) &&
                    PluralUtils.equalStrings(userInfo1.locale, userInfo2.locale) &&
                    userInfo1.gender == userInfo2.gender &&
                    userInfo1.age == userInfo2.age;
        }
        return sameUser;
    }

    /**
     * Keys with empty values are left out. For example, provider "email" with an empty uid gives
     * only {login=email}, and two empty values give an empty map.
     */
    private static Map<String, String> buildLoginParams(String provider, String uid) {
        ArrayMap<String, String> params = new ArrayMap<>(2);
        if (!PluralUtils.isEmptyString(provider)) {
            params.put("login", provider);
        }
        if (!PluralUtils.isEmptyString(uid)) {
            params.put("ok_id", uid);
        }
        return params;
    }

    public void trackLogin(String provider, String uid) {
        MyTracker.trackLoginEvent(buildLoginParams(provider, uid));
    }

    @Override
    public void onChanged(Resource<UserInfo> userInfoResource) {
        // Loading or error states and a successful result with no data are ignored, so the params
        // keep the last good user.
        if (userInfoResource != null && userInfoResource.state == Resource.Status.SUCCESS && userInfoResource.data != null) {
            refreshUser(userInfoResource.data);
        }
    }

    /* Start ActivityLifecycleCallbacks */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        MyTracker.onStartActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        MyTracker.onStopActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
    /* End ActivityLifecycleCallbacks */
}
