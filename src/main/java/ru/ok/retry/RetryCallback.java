/*
 * Declares a single run callback that takes no arguments and returns nothing.
 */
package ru.ok.retry;

public interface RetryCallback {
	public void run();
}
