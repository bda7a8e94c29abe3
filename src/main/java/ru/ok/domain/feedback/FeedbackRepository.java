package ru.ok.domain.feedback;

import ru.ok.cache.records.RepositoryProvider;

/**
 * The feedback (notifications) repositories, one per user key.
 */
public interface FeedbackRepository extends RepositoryProvider {
}
