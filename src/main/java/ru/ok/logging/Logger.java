/*
 * Writes debug and error messages to android.util.Log when enabled is true, and to standard output
 * otherwise.
 */
package ru.ok.logging;

import android.util.Log;

public final class Logger {

    public static boolean enabled = true;

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        } else {
            // For example, debug("Net", "ok") prints D/Net: ok.
            System.out.println("D/" + tag + ": " + message);
        }
    }

    public static void error(String tag, String message, Throwable ex) {
        if (enabled) {
            Log.e(tag, message, ex);
        } else {
            System.out.println("E/" + tag + ": " + message);
            // The stack trace goes to standard error, apart from the message line on standard
            // output.
            ex.printStackTrace();
        }
    }

}
