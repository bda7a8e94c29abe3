/*
 * Fills the five dependency fields of LogoutViewModel from dagger Providers: application, session
 * manager, executor, Rx scheduler and logout action. create is a static factory that simply calls
 * the constructor. injectMembers asks each provider once per call, so how each provider is scoped
 * decides whether view models share instances.
 */
package ru.ok.presentation.logout;

import android.app.Application;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.ok.auth.AuthManager;
import ru.ok.auth.logout.LogoutAction;

public final class LogoutViewModel_MembersInjector implements MembersInjector<LogoutViewModel> {

	private final Provider<Application> applicationProvider;

	private final Provider<AuthManager> sessionManagerProvider;

	private final Provider<Executor> executorProvider;

	private final Provider<Scheduler> rxSchedulerProvider;

	private final Provider<LogoutAction> logoutRepositoryProvider;

	public LogoutViewModel_MembersInjector(
			Provider<Application> applicationProvider,
			Provider<AuthManager> sessionManagerProvider,
			Provider<Executor> executorProvider,
			Provider<Scheduler> rxSchedulerProvider,
			Provider<LogoutAction> logoutRepositoryProvider) {
		// These null checks run only with JVM assertions enabled; without them a null provider is
		// stored and fails only when injectMembers calls get on it.
		assert applicationProvider != null;
		this.applicationProvider = applicationProvider;
		assert sessionManagerProvider != null;
		this.sessionManagerProvider = sessionManagerProvider;
		assert executorProvider != null;
		this.executorProvider = executorProvider;
		assert rxSchedulerProvider != null;
		this.rxSchedulerProvider = rxSchedulerProvider;
		assert logoutRepositoryProvider != null;
		this.logoutRepositoryProvider = logoutRepositoryProvider;
	}

	public static MembersInjector<LogoutViewModel> create(
			Provider<Application> applicationProvider,
			Provider<AuthManager> sessionManagerProvider,
			Provider<Executor> executorProvider,
			Provider<Scheduler> rxSchedulerProvider,
			Provider<LogoutAction> logoutRepositoryProvider) {
		return new LogoutViewModel_MembersInjector(
				applicationProvider,
				sessionManagerProvider,
				executorProvider,
				rxSchedulerProvider,
				logoutRepositoryProvider);
	}

	@Override
	public void injectMembers(LogoutViewModel instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Fields are assigned in order; if one provider throws, the fields after it stay unset.
		instance.application = applicationProvider.get();
		instance.sessionManager = sessionManagerProvider.get();
		instance.executor = executorProvider.get();
		// rxScheduler has package access in LogoutViewModel, so this injector must stay in the
		// same package to write it.
		instance.rxScheduler = rxSchedulerProvider.get();
		instance.logoutRepository = logoutRepositoryProvider.get();
	}
}
