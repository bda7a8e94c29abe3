/*
 * Gives controllers a click-listener lookup, a draw observer and their fragment.
 */
package ru.ok.view.controller;

import android.support.v4.app.Fragment;

public interface ViewControllerHost extends ViewClickProvider {
	ViewDrawObserver getViewDrawObserver();

	Fragment getFragment();
}
