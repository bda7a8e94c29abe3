/*
 * Turns an Integer into a bucket label: "0" for zero, the NumberBuckets.bucketOf index for
 * positive values whose index is at most 128, "out_of_range" above that, and null for negatives or
 * non-Integer values.
 */
package ru.ok.lite.profiling;

import ru.ok.util.NumberBuckets;

public class ValueFormatter {

    public static String toBucketLabel(Object value) {
        String res = null;
        if (value instanceof Integer) {
            Integer num = ((Integer) value);
            if (num >= 0) {
                if (num == 0)
                    res = "0";
                else {
                    int i = NumberBuckets.bucketOf(num);
                    if (i <= 128)
                        res = Integer.toString(i);
                    else
                        res = "out_of_range";
                }
            }
        }
        return res;
    }
}
