package ru.ok.core.composer;

/**
 * What a message composer shows: the hint, the text to put in (null keeps the current one empty)
 * and whether writing is enabled.
 */
public class ComposerEntity {
    public final CharSequence hint;
    public final CharSequence text;
    public final boolean enabled;

    public ComposerEntity(CharSequence hint, CharSequence text, boolean enabled) {
        this.hint = hint;
        this.text = text;
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{hint=" + hint + ", text=" + text + ", enabled=" + enabled + '}';
    }
}
