/*
 * Exposes the current Activity as LiveData, so callers observe it rather than holding a direct
 * reference.
 */
package ru.ok.view.activity;

import android.app.Activity;
import android.arch.lifecycle.LiveData;

public interface ActivityProvider {

    LiveData<Activity> getActivity();
}
