/*
 * Wraps ViewModule.provideViewService as a Dagger Factory. Each get reads the Application from its
 * Provider, passes it to the module and rejects a null result.
 */
package ru.ok.view.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.ok.view.activity.ActivityProvider;

public final class ViewModule_ProvideViewServiceFactory implements Factory {
	private final ViewModule module;
	private final Provider<Application> application;

	public ViewModule_ProvideViewServiceFactory(ViewModule module,
			Provider<Application> application) {
		// Asserts run only when assertions are enabled, so otherwise a null argument is stored and
		// fails on the first get.
		assert module != null;
		this.module = module;
		assert application != null;
		this.application = application;
	}

	@Override
	public Object get() {
		return provideViewService();
	}

	/**
	 * Returns the factory typed as Factory<ActivityProvider> for callers, while the class
	 * implements the raw Factory.
	 */
	public static Factory<ActivityProvider> create(
			ViewModule module, Provider<Application> application) {
		return new ViewModule_ProvideViewServiceFactory(module, application);
	}

	public ActivityProvider provideViewService() {
		// checkNotNull throws a NullPointerException with this message if the module returns null.
		return Preconditions.checkNotNull(
				module.provideViewService(application.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
