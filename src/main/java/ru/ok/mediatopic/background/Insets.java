package ru.ok.mediatopic.background;

/**
 * One "conditions" entry of a font size instruction: value (the font order, "size") applies when
 * the text has at most limit characters ("symbol_count") and needs at most maxLines lines
 * ("line_count") of lineWidth characters ("line_length"). A limit, line count or line length of
 * 0 or less means that condition is not given.
 */
public class Insets {
    public final int value;
    public final int limit;
    public final int maxLines;
    public final int lineWidth;

    public Insets(int value, int limit, int maxLines, int lineWidth) {
        this.value = value;
        this.limit = limit;
        this.maxLines = maxLines;
        this.lineWidth = lineWidth;
    }

    public boolean hasLimit() {
        return limit > 0;
    }

    public boolean hasMaxLines() {
        return maxLines > 0;
    }

    /**
     * With a line length, a line longer than it wraps onto the next line; without one only line
     * breaks end a line.
     */
    public boolean isWrapped() {
        return lineWidth > 0;
    }

    @Override
    public String toString() {
        return "Insets{value=" + value + ", limit=" + limit + ", maxLines=" + maxLines + ", lineWidth=" + lineWidth + '}';
    }
}
