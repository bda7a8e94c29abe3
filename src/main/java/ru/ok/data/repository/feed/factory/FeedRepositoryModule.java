/*
 * Builds the PhotoFeedSource binding as a new DataRepository that wraps a PhotoRepository over the
 * given API client and also receives the given executor.
 */
package ru.ok.data.repository.feed.factory;

import java.util.concurrent.Executor;

import ru.ok.data.api.ApiSessionClient;
import ru.ok.data.r.photo.PhotoRepository;
import ru.ok.data.source.DataRepository;
import ru.ok.domain.photo.PhotoFeedSource;

public class FeedRepositoryModule {
    PhotoFeedSource provideFeedSource(ApiSessionClient api, Executor executor) {
        return new DataRepository(new PhotoRepository(api), executor);
    }
}
