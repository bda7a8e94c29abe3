/*
 * Routes lifecycle events to ViewDrawObserver with direct calls: ON_RESUME runs onResume, ON_PAUSE
 * runs onPause, and any other event or the onAny pass does nothing. When a MethodCallsLogger is
 * supplied, a call runs only if approveCall accepts it.
 */
package ru.ok.view.controller;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class ViewDrawObserver_LifecycleAdapter implements GeneratedAdapter {
	final ViewDrawObserver observer;

	ViewDrawObserver_LifecycleAdapter(ViewDrawObserver observer) {
		this.observer = observer;
	}

	@Override
	public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
		boolean hasLogger = logger != null;
		if (onAny) {
			// The observer has no handler for every event, so the onAny pass has nothing to run.
			return;
		}
		if (event == Lifecycle.Event.ON_RESUME) {
			if (!hasLogger || logger.approveCall("onResume", 1)) {
				observer.onResume();
			}
			// Returning here stops the ON_RESUME event from reaching the ON_PAUSE check.
			return;
		}
		if (event == Lifecycle.Event.ON_PAUSE) {
			if (!hasLogger || logger.approveCall("onPause", 1)) {
				observer.onPause();
			}
		}
	}
}
