/*
 * Declares a single run action that takes no arguments and returns nothing.
 */
package ru.ok.retry;

public interface RetryTask {
	public void run();
}
