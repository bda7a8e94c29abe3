/*
 * Background task that returns DataSource.loadList for a fixed filter. compute delegates to
 * fetchList, so a subclass can override fetchList to change the call.
 */
package ru.ok.data.source;

import java.util.List;

import ru.ok.b.photo.Photo;
import ru.ok.domain.photo.PhotoFilter;
import ru.ok.data.LiveDataTask;

public class FetchListRequest extends LiveDataTask<List<Photo>> {
    private final PhotoFilter filter;
    private final DataSource source;

    protected FetchListRequest(PhotoFilter filter, DataSource source) {
        this.filter = filter;
        this.source = source;
    }

    @Override
    protected List<Photo> compute() {
        return fetchList();
    }

    protected List<Photo> fetchList() {
        return source.loadList(filter);
    }
}
