/*
 * Recreates every live activity when the locale emitted by a timed cache changes. Lifecycle
 * callbacks add an activity to a set on creation and remove it on destruction. accept receives
 * cache values on the given scheduler and compares each with the last known locale. Only a
 * different, present value updates it and recreates the tracked activities.
 */
package ru.ok.view.locale;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.functions.Consumer;
import io.reactivex.Scheduler;
import ru.ok.android.optional.Optional;
import ru.ok.b.fetch.TimedCache;

import java.util.HashSet;
import java.util.Set;

/**
 * Отвечает за перезагрузку ресурсов при смене локали
 */
public class LocaleRecreateListener implements Application.ActivityLifecycleCallbacks, Consumer<Optional<String>> {

	/**
	 * accept iterates this set on observeScheduler while the lifecycle callbacks modify it, so
	 * whether they share a thread depends on that scheduler.
	 */
	private final Set<Activity> activities = new HashSet<>();
	/**
	 * Starts with the constructor value, so an emission equal to it recreates nothing.
	 */
	private String locale;

	public LocaleRecreateListener(Application application, TimedCache timedCache, Scheduler observeScheduler, String locale) {
		this.locale = locale;
		application.registerActivityLifecycleCallbacks(this);
		timedCache.observeValues().observeOn(observeScheduler).subscribe(this);
	}

	@Override
	public void accept(Optional<String> locale) {
		// An empty Optional becomes null and is ignored. Example: current "ru", emission "en" sets
		// "en" and recreates each tracked activity, and a repeated "en" then does nothing.
		String lang = locale.orElse(null);
		if (lang != null  && !lang.equals(this.locale)) {
			this.locale = lang;
			for (Activity activity : activities) {
				activity.recreate();
			}
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		activities.add(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// do nothing
	}

	@Override
	public void onActivityResumed(Activity activity) {
		// do nothing
	}

	@Override
	public void onActivityPaused(Activity activity) {
		// do nothing
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// do nothing
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		// do nothing
	}
}
