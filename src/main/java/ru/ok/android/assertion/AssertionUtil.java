/*
 * Wraps any throwable as the cause of a new, message-less AssertionError.
 */
package ru.ok.android.assertion;

public class AssertionUtil {
    public static AssertionError toAssertionError(Throwable ex) {
        AssertionError err = new AssertionError();
        err.initCause(ex);
        return err;
    }
}
