package ru.ok.core.text;

/**
 * Colours of a reply text: the text colour, a background colour (0 for none) and the highlight
 * colour.
 */
public class TextStyle {
    public final int textColor;
    public final int backgroundColor;
    public final int highlightColor;

    public TextStyle(int textColor, int backgroundColor, int highlightColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    @Override
    public String toString() {
        return "TextStyle{text=#" + Integer.toHexString(textColor) + ", background=#"
                + Integer.toHexString(backgroundColor) + ", highlight=#" + Integer.toHexString(highlightColor) + '}';
    }
}
