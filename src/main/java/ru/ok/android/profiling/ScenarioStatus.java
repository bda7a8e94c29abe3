/*
 * Source-only marker for int scenario status codes. describe maps 1 to 4 to COMPLETED, CANCELLED,
 * TIMEOUT and NOT STARTED, and any other value to "UNKNOWN(n)", so it never returns null.
 */
package ru.ok.android.profiling;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScenarioStatus {

    final class StatusText {
        public static String describe(@ScenarioStatus int status) {
            switch (status) {
                case 1:
                    return "COMPLETED";
                case 2:
                    return "CANCELLED";
                case 3:
                    return "TIMEOUT";
                case 4:
                    return "NOT STARTED";
                default:
                    return "UNKNOWN(" + status + ")";
            }
        }
    }
}
