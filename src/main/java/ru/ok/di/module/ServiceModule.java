/*
 * Supplies the PushService binding: create builds a FeedbackPushHandler from a repository provider
 * and a SearchVisitor that is resolved lazily on first use.
 */
package ru.ok.di.module;

import ru.ok.core.push.PushService;
import ru.ok.cache.records.RepositoryProvider;
import ru.ok.b.search.SearchVisitor;
import ru.ok.notification.FeedbackPushHandler;
import dagger.Lazy;

public class ServiceModule {

    public PushService create(RepositoryProvider repositoryProvider, Lazy<SearchVisitor> searchVisitorProvider) {
        return new FeedbackPushHandler(repositoryProvider, searchVisitorProvider);
    }

}
