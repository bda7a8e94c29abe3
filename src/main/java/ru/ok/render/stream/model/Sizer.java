/*
 * Sizing contract asked per item index for a leading gap, and for a width and height that fit
 * within the available width.
 */
package ru.ok.render.stream.model;

public interface Sizer {
    int getLeadingGap(int index);

    int getWidth(int index, int available);

    int getHeight(int index, int available);
}
