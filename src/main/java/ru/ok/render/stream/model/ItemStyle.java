/*
 * Immutable style for a stream item covering margins, elevation, background and text style; the
 * numeric values are boxed, so each of them may be null.
 */
package ru.ok.render.stream.model;

import android.graphics.drawable.Drawable;

import ru.ok.core.text.TextStyle;

public class ItemStyle {
    public final Integer leftMargin;
    public final Integer topMargin;
    public final Integer rightMargin;
    public final Integer bottomMargin;
    public final Integer elevation;
    public final Drawable background;
    public final TextStyle textStyle;

    /**
     * The parameter order differs from the field order: background and textStyle come between
     * rightMargin and bottomMargin, so positional calls must follow it.
     */
    public ItemStyle(Integer leftMargin, Integer topMargin, Integer rightMargin, Drawable background, TextStyle textStyle, Integer bottomMargin, Integer elevation) {
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.background = background;
        this.textStyle = textStyle;
        this.bottomMargin = bottomMargin;
        this.elevation = elevation;
    }
}
