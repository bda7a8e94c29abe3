/*
 * Loads a page of feed entities from the ItemRepository as LiveData and maps each emitted result
 * into FeedContent. For each emission it drops the items the MinusVotesFilter rejects, renders the
 * rest with a StreamRenderer built for the current user, and packs both lists with the page
 * anchors and attributes. When a LoadMoreRequest is given, it is told first that loading finished
 * and then how many elements were rendered.
 */
package ru.ok.render.stream.loader;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import ru.ok.android.loading.LoadMoreRequest;
import ru.ok.resource.Resource;
import ru.ok.auth.AuthManager;
import ru.ok.auth.AuthenticationInfo;
import ru.ok.b.display.DisplayMetrics2;
import ru.ok.feed.stream.FeedItemsSource;
import ru.ok.feed.stream.FeedItemsSourceProvider;
import ru.ok.b.model.Photo;
import ru.ok.b.model.ItemQuery;
import ru.ok.b.model.ItemRepository;
import ru.ok.b.model.MediaItem;
import ru.ok.b.model.ProtocolMessage;
import ru.ok.b.urlmap.UrlMatcher;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.StreamRenderer;
import ru.ok.render.stream.StreamSettings;
import ru.ok.render.stream.filter.MinusVotesFilter;
import ru.ok.render.stream.model.FeedContent;
import ru.ok.render.stream.rendered.RenderedStreamRepository;

public class FeedLoader implements RenderedStreamRepository {
    private final Context context;
    private final UrlMatcher config;
    private final DisplayMetrics2 settings;
    private final AuthManager account;
    private final FeedItemsSourceProvider resolver;
    private final StreamSettings host;
    private final ItemRepository source;
    private final Executor executor;

    /**
     * One MinusVotesFilter, created in the constructor, is handed to the repository query and is
     * also applied again to each result.
     */
    private final ItemQuery filter;

    public FeedLoader(Context context, StreamSettings host, ItemRepository source, FeedItemsSourceProvider resolver,
                      AuthManager account, DisplayMetrics2 settings, UrlMatcher config, Executor executor) {
        this.filter = new MinusVotesFilter();
        this.context = context;
        this.host = host;
        this.source = source;
        this.resolver = resolver;
        this.settings = settings;
        this.config = config;
        this.executor = executor;
        this.account = account;
    }

    private ArrayList<RenderItem<Photo>> buildRenderItems(List<Photo> list) {
        ArrayList<RenderItem<Photo>> readyList = new ArrayList<>();
        // The uid is read on every call instead of being cached in a field.
        String uid = AuthenticationInfo.getUid(account.getAuthenticationInfo());
        FeedItemsSource feedItemsSource;
        StreamRenderer streamRenderer;
        // With no uid nothing is rendered and an empty list comes back; otherwise a new
        // StreamRenderer, bound to that user's FeedItemsSource, appends into readyList.
        if (uid != null) {
            feedItemsSource = resolver.sourceFor(uid);
            streamRenderer = new StreamRenderer(host, context, feedItemsSource, settings, config);
            streamRenderer.render(list, readyList);
        }
        return readyList;
    }

    /**
     * A null filter returns the list unchanged. Example: for [a, b, c, d] with b rejected, the
     * copy starts at i = 1 as [a], then c and d are added, giving [a, c, d].
     */
    private static List<Photo> applyFilter(List<Photo> list, ItemQuery filter) {
        if (filter != null) {
            // A copy is made only once the first item is rejected; otherwise the original list is returned
            ArrayList<Photo> filtered = null;
            int s = list.size();

            for (int i = 0; i < s; ++i) {
                Photo item = list.get(i);
                boolean accepted = filter.accept(list.get(i));
                if (!accepted) {
                    if (filtered == null) {
                        filtered = new ArrayList<>(s);
                        filtered.addAll(list.subList(0, i));
                    }
                } else if (filtered != null) {
                    filtered.add(item);
                }
            }

            if (filtered != null) {
                list = filtered;
            }
        }

        return list;
    }

    @Override
    public LiveData<Resource<FeedContent>> load(String firstKey, String secondKey, MediaItem anchor, LoadMoreRequest request, boolean flag) {
        // The mapping runs for each value the repository's LiveData emits and turns a Resource of
        // raw data into a Resource of FeedContent.
        return Transformations.map(this.source.loadEntities(firstKey, secondKey, anchor, filter, request, flag), others -> {
            // onLoaded is called before filtering and rendering, so it fires even when the result
            // carries no data.
            if (request != null) {
                request.onLoaded();
            }

            // The data is cast to ProtocolMessage; when it is null, data stays null and onRendered
            // receives 0.
            ProtocolMessage result = (ProtocolMessage) others.data;
            FeedContent data = null;
            int count = 0;
            if (result != null) {
                List<Photo> entries = result.getItems();
                // The filtered list is used twice: once as input to rendering and once as the raw
                // items that FeedContent keeps for applyAttributes.
                List<Photo> photoInfos = applyFilter(entries, filter);
                ArrayList<RenderItem<Photo>> renderItems = FeedLoader.this.buildRenderItems(photoInfos);
                data = new FeedContent(result.getAnchor(), renderItems, result.getNextAnchor(), result.attributes, photoInfos);
                count = data.getElementCount();
            }
            if (request != null) {
                request.onRendered(count);
            }

            // State and error info pass through from the repository's Resource unchanged; only the
            // data is replaced.
            return new Resource<>(others.state, data, others.errorInfo);
        });
    }
}
