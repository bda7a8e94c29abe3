/*
 * Source-only int annotation for online-type values, with a helper that turns a value into a
 * readable name for logs and toString output.
 */
package ru.ok.b.user;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation at compile time, so nothing checks the value at run time.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OnlineType {

    @SuppressWarnings("UnusedDeclaration")
    final class OnlineTypeNames {
        public static String getOnlineTypeName(@OnlineType int onlineType) {
            String onlineTypeName;
            switch (onlineType) {
                case 1:
                    onlineTypeName = "offline";
                    break;
                case 2:
                    onlineTypeName = "web";
                    break;
                case 3:
                    onlineTypeName = "mobile";
                    break;
                // Values outside 1 to 3 keep their number, so 7 prints as unknown(7).
                default:
                    onlineTypeName = "unknown(" + onlineType + ')';
                    break;
            }
            return onlineTypeName;
        }
    }
}
