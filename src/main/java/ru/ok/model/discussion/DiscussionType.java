package ru.ok.model.discussion;

/**
 * The kind of discussion an action opens (a group's or an album's, see DiscussionTypes).
 */
public interface DiscussionType {
}
