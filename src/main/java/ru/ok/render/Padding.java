package ru.ok.render;

/**
 * Padding of a render item in padding units: start, top and end.
 */
public final class Padding {
    public final int start;
    public final int top;
    public final int end;

    public Padding(int start, int top, int end) {
        this.start = start;
        this.top = top;
        this.end = end;
    }
}
