package ru.ok.util;

public final class NumberBuckets {

    private NumberBuckets() {
    }

    /**
     * The bucket a positive number falls in: the smallest power of two not below it. 1 gives 1,
     * 3 gives 4, 100 gives 128 and 129 gives 256. Numbers below 1 give 1.
     */
    public static int bucketOf(int num) {
        if (num <= 1) {
            return 1;
        }
        int highest = Integer.highestOneBit(num);
        return highest == num ? num : highest << 1;
    }
}
