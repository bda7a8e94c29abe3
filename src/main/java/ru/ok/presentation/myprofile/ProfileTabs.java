/*
 * Source-retained annotation holding a helper that names tab ids: 1, 2 and 3 map to fixed names,
 * and any other id maps to UNKNOWN with the id in parentheses.
 */
package ru.ok.presentation.myprofile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ProfileTabs {

    final class TabNames {

        public static final String tabName(int id) {
            switch (id) {
                case 1:
                    return "FRIENDS";
                case 2:
                    return "FRIENDSHIP_REQUESTS";
                case 3:
                    return "SETTINGS";
                default:
                    // For example, id 7 yields UNKNOWN(7).
                    return "UNKNOWN(" + id + ")";
            }
        }
    }
}
