/*
 * Sorts non-negative durations into fixed, contiguous ranges from 0 ms up to an open end and gives
 * each range a short label. Each constant holds a lower and an upper bound, each with its own
 * unit, and each upper bound equals the next constant's lower bound. Lookup treats a range as
 * [from, to). forDuration converts a duration to milliseconds, and forMillis finds the bucket by a
 * recursive search over the constants in declaration order, so the order of the constants must
 * stay ascending.
 */
package ru.ok.lite.profiling;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;

import java.util.concurrent.TimeUnit;

public enum TimeBucket {

    FROM_0_TO_1_MS(0, MILLISECONDS, 1, MILLISECONDS),
    FROM_1_MS_TO_2_MS(1, MILLISECONDS, 2, MILLISECONDS),
    FROM_2_MS_TO_4_MS(2, MILLISECONDS, 4, MILLISECONDS),
    FROM_4_MS_TO_8_MS(4, MILLISECONDS, 8, MILLISECONDS),
    FROM_8_MS_TO_16_MS(8, MILLISECONDS, 16, MILLISECONDS),
    FROM_16_MS_TO_32_MS(16, MILLISECONDS, 32, MILLISECONDS),
    FROM_32_MS_TO_64_MS(32, MILLISECONDS, 64, MILLISECONDS),
    FROM_64_MS_TO_128_MS(64, MILLISECONDS, 128, MILLISECONDS),
    FROM_128_MS_TO_250_MS(128, MILLISECONDS, 250, MILLISECONDS),
    FROM_250_MS_TO_500_MS(250, MILLISECONDS, 500, MILLISECONDS),
    FROM_500_MS_TO_1_S(500, MILLISECONDS, 1, SECONDS),
    FROM_1_S_TO_2_S(1, SECONDS, 2, SECONDS),
    FROM_2_S_TO_3_S(2, SECONDS, 3, SECONDS),
    FROM_3_S_TO_4_S(3, SECONDS, 4, SECONDS),
    FROM_4_S_TO_5_S(4, SECONDS, 5, SECONDS),
    FROM_5_S_TO_8_S(5, SECONDS, 8, SECONDS),
    FROM_8_S_TO_12_S(8, SECONDS, 12, SECONDS),
    FROM_12_S_TO_16_S(12, SECONDS, 16, SECONDS),
    FROM_16_S_TO_20_S(16, SECONDS, 20, SECONDS),
    FROM_20_S_TO_30_S(20, SECONDS, 30, SECONDS),
    FROM_30_S_TO_40_S(30, SECONDS, 40, SECONDS),
    FROM_40_S_TO_50_S(40, SECONDS, 50, SECONDS),
    FROM_50_S_TO_1_MIN(50, SECONDS, 1, MINUTES),
    FROM_1_MIN_TO_2_MIN(1, MINUTES, 2, MINUTES),
    FROM_2_MIN_TO_4_MIN(2, MINUTES, 4, MINUTES),
    FROM_4_MIN_TO_8_MIN(4, MINUTES, 8, MINUTES),
    FROM_8_MIN_TO_16_MIN(8, MINUTES, 16, MINUTES),
    FROM_16_MIN_TO_20_MIN(16, MINUTES, 20, MINUTES),
    FROM_20_MIN_TO_30_MIN(20, MINUTES, 30, MINUTES),
    FROM_30_MIN_TO_40_MIN(30, MINUTES, 40, MINUTES),
    FROM_40_MIN_TO_50_MIN(40, MINUTES, 50, MINUTES),
    FROM_50_MIN_TO_1_H(50, MINUTES, 1, HOURS),
    FROM_1_H_TO_2_H(1, HOURS, 2, HOURS),
    FROM_2_H_TO_3_H(2, HOURS, 3, HOURS),
    FROM_3_H_TO_4_H(3, HOURS, 4, HOURS),
    FROM_4_H_TO_5_H(4, HOURS, 5, HOURS),
    FROM_5_H_TO_6_H(5, HOURS, 6, HOURS),
    FROM_6_H_TO_8_H(6, HOURS, 8, HOURS),
    FROM_8_H_TO_12_H(8, HOURS, 12, HOURS),
    FROM_12_H_TO_18_H(12, HOURS, 18, HOURS),
    FROM_18_H_TO_1_D(18, HOURS, 1, DAYS),
    FROM_1_D_TO_2_D(1, DAYS, 2, DAYS),
    FROM_2_D_TO_3_D(2, DAYS, 3, DAYS),
    FROM_3_D_TO_4_D(3, DAYS, 4, DAYS),
    FROM_4_D_TO_5_D(4, DAYS, 5, DAYS),
    FROM_5_D_TO_6_D(5, DAYS, 6, DAYS),
    FROM_6_D_TO_7_D(6, DAYS, 7, DAYS),
    FROM_7_D_TO_14_D(7, DAYS, 14, DAYS),
    FROM_14_D_TO_21_D(14, DAYS, 21, DAYS),
    FROM_21_D_TO_28_D(21, DAYS, 28, DAYS),
    FROM_28_D_TO_INF(28, DAYS, Long.MAX_VALUE, DAYS);

    /**
     * Cached once so that lookups avoid the array copy that values() makes on each call.
     */
    private static final TimeBucket[] ALL = values();

    private final String label;
    private final long fromValue;
    private final TimeUnit fromUnit;
    private final long toValue;
    private final TimeUnit toUnit;

    TimeBucket(long fromValue, TimeUnit fromUnit, long toValue, TimeUnit toUnit) {
        this.label = buildLabel(fromValue, fromUnit, toValue, toUnit);
        this.fromValue = fromValue;
        this.fromUnit = fromUnit;
        this.toValue = toValue;
        this.toUnit = toUnit;
    }

    private static String buildLabel(long fromValue, TimeUnit fromUnit, long toValue, TimeUnit toUnit) {
        String from = formatValue(fromValue, fromUnit);
        String fromStr = formatUnit(fromValue, fromUnit);
        String to = formatValue(toValue, toUnit);
        String toStr = formatUnit(toValue, toUnit);

        StringBuilder sb = new StringBuilder(13);
        sb.append(from);
        // The lower unit is written only when it differs from the upper unit, giving 1-2ms but
        // 500ms-1s; zero and infinity take no unit, so the first and last labels are 0-1ms and
        // 28d-inf.
        if (!fromStr.equals(toStr)) sb.append(fromStr);
        sb.append('-');
        sb.append(to);
        sb.append(toStr);
        return sb.toString();
    }

    public static TimeBucket forMillis(long millis) {
        // Negative times have no bucket and are rejected.
        if (millis < 0) {
            throw new IllegalArgumentException("time < 0");
        } else if (millis == Long.MAX_VALUE) {
            return FROM_28_D_TO_INF;
        } else {
            return search(millis, 0, ALL.length);
        }
    }

    // Recursive search over ALL[from, to), probing a quarter into the range
    private static TimeBucket search(long time, int from, int to) {
        // Probes a quarter of the way into the range; for example, 1500 ms over all 51 constants
        // probes index 12 (2-3s), goes left and then steps right through indexes 3, 6, 8, 9 and 10
        // until index 11 (1-2s) contains it.
        int idx = from + (to - from) / 4;
        TimeBucket res = ALL[idx];
        // Below the probe's lower bound the search continues before idx, at or above its upper
        // bound it continues after idx, and a time inside the probe's range returns the probe.
        if (time < res.getFromMillis()) {
            // left
            res = search(time, from, idx);
        } else if (time >= res.getToMillis() && to != ALL.length - 1) {
            // right
            res = search(time, idx + 1, to);
        }
        return res;
    }

    public static TimeBucket forDuration(long duration, TimeUnit unit) {
        // Long.MAX_VALUE in any unit maps to the last bucket before conversion. Other values go
        // through toMillis, which truncates, so 1,500,000 ns becomes 1 ms and lands in 1-2ms.
        return duration == Long.MAX_VALUE ? FROM_28_D_TO_INF : forMillis(unit.toMillis(duration));
    }

    private static String formatValue(long value, TimeUnit unit) {
        if (value == Long.MAX_VALUE) return "inf";
        else return Long.toString(value);
    }

    private static String formatUnit(long value, TimeUnit unit) {
        if (value == 0 || value == Long.MAX_VALUE) return "";
        switch (unit) {
            case NANOSECONDS: return "ns";
            case MICROSECONDS: return "mus";
            case MILLISECONDS: return "ms";
            case SECONDS: return "s";
            case MINUTES: return "min";
            case HOURS: return "h";
            case DAYS: return "d";
            default: throw new AssertionError("unknown unit " + unit);
        }
    }

    public long getFromMillis() {
        return fromUnit.toMillis(fromValue);
    }

    public long getToMillis() {
        // toMillis saturates, so the last bucket's upper bound of Long.MAX_VALUE days reads as
        // Long.MAX_VALUE ms.
        return toUnit.toMillis(toValue);
    }

    @Override
    public String toString() {
        return label;
    }
}
