/*
 * Runs logout and exposes session state as LiveData. observeLoggedOut turns AuthManager's user
 * stream into LiveData, keeping only the latest item under backpressure. An item maps to true only
 * when a user is present and its state is 4. performLogout clears the session, runs LogoutAction
 * on the executor and passes the result to authenticateWith. It then posts that result once to the
 * pending event.
 */
package ru.ok.presentation.logout;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.LiveDataReactiveStreams;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import io.reactivex.Scheduler;

import io.reactivex.BackpressureStrategy;

import java.util.concurrent.Executor;

import ru.ok.arch.lifecycle.SingleLiveEvent;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthenticationInfo;
import ru.ok.auth.logout.LogoutAction;
import ru.ok.auth.logout.LogoutResult;
import ru.ok.presentation.di.PresentationComponent;

public class LogoutViewModel extends ViewModel {

	public Application application;

	public AuthManager sessionManager;

	public Executor executor;

	Scheduler rxScheduler;

	public LogoutAction logoutRepository;

	/**
	 * Non-null only while a logout is pending; volatile so the executor thread's reset to null is
	 * seen by other threads.
	 */
	private volatile SingleLiveEvent<LogoutResult> logoutResult;

	public LogoutViewModel(){
		PresentationComponent.Holder.instance.injectLogout(this);
	}

	public LiveData<Boolean> observeLoggedOut() {
		// Each call builds a new LiveData chain with its own subscription to the user stream.
		return Transformations.map(
				LiveDataReactiveStreams.fromPublisher(sessionManager.observeUsers().toFlowable(BackpressureStrategy.LATEST)),
				(d) -> d.isPresent() && ((AuthenticationInfo) d.get()).state == 4
		);
	}

	public SingleLiveEvent<LogoutResult> performLogout(){
		// Held locally: a logout that ends on the executor may clear the field before this returns.
		SingleLiveEvent<LogoutResult> pending = logoutResult;
		// A call made while a logout is pending returns the same event, so no second logout
		// starts.
		if (pending == null){
			pending = logoutResult = new SingleLiveEvent<>();
			sessionManager.clearSession();
			executor.execute(() -> {
				LogoutResult result = LogoutResult.success();
				// Any Exception becomes an error result, so authenticateWith and the post still run.
				try{
					logoutRepository.execute();
				}
				catch (Exception e){
					result = LogoutResult.error(e.getMessage());
				}
				// Called for both success and error results before the event is posted.
				sessionManager.authenticateWith(result);
				SingleLiveEvent<LogoutResult> current = logoutResult;
				if (current != null){
					current.postValue(result);
					// Cleared after posting, so the next performLogout starts a fresh logout.
					logoutResult = null;
				}
			});
		}
		return pending;
	}
}
