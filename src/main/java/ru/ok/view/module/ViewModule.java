/*
 * Supplies an ActivityProvider built from the Application for dependency injection.
 */
package ru.ok.view.module;

import android.app.Application;

import ru.ok.view.activity.ActivityProvider;
import ru.ok.view.activity.ActivityProviderImpl;

public class ViewModule {

	ActivityProvider provideViewService(Application app) {
		return new ActivityProviderImpl(app);
	}

}
