/*
 * Holds a comment being composed: the discussion it belongs to, its text and its creation
 * timestamp, all final and set once by the constructor.
 */
package ru.ok.b.comment;

import ru.ok.b.discussion.Discussion;

public class ComposedComment {
    public final long creationTs;
    public final Discussion discussion;
    public final String text;

    public ComposedComment(Discussion discussion, String text, long creationTs) {
        this.discussion = discussion;
        this.text = text;
        this.creationTs = creationTs;
    }

    @Override
    public String toString() {
        return "ComposedComment{discussion=" + this.discussion + ", text='" + this.text + '\'' + ", creationTs=" + this.creationTs + '}';
    }
}
