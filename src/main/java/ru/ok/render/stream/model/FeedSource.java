/*
 * Contract for loading one page of FeedContent, delivered as LiveData that holds a Resource.
 */
package ru.ok.render.stream.model;

import android.arch.lifecycle.LiveData;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.resource.Resource;
import ru.ok.b.model.MediaItem;

public interface FeedSource {
    LiveData<Resource<FeedContent>> load(String firstKey, String secondKey, MediaItem anchor, LoadMoreRequest request, boolean flag);
}
