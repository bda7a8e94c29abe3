package ru.ok.view.activity;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;

/**
 * Follows the application's activities: the LiveData holds the activity that is resumed, and null
 * while none is.
 */
public class ActivityProviderImpl implements ActivityProvider, Application.ActivityLifecycleCallbacks {

    private final MutableLiveData<Activity> activity = new MutableLiveData<>();
    private final Application application;

    public ActivityProviderImpl(Application application) {
        this.application = application;
    }

    /** Starts following the activities; the application calls it before its first activity. */
    public void init() {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public LiveData<Activity> getActivity() {
        return activity;
    }

    @Override
    public void onActivityResumed(Activity resumed) {
        activity.setValue(resumed);
    }

    @Override
    public void onActivityPaused(Activity paused) {
        // Another activity may already have been resumed in its place.
        if (activity.getValue() == paused) {
            activity.setValue(null);
        }
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (activity.getValue() == destroyed) {
            activity.setValue(null);
        }
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity started) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
