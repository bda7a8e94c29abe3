/*
 * A Sizer that returns the same width, height and leading gap for every index, whatever width is
 * available.
 */
package ru.ok.render.stream.model;

public class FixedSizer implements Sizer {
    private final int height;
    private final int leadingGap;
    private final int width;
    private final int spacing;

    public FixedSizer(int fixedWidth, int fixedHeight, int gapStart, int gapEnd) {
        this.width = fixedWidth;
        this.height = fixedHeight;
        this.leadingGap = gapStart;
        this.spacing = gapEnd;
    }

    @Override
    public int getLeadingGap(int index) {
        return leadingGap;
    }

    @Override
    public int getWidth(int index, int available) {
        // The available space is ignored: a width of 300 with 200 available still returns 300.
        return width;
    }

    @Override
    public int getHeight(int index, int available) {
        return height;
    }
}
