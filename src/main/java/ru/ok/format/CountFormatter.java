/*
 * Turns a count into short text: from one million it uses an M suffix, from one thousand a K
 * suffix with at most one decimal, and below that plain digits.
 */
package ru.ok.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class CountFormatter {
    /**
     * US symbols keep the decimal separator a dot under any default locale.
     */
    private static final DecimalFormat kFormat = new DecimalFormat("#.#K", DecimalFormatSymbols.getInstance(Locale.US));
    private static final DecimalFormat mFormat = new DecimalFormat("#.#M", DecimalFormatSymbols.getInstance(Locale.US));

    public static String format(long count) {
        String formatted = formatAbbreviated(count);
        return formatted == null ? String.valueOf(count) : formatted;
    }

    private static String formatAbbreviated(long count) {
        // For example, 2500000 gives 2.5M, 1500 gives 1.5K, and 1000 gives 1K because # drops a
        // zero fraction. Both 999 and negatives return null and print as plain digits.
        if (count >= 1000L * 1000L) {
            return mFormat.format(count / (1000l * 1000.0f));
        }
        if (count >= 1000) {
            return kFormat.format(count / 1000.0f);
        }
        return null;
    }

}
