/*
 * Picks one of three plural string resources from a count, and offers small string helpers for
 * joining lists and testing emptiness or equality.
 */
package ru.ok.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class PluralUtils {
    private static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);
    private static final long ONE_MINUTE_SECONDS = TimeUnit.MINUTES.toSeconds(1L);

    public static final String[] EMPTY_STRINGS = {};

    public static int selectPluralForm(long ones, int form1, int form2or4, int formElse) {
        // Example: 21 ends in 1 but not 11, giving form1; 23 gives form2or4; 11, 12, 15 and 111
        // give formElse. Negative counts leave negative remainders and fall to formElse.
        boolean first = ones % 10 == 1 && ones % 100 != 11;
        boolean second = ones % 10 >= 2 && ones % 10 <= 4 && (ones % 100 < 10 || ones % 100 >= 20);

        switch (first ? 0 : (second ? 1 : 2)) {
            case 0:
                return form1;
            case 1:
                return form2or4;
            default:
                return formElse;
        }
    }

    public static String getPluralString(Context ctx, long ones, int form1, int form2or4, int formElse, Object... formatArgs) {
        return ctx.getResources().getString(selectPluralForm(ones, form1, form2or4, formElse), formatArgs);
    }

    public static void appendJoined(StringBuilder str, String delimiter, boolean skipEmpties, List<String> strings) {
        // A null list appends nothing. The added flag puts the delimiter only between kept items,
        // and skipEmpties drops empty strings as well as nulls.
        if (strings != null) {
            boolean added = false;
            for (String string : strings) {
                if (skipEmpties ? !isEmptyString(string) : string != null) {
                    if (added) {
                        str.append(delimiter);
                    }
                    str.append(string);
                    added = true;
                }
            }
        }
    }

    public static boolean isBlankText(CharSequence text) {
        // Text made only of whitespace counts as blank.
        return text == null || TextUtils.getTrimmedLength(text) == 0;
    }

    public static boolean isEmptyString(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean equalStrings(String a, String b) {
        // Two nulls are equal; null and non-null are not.
        return (a == null && b == null) || (a != null && a.equals(b));
    }
}
