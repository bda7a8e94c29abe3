/*
 * Parses yyyy-MM-dd strings into a Date using one shared US-locale format that is built lazily.
 */
package ru.ok.data.r.parse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateParser {
    private static SimpleDateFormat format;

    private static SimpleDateFormat getFormat() {
        if (format == null) {
            format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
        return format;
    }

    /**
     * synchronized serialises use of the shared SimpleDateFormat, which is not thread-safe. Any
     * parse failure, including null input, yields null.
     */
    public static synchronized Date parseDate(String dateString) {
        Date parsed;
        try {
            parsed = getFormat().parse(dateString);
        } catch (Exception e) {
            parsed = null;
        }
        return parsed;
    }
}
