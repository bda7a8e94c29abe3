package ru.ok.domain.discussions;

import ru.ok.discussion.RepositoryProvider;

/**
 * The discussion repositories, one per discussion, as the application graph binds them.
 */
public interface DiscussionsRepository extends RepositoryProvider {
}
