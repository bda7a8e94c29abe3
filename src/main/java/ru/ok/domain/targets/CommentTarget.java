package ru.ok.domain.targets;

/**
 * Where comments of one target type (for example "discussion") are sent.
 */
public interface CommentTarget {
}
