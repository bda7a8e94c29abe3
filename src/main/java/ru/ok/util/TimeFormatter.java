/*
 * Formats timestamps and durations for display. Relative forms show only the time for today, a
 * yesterday label, day and short month within this year, or a full date otherwise, with labels and
 * month names read from resources. Local-zone android.text.format.Time objects are reused per
 * thread through two ThreadLocal caches, while zone-specific ones are built fresh.
 * formatDateTimeFull first answers right now or N minutes ago for the last hour, and otherwise
 * hands over to formatSmart.
 */
package ru.ok.util;

import android.content.Context;
import android.text.format.Time;
import java.util.concurrent.TimeUnit;
import ru.ok.resources.ResourceIds;

public class TimeFormatter {
    /**
     * Two caches are needed because the formatted instant and now are both live while being
     * compared on the same thread.
     */
    private static final ThreadLocal<Time> timeCache = new ThreadLocal<Time>();
    private static final ThreadLocal<Time> nowTimeCache = new ThreadLocal<Time>();

    private static Time nowTime() {
        Time now = nowTimeCache.get();
        if (now == null) {
            now = new Time();
            nowTimeCache.set(now);
        }
        // The cached object is refreshed on every call, in the device's default zone.
        now.setToNow();
        return now;
    }

    /**
     * The returned Time is overwritten by the next timeOf call on the same thread, so callers must
     * not keep it across calls.
     */
    private static Time timeOf(long milliseconds) {
        Time time = timeCache.get();
        if (time == null) {
            time = new Time();
            timeCache.set(time);
        }
        time.set(milliseconds);
        return time;
    }

    /**
     * Zone-specific Times are not cached, which leaves the per-thread default-zone objects
     * untouched.
     */
    private static Time timeOfZone(long milliseconds, String timezone) {
        Time time = new Time(timezone);
        time.set(milliseconds);
        return time;
    }

    private static Time currentTimeInZone(String timezone) {
        Time time = new Time(timezone);
        time.set(System.currentTimeMillis());
        return time;
    }

    /**
     * Values 0 to 9 come zero-padded from the table and anything else prints as is: 7 gives "07",
     * 42 gives "42", -3 gives "-3".
     */
    public static String twoDigits(int value) {
        if (value < 0 || value >= TWO_DIGITS.length) {
            return Integer.toString(value);
        }
        return TWO_DIGITS[value];
    }

    private static final String[] TWO_DIGITS = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09"};

    private static String formatYesterday(Context context, Time t) {
        // Only the minutes are padded, so 9:05 in the morning prints as "9:05".
        return context.getString(ResourceIds.StringIds.yesterday) + " " + t.hour + ":" + twoDigits(t.minute);
    }

    private static String formatYesterdayTime(Context context, Time t, boolean ommittIn) {
        String yesterday = context.getString(ResourceIds.StringIds.yesterday);
        // With ommittIn only the yesterday label is returned, without the time.
        return ommittIn ? yesterday
                : yesterday + " " + context.getString(ResourceIds.StringIds.in) + " " + t.hour + ":" + twoDigits(t.minute);
    }

    private static String formatTime(Time t) {
        return t.hour + ":" + twoDigits(t.minute);
    }

    private static String formatDate(Time t, String[] monthTitles) {
        // Without titles, or with a month index beyond them, the numeric form is used with the
        // zero-based month shifted by one: 5 March 2020 gives "05/03/2020".
        if (monthTitles == null || t.month >= monthTitles.length) {
            return twoDigits(t.monthDay) + "/" + twoDigits(t.month + 1) + "/" + t.year;
        }
        Time now = nowTime();

        // The year is shown only when it differs from the current one.
        boolean currentYear = t.year == now.year;
        return t.monthDay + " " + monthTitles[t.month] + (currentYear ? "" : " " + t.year);
    }

    private static boolean isSameDay(Time time, Time now) {
        // The same year and the same zero-based yearDay mean the same calendar day in the zone
        // each Time was set in.
        return time.year == now.year && time.yearDay == now.yearDay;
    }

    /**
     * Minutes are not capped, so 3725 seconds gives "62:05"; zero or negative input gives "00:00".
     */
    public static String formatDurationShort(int durationInSeconds) {
        if (durationInSeconds <= 0) {
            return "00:00";
        }

        if (durationInSeconds < 60) {
            return "00:" + twoDigits(durationInSeconds);
        }

        int minutes = durationInSeconds / 60;
        int seconds = durationInSeconds - minutes * 60;
        return twoDigits(minutes) + ":" + twoDigits(seconds);
    }

    /**
     * Gives the same result as formatDurationShort for every input.
     */
    public static String formatDuration(int durationInSeconds) {
        if (durationInSeconds <= 0) {
            return "00:00";
        }
        if (durationInSeconds < 60) {
            return "00:" + twoDigits(durationInSeconds);
        }
        int minutes = durationInSeconds / 60;
        int seconds = durationInSeconds - minutes * 60;
        return twoDigits(minutes) + ":" + twoDigits(seconds);
    }

    private static String yesterdayLabel(Context context) {
        return context.getString(ResourceIds.StringIds.yesterday);
    }

    public static String formatRelative(final Context context, final long milliseconds) {
        return formatRelativeInZone(context, milliseconds, null);
    }

    public static String formatRelativeShort(final Context context, final long milliseconds) {
        // A null context or a zero timestamp yields an empty string.
        if (context == null || milliseconds == 0) {
            return "";
        }
        Time time = timeOf(milliseconds);
        Time now = nowTime();

        if (isSameDay(time, now)) {
            return formatTime(time);
        }
        if (isYesterday(time, now)) {
            return yesterdayLabel(context);
        }
        // This year shows day and short month; other years go through formatDate, which adds the
        // year.
        return time.year == now.year ? formatDayMonth(context, time) : formatDayMonthShort(context, time);
    }

    public static String formatRelativeInZone(final Context context, final long milliseconds,
                                              final String timezone) {
        if (context == null || milliseconds == 0) {
            return "";
        }
        // With a zone, both Times are computed there, so today and yesterday follow that zone's
        // calendar; without one, the per-thread default-zone objects are used.
        Time time = timezone == null ? timeOf(milliseconds) : timeOfZone(milliseconds, timezone);
        Time now = timezone == null ? nowTime() : currentTimeInZone(timezone);
        if (isSameDay(time, now)) {
            return formatTime(time);
        }
        if (isYesterday(time, now)) {
            return formatYesterday(context, time);
        }
        return time.year == now.year ? formatDayMonthTime(context, time) : formatFull(context, time);
    }

    private static String formatDayMonth(Context context, Time time) {
        return time.monthDay + " "
                + context.getResources().getStringArray(ResourceIds.ArrayIds.month_array_short)[time.month];
    }

    private static String formatDayMonthShort(Context context, Time t) {
        String[] monthTitle = context.getResources().getStringArray(ResourceIds.ArrayIds.month_array_short);
        return formatDate(t, monthTitle);
    }

    private static String formatDayMonthTime(Context context, Time t) {
        return t.monthDay + " "
                + context.getResources().getStringArray(ResourceIds.ArrayIds.month_array_short)[t.month]
                + " " + t.hour + ":" + twoDigits(t.minute);
    }

    private static String formatFull(Context context, Time time) {
        return time.monthDay + " "
                + context.getResources().getStringArray(ResourceIds.ArrayIds.month_array_short)[time.month]
                + " " + time.year + " " + time.hour + ":" + twoDigits(time.minute);
    }

    private static String formatInTime(Context context, Time t) {
        return context.getString(ResourceIds.StringIds.in) + " " + t.hour + ":" + twoDigits(t.minute);
    }

    public static String formatDateTime(final Context context, final long milliseconds, boolean omitLabels) {
        return formatDateTimeFull(context, milliseconds, omitLabels, false);
    }

    public static String formatDateTimeFull(final Context context, final long milliseconds, boolean omitLabels,
            boolean omitIn) {
        if (context == null) {
            return "";
        }
        // A future timestamp gives a negative difference, which is below one minute and so reads
        // as right now.
        long timeAgo = System.currentTimeMillis() - milliseconds;
        if (timeAgo < TimeUnit.MINUTES.toMillis(1)) {
            return context.getString(ResourceIds.StringIds.right_now);
        }
        if (timeAgo < TimeUnit.HOURS.toMillis(1)) {
            // Whole minutes ago: 125000 ms gives 2, which selectPluralForm maps to the minutes_2
            // resource.
            int minutes = (int) (timeAgo / TimeUnit.MINUTES.toMillis(1) % TimeUnit.HOURS.toMinutes(1));
            return minutes + " "
                    + context.getString(PluralUtils.selectPluralForm(minutes, ResourceIds.StringIds.minutes_1, ResourceIds.StringIds.minutes_2, ResourceIds.StringIds.minutes_5))
                    + " "
                    + context.getString(ResourceIds.StringIds.ago);
        }
        return formatSmart(context, milliseconds, omitLabels, omitIn);
    }

    private static String formatSmart(final Context context, final long milliseconds, boolean omitLabels,
            boolean omitIn) {
        // Zero is treated as no timestamp and gives an empty string.
        if (milliseconds == 0) {
            return "";
        }
        final Time time = timeOf(milliseconds);
        final Time now = nowTime();

        if (isSameDay(time, now)) {
            // On the same day the labelled form always includes the in string. omitIn affects only
            // the other branches, where it drops the time.
            return omitLabels ? formatInTime(context, time) : formatTime(time);
        }
        if (isYesterday(time, now)) {
            return omitLabels ?
                    formatYesterdayTime(context, time, omitIn) : formatYesterday(context, time);
        }
        if (time.year == now.year) {
            return omitLabels ?
                    formatDayMonthTimeOption(context, time, omitIn) : formatDayMonthTime(context, time);
        }
        return omitLabels ?
                formatDayMonthYearTime(context, time, omitIn) : formatFull(context, time);
    }

    public static boolean isLeapYear(int year) {
        // Years up to 1918 are never leap; later ones follow the Gregorian rule, with (year & 3)
        // == 0 testing divisibility by 4: 2000 and 2024 are leap, 2100 is not.
        if (year <= 1918) {
            return false;
        }
        return year % 400 == 0 || (year & 3) == 0 && year % 100 != 0;
    }

    private static int daysInYear(int year) {
        return isLeapYear(year) ? 366 : 365;
    }

    private static boolean isYesterday(final Time time, final Time now) {
        // The second clause covers New Year: on 1 January (yearDay 0), the last day of the
        // previous year counts as yesterday, whether that is yearDay 364 or yearDay 365 in a leap
        // year.
        return (time.year == now.year && time.yearDay == now.yearDay - 1) ||
                (time.year == now.year - 1 && now.yearDay == 0 && time.yearDay == daysInYear(time.year) - 1);
    }

    private static String formatDayMonthTimeOption(Context context, Time t, boolean omitIn) {
        String res = t.monthDay + " "
                + context.getResources().getStringArray(ResourceIds.ArrayIds.month_array_short)[t.month];
        // omitIn returns just day and month; otherwise the in string and the time follow.
        return omitIn ? res :
                res + " " + context.getString(ResourceIds.StringIds.in) + " " + t.hour + ":" + twoDigits(t.minute);
    }

    private static String formatDayMonthYearTime(Context context, Time t, boolean omitIn) {
        String res = t.monthDay + " "
                + context.getResources().getStringArray(ResourceIds.ArrayIds.month_array_short)[t.month]
                + " " + t.year;
        // Same as the option form but with the year, and with a comma before the in string.
        return omitIn ? res :
                res + ", " + context.getString(ResourceIds.StringIds.in) + " " + t.hour + ":" + twoDigits(t.minute);
    }
}
