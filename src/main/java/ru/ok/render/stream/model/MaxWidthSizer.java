/*
 * A Sizer that caps width at maxWidth, derives height from that width through the aspect ratio,
 * and adds no leading gap.
 */
package ru.ok.render.stream.model;

public class MaxWidthSizer implements Sizer {
    public final float ratio;
    public final int maxWidth;

    public MaxWidthSizer(float ratio) {
        // With this cap, width always equals the available width.
        this(Integer.MAX_VALUE, ratio);
    }

    public MaxWidthSizer(int maxWidth, float ratio) {
        this.maxWidth = maxWidth;
        this.ratio = ratio;
    }

    @Override
    public int getLeadingGap(int position) {
        return 0;
    }

    @Override
    public int getWidth(int index, int available) {
        return Math.min(maxWidth, available);
    }

    @Override
    public int getHeight(int index, int available) {
        int width = getWidth(index, available);
        // Ratios at or below 0.001 give a square. Example: cap 500, available 720 and ratio 1.5
        // give width 500 and height 333.
        return ratio > 0.001 ? (int) (width / ratio) : width;
    }
}
