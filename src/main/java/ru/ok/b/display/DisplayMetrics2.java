/*
 * Abstracts display measurements: resource dimensions, visibility, width, height, start and end
 * padding, and scale.
 */
package ru.ok.b.display;

public interface DisplayMetrics2 {
    int getDimension(int dimenResId);

    boolean isVisible();

    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    float getScale();
}
