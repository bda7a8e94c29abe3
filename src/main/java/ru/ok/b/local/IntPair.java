/*
 * Immutable pair of two ints, start and end, with no range check.
 */
package ru.ok.b.local;

public class IntPair {

    public final int start;
    public final int end;

    public IntPair(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
