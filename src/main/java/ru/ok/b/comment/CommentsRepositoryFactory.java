/*
 * Creates a comments repository for a given id string.
 */
package ru.ok.b.comment;

import ru.ok.discussion.RepositoryProvider;

public interface CommentsRepositoryFactory extends RepositoryProvider {
    CommentsRepository create(String id);
}
