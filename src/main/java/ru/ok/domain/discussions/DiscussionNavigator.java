package ru.ok.domain.discussions;

import ru.ok.discussion.DiscussionListener;

/**
 * Opens a discussion.
 */
public interface DiscussionNavigator extends DiscussionListener {
}
