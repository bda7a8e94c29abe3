/*
 * Declares scheduling by an interval and TimeUnit, returning a RetryTask.
 */
package ru.ok.retry;

import java.util.concurrent.TimeUnit;

public interface RetryScheduler {
	public RetryTask schedule(int interval, TimeUnit unit);
}
