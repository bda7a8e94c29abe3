package ru.ok.data.feedback;

import java.io.IOException;

import ru.ok.android.json.stream.JsonStreamException;
import ru.ok.cache.records.RecordList;
import ru.ok.b.paging.DirectionalAnchor;

/**
 * Loads a page of feedback events starting at the given anchor.
 */
public interface PageSource
{
    /**
     * Callers treat IOException and JsonStreamException as a failed load.
     */
    RecordList loadPage(DirectionalAnchor anchor, int limit) throws IOException, JsonStreamException;
}
