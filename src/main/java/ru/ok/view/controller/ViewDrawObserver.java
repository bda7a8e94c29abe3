/*
 * A lifecycle observer that adds its pre-draw listener to the tracked view's ViewTreeObserver on
 * resume and removes it on pause. observe records views in a list and registers the attach
 * listener on each one. When view is null, both lifecycle methods do nothing.
 */
package ru.ok.view.controller;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public class ViewDrawObserver implements LifecycleObserver {
	private View view;
	private View.OnAttachStateChangeListener attachListener;
	private ViewTreeObserver.OnPreDrawListener preDrawListener;

	private ArrayList<View> views = new ArrayList<>();

	public void observe(View view) {
		// The list keeps each view once, but the attach listener is added on every call.
		if (!views.contains(view)) {
			views.add(view);
		}
		view.addOnAttachStateChangeListener(attachListener);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	public void onPause() {
		// A null view gives a null observer, so the removal is skipped.
		final ViewTreeObserver observer = view == null ? null : view.getViewTreeObserver();
		if (observer != null) {
			observer.removeOnPreDrawListener(preDrawListener);
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	public void onResume() {
		final ViewTreeObserver observer = view == null ? null : view.getViewTreeObserver();
		if (observer != null) {
			observer.addOnPreDrawListener(preDrawListener);
		}
	}
}
