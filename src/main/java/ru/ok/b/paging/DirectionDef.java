/*
 * Source-retained annotation for int direction values, with a helper that names them: 1 gives
 * FORWARD, 2 gives BACKWARD, and any other value, such as 5, gives UNKNOWN(5).
 */
package ru.ok.b.paging;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DirectionDef {

    @SuppressWarnings("WeakerAccess")
    class DirectionNames {
        public static String toName(int direction) {
            switch (direction) {
                case 1: return "FORWARD";
                case 2: return "BACKWARD";
            }
            return "UNKNOWN(" + direction + ")";
        }
    }
}
