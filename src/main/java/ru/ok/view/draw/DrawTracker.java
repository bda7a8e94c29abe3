/*
 * Tracks when the current activity has drawn and no scheduled retry tokens remain. It observes the
 * provider's activity and checks the decor view. If the view is dirty, it waits for the next
 * pre-draw; then it posts run() on that view, which sets ready and calls notifyIfIdle. schedule()
 * hands out DelayedTokens counted in pendingCount and delivered through a main-looper Handler.
 * When the count reaches zero while ready, readyState emits true and runFinishListeners is
 * submitted to the executor.
 */
package ru.ok.view.draw;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import ru.ok.retry.RetryCallback;
import ru.ok.retry.RetryScheduler;
import ru.ok.retry.RetryTask;
import ru.ok.view.activity.ActivityProvider;

/**
 * Помогает определить, когда Activity "на экране"
 */

public class DrawTracker implements Handler.Callback,
		ViewTreeObserver.OnPreDrawListener, Runnable, RetryScheduler, Observer<Activity> {

	/**
	 * Message code for delayed tokens; handleMessage acts on no other value.
	 */
	private static final int MSG_REALTIME = 1;

	private final ActivityProvider lifecycleSource;
	private final Executor executor;
	private final dagger.Lazy<Set<RetryCallback>> listenersProvider;

	/**
	 * Written by drawWhenReady and run(), and read in notifyIfIdle, which a token's run() can also
	 * reach.
	 */
	private volatile boolean ready = false;
	private View preDrawView;
	/**
	 * Only ever set to true, so onPreDraw posts run() at most once for this tracker.
	 */
	private boolean preDrawPosted;
	private volatile boolean finished;

	private final io.reactivex.subjects.BehaviorSubject<Boolean> readyState = io.reactivex.subjects.BehaviorSubject.create();

	/**
	 * Number of tokens from schedule() not yet completed. Each token adds one when scheduled and
	 * removes one on its first run().
	 */
	final AtomicInteger pendingCount = new AtomicInteger(0);
	/**
	 * Keeps unregister from removing the activity observer twice.
	 */
	private boolean registered;
	/**
	 * Bound to the main looper with this as callback, so token messages are handled in
	 * handleMessage on the main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper(), this);

	public DrawTracker(ActivityProvider lifecycleSource, Executor executor,
					   dagger.Lazy<Set<RetryCallback>> listenersProvider) {
		this.lifecycleSource = lifecycleSource;
		this.executor = executor;
		this.listenersProvider = listenersProvider;
		register();
	}

	private void listenPreDraw(View v) {
		ViewTreeObserver treeObserver = v.getViewTreeObserver();
		treeObserver.addOnPreDrawListener(this);
		preDrawView = v;
	}

	private boolean drawWhenReady(Activity activity) {
		// Drops any listener left on an earlier decor view before checking the new activity.
		removePreDrawListener();

		Window window = activity.getWindow();
		// Without a window or decor view the tracker stays registered and waits for the next
		// activity value.
		if (window == null) return false;

		View decorView = window.getDecorView();
		if (decorView == null) return false;

		// A dirty decor view still has a draw pending, so readiness waits for its pre-draw
		// instead.
		if (decorView.isDirty()) {
			listenPreDraw(decorView);
			return false;
		}

		ready = true;
		unregister();
		// Posting defers run(), and with it notifyIfIdle, until work already queued on the view
		// has run.
		decorView.post(this);
		return true;
	}


	private void register() {
		registered = true;
		lifecycleSource.getActivity().observeForever(this);
	}

	private void unregister() {
		if (registered) {
			lifecycleSource.getActivity().removeObserver(this);
			registered = false;
		}
	}

	private void removePreDrawListener() {
		if (preDrawView != null) {
			preDrawView.getViewTreeObserver().removeOnPreDrawListener(this);
			preDrawView = null;
		}
	}

	// RetryScheduler
	@Override
	public RetryTask schedule(int delaySeconds, TimeUnit unit) {
		DelayedToken token = new DelayedToken();
		// Counting before sending means the token is included before its message can decrement it.
		// Example: schedule(2, SECONDS) gives a delay of 2000 ms, since the unit applies to
		// delaySeconds.
		pendingCount.incrementAndGet();
		handler.sendMessageDelayed(Message.obtain(handler, MSG_REALTIME, token), unit.toMillis(delaySeconds));
		return token;
	}

	void notifyIfIdle() {
		// Both conditions are required. Example: with two tokens and the view drawn, the first run
		// leaves the count at 1 and nothing fires; the second leaves it at 0 and notifies.
		if (pendingCount.get() == 0 && ready) {
			readyState.onNext(true);
			executor.execute(this::runFinishListeners);
		}
	}

	// Observer<Activity>
	@Override
	public void onChanged(Activity activity) {
		// Null activity values are ignored and observation continues.
		if (activity != null) {
			drawWhenReady(activity);
		}
	}

	// однократно вызывает обработчики завершения
	void runFinishListeners() {
		if (!finished) {
			synchronized (this) {
				if (finished) {
					return;
				}
			}
		}
		finished = true;

		// The lazy set is resolved only when listeners first run, and a null provider skips them.
		if (listenersProvider != null) {
			Set<RetryCallback> listeners = listenersProvider.get();
			for (RetryCallback listener : listeners) {
				try {
					listener.run();
				} catch (Exception e) {
					// ignore
				}
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_REALTIME:
				((DelayedToken)msg.obj).run();
				break;
		}
		// Returns true for every message, including unknown codes.
		return true;
	}

	// отслеживаем момент отрисовки
	@Override
	public boolean onPreDraw() {
		// чтобы не подавлять рисование
		if (!preDrawPosted && preDrawView != null) {
			// The flag stops later frames from posting again, and unregister ends activity
			// observation now that readiness is under way.
			preDrawPosted = true;
			preDrawView.post(this);
			unregister();
		}

		return true;
	}

	// пост-draw
	@Override
	public void run() {
		ready = true;
		removePreDrawListener();
		notifyIfIdle();
	}

	/**
	 * Each token may lower pendingCount only once. cancelled is rechecked under the token's lock
	 * so concurrent run() calls decrement a single time.
	 */
	class DelayedToken implements RetryTask {
		volatile boolean cancelled = false;

		@Override
		public void run() {
			if (!cancelled) {
				synchronized (this) {
					if (!cancelled) {
						cancelled = true;
						// Reaching zero only triggers notifyIfIdle, which still returns without
						// effect until ready is set.
						if (pendingCount.decrementAndGet() == 0) {
							notifyIfIdle();
						}
						// Drops this token's queued message when run() is called before its
						// delay expires.
						handler.removeMessages(MSG_REALTIME, this);
					}
				}
			}
		}
	}
}
