/*
 * A Sizer that removes fixed leading and trailing gaps from the available width, scales what is
 * left, and derives height through the aspect ratio.
 */
package ru.ok.render.stream.model;

public class PaddedScaler implements Sizer {
    private final float aspectRatio;
    private final int leading;
    private final int trailing;
    private final float scale;

    public PaddedScaler(float ratio, float scale, int gapStart, int gapEnd) {
        this.aspectRatio = ratio;
        this.scale = scale;
        this.leading = gapStart;
        this.trailing = gapEnd;
    }

    @Override
    public int getLeadingGap(int index) {
        return leading;
    }

    @Override
    public int getWidth(int index, int available) {
        // The value is clamped at 0, so a space narrower than both gaps together gives width 0.
        int lineWidth = Math.max(0, available - leading - trailing);
        return (int) (lineWidth * scale);
    }

    @Override
    public int getHeight(int index, int available) {
        int lineWidth = Math.max(0, available - leading - trailing);
        // Example: available 720, gaps 16 and 16, scale 0.5 and ratio 2 give a line of 688, a
        // width of 344 and a height of 172.
        return (int) (lineWidth * scale / aspectRatio);
    }
}
