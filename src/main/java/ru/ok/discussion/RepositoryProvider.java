/*
 * Looks up a DiscussionRepository by a string name.
 */
package ru.ok.discussion;

public interface RepositoryProvider {

    DiscussionRepository getRepository(String name);
}
