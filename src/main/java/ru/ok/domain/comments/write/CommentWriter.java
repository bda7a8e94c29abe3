package ru.ok.domain.comments.write;

/**
 * Sends the comments the user writes, as the application graph binds it.
 */
public interface CommentWriter {
}
