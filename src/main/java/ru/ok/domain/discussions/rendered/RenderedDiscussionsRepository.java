package ru.ok.domain.discussions.rendered;

import ru.ok.discussion.ui.RenderedRepositoryProvider;

/**
 * The discussion repositories with their comments rendered for display, as the application graph
 * binds them.
 */
public interface RenderedDiscussionsRepository extends RenderedRepositoryProvider {
}
