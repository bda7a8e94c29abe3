/*
 * A Sizer that forwards each call, with its arguments unchanged, to one of two delegate Sizers
 * chosen by index.
 */
package ru.ok.render.stream.model;

public class ChoiceSizer implements Sizer {
    private final Sizer primary;
    private final Sizer secondary;

    public ChoiceSizer(Sizer primary, Sizer secondary) {
        this.secondary = secondary;
        this.primary = primary;
    }

    // Index 2 is served by the secondary sizer, every other index by the primary one
    @Override
    public int getLeadingGap(int index) {
        return (index == 2 ? secondary : primary).getLeadingGap(index);
    }

    @Override
    public int getWidth(int index, int available) {
        // Width and height follow the same rule, so all three values for index 2 come from the
        // secondary sizer and stay consistent with one another.
        return (index == 2 ? secondary : primary).getWidth(index, available);
    }

    @Override
    public int getHeight(int index, int available) {
        return (index == 2 ? secondary : primary).getHeight(index, available);
    }
}
