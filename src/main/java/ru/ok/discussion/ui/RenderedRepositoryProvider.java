/*
 * Extends name lookup so that the same provider also returns rendered repositories by name.
 */
package ru.ok.discussion.ui;

import ru.ok.discussion.RepositoryProvider;

public interface RenderedRepositoryProvider extends RepositoryProvider {

    RenderedDiscussionRepository getRenderedRepository(String name);
}
