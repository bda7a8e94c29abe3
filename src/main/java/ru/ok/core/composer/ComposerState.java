package ru.ok.core.composer;

/**
 * The comment composer's state for the current discussion: hint, text and whether commenting is
 * allowed.
 */
public class ComposerState extends ComposerEntity {

    public ComposerState(CharSequence hint, CharSequence text, boolean enabled) {
        super(hint, text, enabled);
    }
}
